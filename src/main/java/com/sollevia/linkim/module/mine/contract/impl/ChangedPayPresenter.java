/*
 * Backs the screen for setting a pay password. It requests an SMS code, starts a 60-second resend
 * countdown once the send succeeds, and submits the new password, its confirmation and the code.
 * Server replies reach the view as strings on the main thread. detch disposes the request
 * composite and the countdown handle and then clears the view, so the timer and requests stop
 * together.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.module.mine.contract.ChangedPayContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ChangedPayPresenter implements ChangedPayContract.Presenter {

    private ChangedPayContract.View mContractView;
    private CompositeDisposable disposable;
    private Disposable timeDisposable;
    /**
     * Countdown start in seconds; each tick's count is subtracted from this value.
     */
    private Long time = 60l;

    public ChangedPayPresenter(ChangedPayContract.View view) {
        mContractView = view;
        disposable = new CompositeDisposable();
    }

    @Override
    public void getSms(String phone) {
        Request.getIntence().getSms(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<String>(mContractView, disposable, true) {
            @Override
            public void onNext(String sms) {
                if (mContractView != null) {
                    // The server's reply string is passed to the view, and the countdown begins
                    // only after a successful send while the view is attached.
                    mContractView.setSms(sms);
                    conutDown();
                }
            }
        });
    }

    @Override
    public void getPayPwd(String payPwd, String confirmPwd, String code) {
        // Nothing here checks that the password and its confirmation match; both go into the
        // request exactly as given.
        Request.getIntence().changedPayPwd(payPwd, confirmPwd, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<String>(mContractView, disposable, true) {
            @Override
            public void onNext(String o) {
                if (mContractView != null) {
                    mContractView.setPayPwdResults(o);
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
        if (timeDisposable != null) {
            timeDisposable.dispose();
            timeDisposable = null;
        }
        mContractView = null;
    }

    @Override
    public void start() {

    }

    /**
     * 开始倒计时
     */
    private void conutDown() {
        // Ticks 0, 1, 2, … one second apart map to 60 down to 0 over the first 61 seconds; the
        // next tick gives -1 and ends the count.
        Observable.interval(1, TimeUnit.SECONDS).map(count -> time - count).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                timeDisposable = disposable;
            }

            @Override
            public void onNext(Long second) {
                // On a negative value the ticker is disposed and the button is re-enabled with its
                // plain fetch label. Earlier values show the seconds left while the button stays
                // disabled.
                if (second < 0) {
                    if (timeDisposable != null) {
                        timeDisposable.dispose();
                        timeDisposable = null;
                    }
                    mContractView.setSmsBackTime("获取", true);
                } else {
                    mContractView.setSmsBackTime(String.valueOf(second), false);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

}
