/*
 * Presenter for a refund request. getTuikuan sends the order id and reason through Request on an
 * io thread, observes on the Android main thread, and hands the String reply to setTuikan if a
 * view is still attached. detch disposes the shared CompositeDisposable and clears the view.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.module.mine.contract.MineTuiKuanContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class MineTuiKuanPresenter implements MineTuiKuanContract.Presenter {

    private MineTuiKuanContract.View mContractView;
    private CompositeDisposable disposable;
    public MineTuiKuanPresenter(MineTuiKuanContract.View view) {
        this.mContractView = view;
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    @Override
    public void getTuikuan(String orderId, String reason) {
        // The reply is a plain String passed to the view unchanged.
        Request.getIntence().getTuikan(orderId, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView,disposable,true) {
                    @Override
                    public void onNext(String str) {

                        if (mContractView!=null)
                        {
                            mContractView.setTuikan(str);
                        }
                    }
                });
    }
    @Override
    public void detch() {
        // Null check keeps a repeated detch from disposing again. The view reference is dropped
        // either way.
        if (disposable!=null)
        {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }
}
