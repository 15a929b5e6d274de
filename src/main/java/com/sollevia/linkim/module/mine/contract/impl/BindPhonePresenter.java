/*
 * Drives a phone-binding login screen. It requests an SMS code and, once the send succeeds, runs a
 * 60-second resend countdown. It submits a third-party login with the phone and code, and on
 * success stores the token and fetches the user profile into local storage. Network calls run on
 * IO threads and report back on the main thread. The view, the request composite and the countdown
 * handle are shared state; detch disposes both handles and clears the view, which ends pending
 * requests and the timer together.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import android.text.TextUtils;
import android.util.Log;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResLogin;
import com.sollevia.linkim.http.res.ResUserInfo;
import com.sollevia.linkim.module.mine.contract.BindPhoneContract;
import com.sollevia.linkim.utils.StorageHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BindPhonePresenter implements BindPhoneContract.Presenter {

    private BindPhoneContract.View mContractView;
    private CompositeDisposable disposable;
    /**
     * Handle of the running countdown. It is set when the ticker subscribes and cleared when the
     * count runs out or on detch. It is kept apart from the composite so it can be stopped on its
     * own.
     */
    private Disposable timeDisposable;
    /**
     * Countdown start in seconds; each tick's count is subtracted from this value.
     */
    private Long time = 60l;

    public BindPhonePresenter(BindPhoneContract.View view) {
        mContractView = view;
        disposable = new CompositeDisposable();
    }

    @Override
    public void getSms(String phone) {
        Request.getIntence().getSms(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<String>(mContractView, disposable, true) {
            @Override
            public void onNext(String sms) {
                if (mContractView != null) {
                    mContractView.setSms();
                    // The countdown starts only after the server confirms the send, and only while
                    // a view is still attached.
                    conutDown();
                }
            }
        });
    }

    @Override
    public void getThreeLogin(String openId, String nickName, String imgUrl, String phone, String code) {
        Request.getIntence().getWxLogin(openId, nickName, imgUrl, phone, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<ResLogin>(mContractView, disposable, true) {
            @Override
            public void onNext(ResLogin resLogin) {
                // The token is stored first and the profile fetch is then started. The view is
                // told of success without waiting for that fetch to finish.
                StorageHelper.saveToken(resLogin.getToken());
                getUserInfo();
                if (mContractView != null) {
                    mContractView.setLoginResults();
                }
            }

            @Override
            protected void errorMsg(String message) {
                super.errorMsg(message);
                // A server message equal to "103" is reported to the view as a separate
                // third-party login failure, after the default handling in super has run.
                if (("103").equals(message)) {
                    mContractView.setThreeLoginError();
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
        // interval emits 0, 1, 2, … one second apart, so the mapped value runs 60, 59, …, 0 from
        // the first to the 61st second. The 62nd tick gives -1, which stops the ticker and
        // restores the button.
        Observable.interval(1, TimeUnit.SECONDS).map(count -> time - count).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                timeDisposable = disposable;
            }

            @Override
            public void onNext(Long second) {
                // A negative value means the count has passed zero: the ticker is disposed and the
                // button is enabled with its retry label. Any other value is shown as the seconds
                // left, with the button disabled.
                if (second < 0) {
                    if (timeDisposable != null) {
                        timeDisposable.dispose();
                        timeDisposable = null;
                    }
                    mContractView.setSmsBackTime("重新获取", true);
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

    /**
     * Caches the user profile in StorageHelper. Nothing is passed to the view. Not added to the
     * composite: the screen closes on login, and its detch must not cancel this.
     */
    public void getUserInfo() {
        // Each stored field is copied from the profile response. The pay-password flag is true
        // only when is_pay_pwd equals exactly 1.
        Request.getIntence().getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<ResUserInfo>(mContractView, null, false) {
            @Override
            public void onNext(ResUserInfo userInfo) {
                if (userInfo.getIs_pay_pwd() == 1) {
                    StorageHelper.setPayPwd(true);
                } else {
                    StorageHelper.setPayPwd(false);
                }
                StorageHelper.setUserPhone(userInfo.getUsername());
                StorageHelper.setYuePrice(userInfo.getMoney());
                StorageHelper.setOwnInviteCode(userInfo.getInvite_code());
                StorageHelper.setProfit(userInfo.getProfit());
                if (!TextUtils.isEmpty(userInfo.getDis())) {
                    // The discount string is divided by ten before storing, so "85" is saved as
                    // 8.5, and the raw string is kept as well. An empty value leaves both stored
                    // fields unchanged, and a non-numeric one makes Float.valueOf throw.
                    Float dis = Float.valueOf(userInfo.getDis()) / 10;
                    Log.d("dwqdwqdwqdwqq", "LLL:" + dis);
                    Log.d("dwqdwqdwqdwqq", "LLL:" + userInfo.getDis());
                    StorageHelper.setDis(dis);
                    StorageHelper.setDisString(userInfo.getDis());
                }
                // A non-empty grade name is stored and marks the user as VIP. An empty one clears
                // the VIP flag but leaves any earlier grade name in storage.
                if (!TextUtils.isEmpty(userInfo.getGrade_name())) {
                    StorageHelper.setGradeName(userInfo.getGrade_name());
                    StorageHelper.saveIsVip(true);
                } else {
                    StorageHelper.saveIsVip(false);
                }

            }
        });
    }

}
