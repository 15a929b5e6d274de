/*
 * Presenter for a screen that requests an SMS code, runs a resend countdown, and completes a
 * third-party login with a password. A successful SMS request starts the countdown. A successful
 * login saves the token, starts a user-info fetch that fills StorageHelper, and then tells the
 * view. Network calls share the view and one CompositeDisposable, while the countdown keeps its
 * own handle in timeDisposable. detch disposes both and nulls the view.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import android.text.TextUtils;
import android.util.Log;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResLogin;
import com.sollevia.linkim.http.res.ResUserInfo;
import com.sollevia.linkim.module.mine.contract.SetLoginPwdContract;
import com.sollevia.linkim.utils.StorageHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SetLoginPwdPresenter implements SetLoginPwdContract.Presenter {
    
    private SetLoginPwdContract.View mContractView;
    private CompositeDisposable disposable;
    /**
     * Handle for the countdown only. It is kept apart from the composite so the timer can be
     * stopped when it runs out without touching any network request.
     */
    private Disposable timeDisposable;
    /**
     * Starting value of the countdown in seconds. The map step subtracts elapsed ticks from it.
     */
    private Long time = 60L;
    
    public SetLoginPwdPresenter(SetLoginPwdContract.View view) {
        this.mContractView = view;
        this.disposable = new CompositeDisposable();
    }
    
    @Override
    public void start() {
        
    }
    
    @Override
    public void getSms(String phone) {
        Request.getIntence().getSms(phone)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HttpObserver<String>(mContractView,disposable,true) {
            @Override
            public void onNext(String data) {
                if (mContractView != null) {
                    mContractView.setSms();
                    // The countdown starts only after the server accepts the SMS request, and only
                    // while a view is attached.
                    conutDown();
                }
            }
        });
    }
    
    @Override
    public void getThreeLogin(String openId, String password, String phone, String nickname, String avatar, String code) {
        Request.getIntence().getWxLoginPass(openId, password, phone, nickname, avatar, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResLogin>(mContractView,disposable,true) {
                    @Override
                    public void onNext(ResLogin resData) {
                        // The token is stored first, then the user-info fetch is started, and only
                        // then is the view told. Storing and fetching happen even if the view is
                        // already gone.
                        StorageHelper.saveToken(resData.getToken());
                        getUserInfo();
                        if (mContractView != null) {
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
        
        // The countdown is disposed separately because it is not in the composite. Without this it
        // would keep ticking after the screen closes.
        if (timeDisposable != null) {
            timeDisposable.dispose();
            timeDisposable = null;
        }
        
        mContractView = null;
    }
    
    /**
     * 获取用户信息
     * Not added to the composite: the screen closes on login, and its detch must not cancel this.
     */
    public void getUserInfo() {
        Request.getIntence().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResUserInfo>(mContractView,null,false) {
                    @Override
                    public void onNext(ResUserInfo data) {
                        // is_pay_pwd must be exactly 1 to store true. Any other value stores
                        // false.
                        if (data.getIs_pay_pwd() == 1) {
                            StorageHelper.setPayPwd(true);
                        } else {
                            StorageHelper.setPayPwd(false);
                        }
                        StorageHelper.setUserPhone(data.getUsername());
                        StorageHelper.setYuePrice(data.getMoney());
                        StorageHelper.setOwnInviteCode(data.getInvite_code());
                        StorageHelper.setProfit(data.getProfit());
                        // The float copy is dis divided by ten, so "8" is stored as 0.8 next to
                        // the string "8". An empty dis keeps both earlier values.
                        if (!TextUtils.isEmpty(data.getDis())) {
                            Float di = Float.valueOf(data.getDis())/10;
                            Log.d("dwqdwqdwqdwqq", "LLL:" + di);
                            Log.d("dwqdwqdwqdwqq", "LLL:" + data.getDis());
                            StorageHelper.setDis(di);
                            StorageHelper.setDisString(data.getDis());
                        }
                        // A non-empty grade name is saved and marks the user VIP. An empty one
                        // only clears the VIP flag.
                        if (!TextUtils.isEmpty(data.getGrade_name())) {
                            StorageHelper.setGradeName(data.getGrade_name());
                            StorageHelper.saveIsVip(true);
                        } else {
                            StorageHelper.saveIsVip(false);
                        }
                    }
                });
    }
    
    /**
     * Counts down once per second from time. interval emits 0, 1, 2 and so on, one per second, and
     * map turns these into 60, 59 and onward down to 0.
     */
    private void conutDown(){
        Observable.interval(1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return (time - aLong);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Captured here, before any tick arrives, so that onNext and detch can
                        // dispose the timer.
                        timeDisposable = d;
                    }
                    
                    @Override
                    public void onNext(Long value) {
                        // The first negative value comes on the 62nd tick, when aLong is 61. It
                        // stops the timer and shows the retry text with true, after the 61 numeric
                        // labels from 60 down to 0 have each been shown with false.
                        if (value < 0) {
                            if (timeDisposable != null) {
                                timeDisposable.dispose();
                                timeDisposable = null;
                            }
                            mContractView.setSmsBackTime("重新获取", true);
                        } else {
                            mContractView.setSmsBackTime(String.valueOf(value), false);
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
    
}
