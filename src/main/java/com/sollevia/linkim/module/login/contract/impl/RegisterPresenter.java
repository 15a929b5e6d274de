/*
 * Drives the registration screen the way the login presenter drives login: requests run on the io
 * scheduler, replies arrive on the main thread, and each subscription goes into the shared
 * composite so detch can cancel it. getSms starts a one-second countdown once the code is sent,
 * and the two register calls pass the server's reply string straight to the view. detch disposes
 * the composite and the countdown, then drops the view, which is why the request callbacks test it
 * for null.
 */
package com.sollevia.linkim.module.login.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.module.login.contract.RegisterContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RegisterPresenter implements RegisterContract.Presenter{

    private RegisterContract.View mContractView;
    private CompositeDisposable disposable;
    /**
     * The running countdown; set when conutDown subscribes, cleared when the count drops below
     * zero or on detch.
     */
    private Disposable timeDisposable;
    /**
     * Starting count: the map turns interval ticks 0, 1, 2 into 60, 59, 58 and so on.
     */
    private Long time = 60L;
    public RegisterPresenter(RegisterContract.View mContractView){
        this.mContractView = mContractView;
        disposable = new CompositeDisposable();
    }
    @Override
    public void start() {

    }

    @Override
    public void getSms(String tel) {
        Request.getIntence().getSms(tel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView,disposable,true) {
                    @Override
                    public void onNext(String s) {


                        // conutDown is started only while a view is attached, since its ticks go
                        // straight to the view.
                        if (mContractView != null) {
                            mContractView.setSms();

                            conutDown();

                        }
                    }
                });
    }

    @Override
    public void register(String tel, String pwd, String rePwd, String sms) {
        // Both register paths hand the emitted string to the view unchanged; the view decides what
        // it means.
        Request.getIntence().getRegister(tel,pwd,rePwd,sms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView,disposable,true) {
                    @Override
                    public void onNext(String s) {

                        if (mContractView != null){
                            mContractView.setRegisterResults(s);
                        }
                    }
                });
    }

    @Override
    public void registerWithInviteCode(String tel, String pwd, String rePwd, String sms,String inviteCode ) {
        // Same as register, with the invite code passed as one more argument to the request.
        Request.getIntence().getRegisterWithInvicode(tel,pwd,rePwd,sms,inviteCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView,disposable,true) {
                    @Override
                    public void onNext(String s) {

                        if (mContractView != null){
                            mContractView.setRegisterResults(s);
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
        // The countdown is outside the composite, so it needs its own dispose.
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
        // The first tick comes after one second, so 60 shows at 1 s, 0 at 61 s and -1 at 62 s.
        Observable.interval( 1, TimeUnit.SECONDS)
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
                        // Kept so onNext can end the stream itself once the count goes negative.
                        timeDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // interval never completes on its own, so the first negative value
                        // disposes the stream and re-enables the button with its label text.
                        if (aLong < 0) {
                            if (timeDisposable != null) {
                                timeDisposable.dispose();
                                timeDisposable = null;
                            }
                            mContractView.setSmsBackTime("重新获取", true);
                        }else {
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
}
