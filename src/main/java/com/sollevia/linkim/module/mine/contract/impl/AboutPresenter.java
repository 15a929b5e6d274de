/*
 * Fetches the about text from the server on an IO thread and hands its content to the view on the
 * main thread. The constructor sets the view and a composite, and detch disposes the composite and
 * clears the view, after which a late result is dropped by the null check.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResAbout;
import com.sollevia.linkim.module.mine.contract.AboutContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class AboutPresenter implements AboutContract.Presenter {

    private AboutContract.View mContractView;
    private CompositeDisposable disposable;

    public AboutPresenter(AboutContract.View view) {
        mContractView = view;
        disposable = new CompositeDisposable();
    }


    @Override
    public void getAbout() {
        // The observer is given the same composite that detch disposes, so this request's lifetime
        // is tied to the presenter's.
        Request.getIntence().getAbout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<ResAbout>(mContractView, disposable, true) {
            @Override
            public void onNext(ResAbout resAbout) {
                if (mContractView != null) {
                    mContractView.setAbout(resAbout.getContent());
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
