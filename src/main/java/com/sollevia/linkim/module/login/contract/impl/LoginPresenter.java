/*
 * Drives the login screen: each login path sends its request on the io scheduler and handles the
 * reply on the main thread. On success it saves the returned token, starts getUserInfo to cache
 * the profile in StorageHelper, then tells the view the login succeeded. getSms, once the code is
 * sent, starts conutDown, which feeds the view a once-a-second count for the SMS button. The
 * composite and timeDisposable hold the running streams, and detch tears both down and drops the
 * view.
 */
package com.sollevia.linkim.module.login.contract.impl;

import android.text.TextUtils;
import android.util.Log;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResLogin;
import com.sollevia.linkim.http.res.ResUserInfo;
import com.sollevia.linkim.module.login.contract.LoginContract;
import com.sollevia.linkim.utils.StorageHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Presenter for login. Every request but the profile caching subscribes through the shared
 * CompositeDisposable so detch cancels them all. Callbacks check the view for null because detch
 * clears it.
 */
public class LoginPresenter implements LoginContract.Presenter{

    private LoginContract.View mContractView;
    private CompositeDisposable disposable;
    /**
     * The running countdown, if any; set in conutDown's onSubscribe and cleared when the count
     * passes zero or on detch.
     */
    private Disposable timeDisposable;
    /**
     * Starting value of the countdown: tick n of the interval shows time minus n, so 60 shows
     * first and the button is re-enabled once the value goes below zero.
     */
    private Long time = 60L;
    public LoginPresenter(LoginContract.View mContractView){
        this.mContractView = mContractView;
        disposable = new CompositeDisposable();
    }
    @Override
    public void start() {

    }

    @Override
    public void getSmsLogin(String tel, String sms) {
        Request.getIntence().getYzmLogin(tel,sms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResLogin>(mContractView,disposable,true) {
                    @Override
                    public void onNext(ResLogin loginInfo) {
                        // Stores the number typed in before the profile arrives; getUserInfo later
                        // overwrites it with the username the server returns.
                        StorageHelper.setUserPhone(tel);
                        // The token is saved before getUserInfo starts, and setLoginResults is
                        // called without waiting for the profile reply, so the view hears of the
                        // login before the profile is stored.
                        StorageHelper.saveToken(loginInfo.getToken());
                        getUserInfo();
                        if (mContractView != null){
                            mContractView.setLoginResults();
                        }
                    }
                });
    }

    @Override
    public void getPwdLogin(String username, String pwd) {
        Request.getIntence().getPwdLogin(username,pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResLogin>(mContractView,disposable,true) {
                    @Override
                    public void onNext(ResLogin loginInfo) {

                        // Unlike getSmsLogin, no phone is stored here; the phone comes only from
                        // the profile reply in getUserInfo.
                        StorageHelper.saveToken(loginInfo.getToken());
                        getUserInfo();
                        if (mContractView != null){
                            mContractView.setLoginResults();
                        }
                    }
                });
    }

    @Override
    public void getSms(String tel) {
        Request.getIntence().getSms(tel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView,disposable,true) {
                    @Override
                    public void onNext(String s) {
                        // conutDown is started only while a view is attached, because its ticks go
                        // straight to the view.
                        if (mContractView != null) {
                            mContractView.setSms();
                            conutDown();
                        }
                    }
                });
    }
    //微信登录
    @Override
    public void getThreeLogin(String openid, String nickname, String head) {
        Request.getIntence().getWxLogin(openid, nickname, head)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResLogin>(mContractView,disposable,true) {
                    // Runs the base error handling first; only the one literal message checked
                    // here also calls setThreeLoginError, and any other error gets just the base
                    // handling.
                    @Override
                    protected void errorMsg(String msg) {
                        super.errorMsg(msg);
                        if (mContractView!= null){
                            if ("未绑定手机".equals(msg)){
                                mContractView.setThreeLoginError();
                            }
                        }
                    }

                    @Override
                    public void onNext(ResLogin resLogin) {
                        StorageHelper.saveToken(resLogin.getToken());
                        getUserInfo();
                        if(mContractView != null){
                            mContractView.setLoginResults();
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
        if (timeDisposable != null){
            timeDisposable.dispose();
            timeDisposable =  null;
        }
        mContractView = null;
    }

    /**
     * 计时器
     */
    private void conutDown(){
        // interval waits one second before its first tick, then emits 0, 1, 2 and so on; the map
        // turns these into 60, 59, ... 0, -1, so 60 appears at 1 s, 0 at 61 s and -1 at 62 s.
        Observable.interval( 1,TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return time - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept apart from the composite so onNext can stop this stream itself once
                        // the count goes negative. A countdown still running from an earlier
                        // request is stopped first.
                        if (timeDisposable != null) {
                            timeDisposable.dispose();
                        }
                        timeDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // interval never completes on its own, so the first negative value ends
                        // the stream from inside: the subscription is disposed so no further ticks
                        // arrive, and the button is re-enabled with its label text.
                        if (aLong < 0) {
                            if (timeDisposable != null) {
                                timeDisposable.dispose();
                                timeDisposable = null;
                            }
                            mContractView.setSmsBackTime("获取", true);
                        }else {
                            // Any value of 0 or above shows as the seconds left, with the button
                            // disabled.
                            mContractView.setSmsBackTime(String.valueOf(aLong), false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取用户个人信息
     * Not added to the composite: the screen closes on login, and its detch must not cancel this.
     */
    public void getUserInfo() {


        Request.getIntence().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResUserInfo>(mContractView, null, false) {

                    @Override
                    public void onNext(ResUserInfo userInfo) {
                        // Only the value 1 marks a pay password as set; any other value stores
                        // false.
                        if (userInfo.getIs_pay_pwd() == 1) {
                            StorageHelper.setPayPwd(true);
                        } else {
                            StorageHelper.setPayPwd(false);
                        }
                        // Replaces any phone stored earlier, including the one getSmsLogin saved.
                        StorageHelper.setUserPhone(userInfo.getUsername());
                        //设置余额
                        StorageHelper.setYuePrice(userInfo.getMoney());
                        //设置自己的邀请码
                        StorageHelper.setOwnInviteCode(userInfo.getInvite_code());
                        //设置利润总额
                        StorageHelper.setProfit(userInfo.getProfit());

                        // dis is stored twice: divided by 10 as a float, so "8.5" becomes 0.85,
                        // and as the raw string. Float.valueOf throws NumberFormatException if dis
                        // is not a number. An empty or null dis leaves both stored values as they
                        // were.
                        if (!TextUtils.isEmpty(userInfo.getDis())) {
                            Float aFloat = Float.valueOf(userInfo.getDis()) / 10;
                            Log.d("dwqdwqdwqdwqq", "LLL:" + aFloat);
                            Log.d("dwqdwqdwqdwqq", "LLL:" + userInfo.getDis());
                            StorageHelper.setDis(aFloat);
                            StorageHelper.setDisString(userInfo.getDis());
                        }
                        // A non-empty grade name marks the user as VIP; otherwise VIP is cleared
                        // but any grade name stored before is left in place.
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
