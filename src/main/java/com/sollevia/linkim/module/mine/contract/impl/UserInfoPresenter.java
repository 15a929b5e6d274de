/*
 * Presenter for the profile screen that loads the user's info, saves profile edits and uploads an
 * avatar image. Each request runs on the IO scheduler and returns on the main thread through an
 * HttpObserver holding the view and a shared CompositeDisposable. detch disposes that composite
 * before nulling the view. Only the pay-password flag is written to StorageHelper here; the rest
 * of the user info is handed to the view.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import android.text.TextUtils;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.RequestUpload;
import com.sollevia.linkim.http.res.ResUploadImg;
import com.sollevia.linkim.http.res.ResUserInfo;
import com.sollevia.linkim.module.mine.contract.UserInfoContract;
import com.sollevia.linkim.utils.ParseUtil;
import com.sollevia.linkim.utils.StorageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class UserInfoPresenter implements UserInfoContract.Presenter {
    
    private UserInfoContract.View mContractView;
    private CompositeDisposable disposable;
    
    public UserInfoPresenter(UserInfoContract.View view) {
        this.mContractView = view;
        this.disposable = new CompositeDisposable();
    }
    
    @Override
    public void start() {
        
    }
    
    @Override
    public void getUserInfo() {
        Request.getIntence().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResUserInfo>(mContractView, disposable, false) {
                    @Override
                    public void onNext(ResUserInfo userInfoEntity) {
                        // is_pay_pwd must equal 1 to count as set. The flag is stored even if the
                        // view has already gone.
                        if (userInfoEntity.getIs_pay_pwd() == 1) {
                            StorageHelper.setPayPwd(true);
                        } else {
                            StorageHelper.setPayPwd(false);
                        }
                        if (mContractView != null) {
                            mContractView.setUserInfo(userInfoEntity);
                        }
                    }
                });
    }
    
    @Override
    public void changeUserInfo(String nickname, String head, int sex) {
        // Nickname, head and sex go to the server unchanged, and the string reply goes to the
        // view.
        Request.getIntence().changedUserInfo(nickname, head,sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView, disposable, true) {
                    @Override
                    public void onNext(String result) {
                        if (mContractView != null) {
                            mContractView.setChangeUserInfo(result);
                        }
                    }
                });
    }
    
    @Override
    public void uploadimg(File imgFile) {
        // The upload goes through the separate RequestUpload client and returns raw text, which is
        // parsed here into ResUploadImg.
        RequestUpload.getIntence().uploadCompareSingleFile(imgFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView, disposable, true) {
                    @Override
                    public void onNext(String data) {
                        // An empty or null reply is dropped without telling the view. The view
                        // check comes after parsing, so parsing runs even when no view is
                        // attached.
                        if (!TextUtils.isEmpty(data)) {
                            ResUploadImg resData = ParseUtil.parseObject(data, ResUploadImg.class);
                            if (mContractView != null) {
                                mContractView.setUploadImg(resData);
                            }
                        }
                    }
                });
    }
    
    @Override
    public void detch() {
        // The null check lets detch run more than once. Clearing the view afterwards makes every
        // callback above skip its view call.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        
        mContractView = null;
    }
    
}
