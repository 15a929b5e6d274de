/*
 * Loads one message's detail by id and passes the ResMessageDetail unchanged to the
 * MineMessageDetailContract view. The request runs on the io scheduler and delivers on the main
 * thread. It shares the presenter's CompositeDisposable, which detch disposes before clearing the
 * view.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResMessageDetail;
import com.sollevia.linkim.module.mine.contract.MineMessageDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 消息详情请求逻辑曾
 */

public class MineMessageDetailPresenter implements MineMessageDetailContract.Presenter {

    private MineMessageDetailContract.View mContractView;
    private CompositeDisposable disposable;

    public MineMessageDetailPresenter(MineMessageDetailContract.View mContractView) {
        this.mContractView = mContractView;
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    @Override
    public void getMessageDetail(int messageId) {
        // messageId is sent as given; the presenter keeps no record of which message it loaded.
        Request.getIntence().getMessageDetail(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResMessageDetail>(mContractView, disposable, true) {
                    @Override
                    public void onNext(ResMessageDetail t) {
                        // Checked because detch may have cleared the view while the request was
                        // running.
                        if (mContractView != null) {
                            mContractView.setMesssageDetail(t);
                        }
                    }
                });
    }

    @Override
    public void detch() {
        // Disposing ends the shared subscriptions, and clearing the view stops later callbacks
        // from reaching it.
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }
}
