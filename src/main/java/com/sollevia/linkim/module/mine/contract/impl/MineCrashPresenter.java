/*
 * Drives the withdrawal screen. It loads the withdrawal threshold, the last bank details and a
 * picture value, uploads an image file, and submits withdrawals through three channels. Each call
 * builds a Request or RequestUpload observable, runs it on the io scheduler, observes on the main
 * thread, and subscribes an HttpObserver that shares the presenter's view and CompositeDisposable.
 * The three submit methods all report through setCrashResults, so the view can tell them apart
 * only by which one it called. detch disposes the shared composite and clears the view, so every
 * onNext checks the view for null first.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import android.text.TextUtils;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.RequestUpload;
import com.sollevia.linkim.http.res.ResBankInfo;
import com.sollevia.linkim.http.res.ResCrashMenkaner;
import com.sollevia.linkim.http.res.ResUploadImg;
import com.sollevia.linkim.http.res.ResWxPic;
import com.sollevia.linkim.module.mine.contract.MineCrashContract;
import com.sollevia.linkim.utils.ParseUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 我的提现请求逻辑层
 */

public class MineCrashPresenter implements MineCrashContract.Presenter {

    /**
     * Set to null by detch; each callback below checks it before use.
     */
    private MineCrashContract.View mContractView;
    /**
     * Shared by all HttpObservers in this presenter and disposed as one unit by detch.
     */
    private CompositeDisposable disposable;

    public MineCrashPresenter(MineCrashContract.View mContractView) {
        this.mContractView = mContractView;
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    @Override
    public void getCrashMenkaner() {
        // The threshold object is handed to the view unchanged.
        Request.getIntence().getCrashMenkaner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResCrashMenkaner>(mContractView, disposable, true) {
                    @Override
                    public void onNext(ResCrashMenkaner t) {
                        if (mContractView != null) {
                            mContractView.setCrashMenkaner(t);
                        }
                    }
                });
    }

    @Override
    public void getCrashAlipay(String payPwd, String money, String alipayAccount, String alipayName) {

        // All four arguments go to the server as given; this method does no checking of the
        // password, amount or account.
        Request.getIntence().getCrashAlipay(payPwd, money, alipayAccount, alipayName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView, disposable, true) {
                    @Override
                    public void onNext(String s) {
                        if (mContractView != null) {
                            // Alipay, WeChat and bank withdrawals all end in this same callback.
                            mContractView.setCrashResults(s);
                        }
                    }
                });
    }

    @Override
    public void getCrashWx(String payPwd, String money, String wxPic) {
        // A WeChat withdrawal sends the QR picture instead of an Alipay account and name.
        Request.getIntence().getCrashWx(payPwd, money, wxPic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView, disposable, true) {
                    @Override
                    public void onNext(String s) {
                        if (mContractView != null) {
                            mContractView.setCrashResults(s);
                        }
                    }
                });
    }

    @Override
    public void getBank(String payPwd, String money, String bankName, String bankPhone, String bankNumber) {
        // A bank withdrawal sends the card holder name, phone and card number along with the
        // password and amount.
        Request.getIntence().getBank(payPwd, money, bankName, bankPhone, bankNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView, disposable, true) {
                    @Override
                    public void onNext(String s) {
                        if (mContractView != null) {
                            mContractView.setCrashResults(s);
                        }
                    }
                });
    }

    @Override
    public void getLastBankNum() {
        Request.getIntence().getBankInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResBankInfo>(mContractView, disposable, false, false) {
                    @Override
                    public void onNext(ResBankInfo t) {
                        if (mContractView != null) {
                            // The whole ResBankInfo goes to setMessage unchanged.
                            mContractView.setMessage(t);
                        }
                    }
                });
    }

    @Override
    public void uploadimg(File file) {

        // The upload goes through RequestUpload instead of Request, and its reply arrives as a raw
        // string.
        RequestUpload.getIntence().uploadCompareSingleFile(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView, disposable, true) {
                    @Override
                    public void onNext(String s) {
                        // An empty reply is dropped, and the view gets no callback. Otherwise
                        // ParseUtil parses the string into a ResUploadImg.
                        if (!TextUtils.isEmpty(s)) {
                            ResUploadImg resUploadImg = ParseUtil.parseObject(s, ResUploadImg.class);
                            if (mContractView != null) {
                                mContractView.setUploadImg(resUploadImg);
                            }
                        }
                    }
                });
    }

    @Override
    public void getWxPic() {
        Request.getIntence().getWxPic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResWxPic>(mContractView, disposable, false) {
                    @Override
                    public void onNext(ResWxPic t) {
                        if (mContractView != null) {
                            // Only the wx_number field is passed on, not the whole ResWxPic.
                            mContractView.setWxPic(t.getWx_number());
                        }
                    }
                });
    }

    @Override
    public void detch() {
        // The null check lets detch run more than once without failing.
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }
}
