/*
 * Sends recharge and payment requests for a RechargeContract view and reports each server response
 * back to it. Each method builds a Request call, runs it on the io scheduler and observes on the
 * main thread. It then passes the response to the matching view callback through an HttpObserver
 * that shares one CompositeDisposable. detch disposes that container and drops the view, so
 * results that arrive later are not delivered to it.
 */
package com.sollevia.linkim.module.home.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResRecharge;
import com.sollevia.linkim.http.res.ResZhifuResults;
import com.sollevia.linkim.module.home.contract.RechargeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class RechargePresenter implements RechargeContract.Presenter {

    private RechargeContract.View mContractView;
    /**
     * Collects the subscriptions of all three requests so that detch can cancel them together.
     */
    private CompositeDisposable disposable;

    public RechargePresenter(RechargeContract.View mContractView) {
        this.mContractView = mContractView;
        this.disposable = new CompositeDisposable();
    }


    @Override
    public void recharge(String phone, String money, int isCoupon) {
        // phone and money are passed through as given; this class does no parsing or range
        // checks.
        Request.getIntence().getRechargePhone(phone, money, isCoupon)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResRecharge>(mContractView, disposable, false) {
                    @Override
                    public void onNext(ResRecharge resRecharge) {
                        if (mContractView != null) {
                            mContractView.rechargeResults(resRecharge);
                        }
                    }
                });
    }

    @Override
    public void zhifu(String orderSn, String payPassword, String payType) {
        // Uses the three-argument getZhifu overload; orderSn, payPassword and payType are
        // forwarded unchanged.
        Request.getIntence().getZhifu(orderSn, payPassword, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResZhifuResults>(mContractView, disposable, false) {
                    @Override
                    public void onNext(ResZhifuResults resZhifuResults) {
                        if (mContractView != null) {
                            mContractView.zhifuresults(resZhifuResults);
                        }
                    }
                });
    }

    @Override
    public void zhifuyue(String orderSn, String payPassword) {
        // Uses the two-argument getZhifu overload, which has no pay type. The response arrives as
        // a plain String rather than a result object and is handed to zhifuyue unchanged.
        Request.getIntence().getZhifu(orderSn, payPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView, disposable, false) {
                    @Override
                    public void onNext(String resZhifuResults) {
                        if (mContractView != null) {
                            mContractView.zhifuyue(resZhifuResults);
                        }
                    }
                });
    }

    /**
     * Nothing is loaded on start; each request runs only when its own method is called.
     */
    @Override
    public void start() {

    }

    @Override
    public void detch() {
        // The container is disposed before the view is cleared, so callbacks that still reach
        // onNext find the view null and skip it.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }
}
