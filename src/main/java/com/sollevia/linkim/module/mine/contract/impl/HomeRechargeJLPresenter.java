/*
 * Loads one page of recharge records from the server and passes that list to the view unchanged,
 * on the main thread. detch disposes pending requests and drops the view, after which a late page
 * is ignored.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResRechargeJiLu;
import com.sollevia.linkim.module.mine.contract.HomeRechargeJLContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeRechargeJLPresenter implements HomeRechargeJLContract.Presenter {

    private HomeRechargeJLContract.View mContractView;
    private CompositeDisposable disposable;

    public HomeRechargeJLPresenter(HomeRechargeJLContract.View view) {
        mContractView = view;
        disposable = new CompositeDisposable();
    }

    @Override
    public void getRechargeJiLu(int page) {
        // The page number goes straight into the request. Each call delivers one page as received,
        // so merging pages with earlier ones is left to the view.
        Request.getIntence().getRechargeJiLu(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<List<ResRechargeJiLu>>(mContractView, disposable, false) {
            @Override
            public void onNext(List<ResRechargeJiLu> list) {
                if (mContractView != null) {
                    mContractView.setRechargeJiLu(list);
                }
            }
        });
    }

    @Override
    public void detch() {
        if (disposable != null) {
            // Disposing and nulling the composite cancels in-flight pages. The presenter is not
            // meant to issue requests again after this call.
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }

    @Override
    public void start() {

    }
}
