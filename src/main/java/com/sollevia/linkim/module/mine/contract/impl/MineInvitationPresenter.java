/*
 * Fetches the invitation url data and passes it unchanged to the MineInvitationContract view. The
 * request runs on the io scheduler and its result arrives on the main thread. Its HttpObserver
 * shares the presenter's CompositeDisposable, which detch disposes before clearing the view.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResInvationUrl;
import com.sollevia.linkim.module.mine.contract.MineInvitationContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 邀请页面请求逻辑层
 */

public class MineInvitationPresenter implements MineInvitationContract.Presenter{

    private MineInvitationContract.View mContractView;
    private CompositeDisposable disposable;

    public MineInvitationPresenter(MineInvitationContract.View mContractView) {
        this.mContractView = mContractView;
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    @Override
    public void getInvitationUrl() {
        Request.getIntence().getInviteUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResInvationUrl>(mContractView, disposable, true) {
                    @Override
                    public void onNext(ResInvationUrl t) {
                        // Checked because detch may have cleared the view before the response
                        // arrived.
                        if (mContractView != null) {
                            mContractView.setInvitationUrl(t);
                        }
                    }
                });
    }

    @Override
    public void detch() {
        // The null check keeps repeated detch calls harmless; a request started afterwards would
        // get a null disposable.
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }
}
