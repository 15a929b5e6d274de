/*
 * Presenter that loads the user's YHQ data with one request, run on the IO scheduler and delivered
 * to the view on the main thread. The view and a CompositeDisposable are shared with the
 * HttpObserver. detch disposes the composite and nulls the view so that late results are dropped.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResYHQ;
import com.sollevia.linkim.module.mine.contract.MineYHQContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class MineYHQPresenter implements MineYHQContract.Presenter{
    
    private MineYHQContract.View mContractView;
    private CompositeDisposable disposable;
    
    public MineYHQPresenter(MineYHQContract.View view) {
        this.mContractView = view;
        this.disposable = new CompositeDisposable();
    }
    
    @Override
    public void getYHQ() {
        Request.getIntence().getYHQInfo()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HttpObserver<ResYHQ>(mContractView,disposable,true) {
            @Override
            public void onNext(ResYHQ data) {
                // Checked because detch may have run while the request was in flight.
                if (mContractView != null) {
                    mContractView.setYHQ(data);
                }
            }
        });
    }
    
    @Override
    public void detch() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        
        mContractView = null;
    }
    
    @Override
    public void start() {
        
    }
}
