/*
 * Presenter for the pay screen, with two overloads of zhifu. Each starts a Request call on an io
 * thread, observes on the Android main thread, and hands the reply straight to a different view
 * setter. The three-argument form delivers a ResZhifuResults to setZhifuResults, and the
 * two-argument form delivers a String to setzhifuyue. Both use the shared CompositeDisposable,
 * which detch disposes before dropping the view.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResZhifuResults;
import com.sollevia.linkim.module.mine.contract.MinePayTypeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class MinePayTypePresenter implements MinePayTypeContract.Presenter {

    /**
     * Cleared by detch. The onNext callbacks test it before use.
     */
    private MinePayTypeContract.View mContractView;
    /**
     * One disposable shared by both payment requests.
     */
    private CompositeDisposable disposable;
    public MinePayTypePresenter(MinePayTypeContract.View view) {
        this.mContractView = view;
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    @Override
    public void zhifu(String orderId, String payPwd,String paytype) {
        // The three-argument form sends payPwd and paytype with the order. It delivers a
        // ResZhifuResults to setZhifuResults.
        Request.getIntence().getZhifu(orderId,payPwd,paytype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResZhifuResults>(mContractView,disposable,true) {
                    // The reply object is passed to the view as received. Nothing here inspects
                    // it.
                    @Override
                    public void onNext(ResZhifuResults resZhifuResults) {
                        if (mContractView!=null)
                        {
                            mContractView.setZhifuResults(resZhifuResults);
                        }
                    }
                });
    }
    //余额支付
    @Override
    public void zhifu(String orderId, String payPwd) {
        // The two-argument form takes no pay type. Its String reply goes to setzhifuyue.
        Request.getIntence().getZhifu(orderId,payPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView,disposable,true) {
                    // The String reply goes to setzhifuyue unchanged, and only while a view is
                    // attached.
                    @Override
                    public void onNext(String str) {
                        if (mContractView!=null)
                        {
                            mContractView.setzhifuyue(str);
                        }
                    }
                });
    }

    @Override
    public void detch() {
        // Disposes once, nulls the disposable so later calls skip this block, then drops the view.
        if (disposable!=null)
        {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }
}
