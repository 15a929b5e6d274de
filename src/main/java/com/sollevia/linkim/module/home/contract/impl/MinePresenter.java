/*
 * Loads user-related data for a MineContract view. Each getter runs a Request call on the io
 * scheduler, observes on the Android main thread, and hands the result to the view through an
 * HttpObserver. getUserInfo first copies profile fields into StorageHelper and then notifies the
 * view. getWxPicImg only writes to storage. All observers share one CompositeDisposable, which
 * detch disposes before clearing the view, and every view callback checks the view for null
 * because detch sets it to null.
 */
package com.sollevia.linkim.module.home.contract.impl;

import android.text.TextUtils;
import android.util.Log;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResInvationUrl;
import com.sollevia.linkim.http.res.ResUserInfo;
import com.sollevia.linkim.http.res.ResWxPic;
import com.sollevia.linkim.http.res.ResYHQ;
import com.sollevia.linkim.module.home.contract.MineContract;
import com.sollevia.linkim.utils.StorageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class MinePresenter implements MineContract.Presenter {

    private MineContract.View mContractView;
    /**
     * Shared by every request's HttpObserver so that detch can dispose them together; detch also
     * sets this field to null.
     */
    private CompositeDisposable disposable;

    public MinePresenter(MineContract.View mContractView) {
        this.mContractView = mContractView;
        this.disposable = new CompositeDisposable();
    }


    @Override
    public void getUserInfo() {
        Request.getIntence().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResUserInfo>(mContractView, disposable, false) {
                    @Override
                    public void onNext(ResUserInfo resUserInfo) {
                        // Only a flag of exactly 1 stores true; 0 or any other value stores false.
                        if(resUserInfo.getIs_pay_pwd()==1){
                            StorageHelper.setPayPwd(true);
                        }else{
                            StorageHelper.setPayPwd(false);
                        }
                        StorageHelper.setUserPhone(resUserInfo.getUsername());
                        StorageHelper.setYuePrice(resUserInfo.getMoney());
                        StorageHelper.setOwnInviteCode(resUserInfo.getInvite_code());
                        StorageHelper.setProfit(resUserInfo.getProfit());
                        // dis is stored two ways: as the raw string, and as a float divided by 10,
                        // so "85" becomes 8.5f. Float.valueOf throws NumberFormatException if the
                        // text is not a number. When dis is null or empty, neither stored value is
                        // rewritten.
                        if(!TextUtils.isEmpty(resUserInfo.getDis())){
                            Float vlu = Float.valueOf(resUserInfo.getDis())/10;
                            Log.d("dwqdwqdwqdwqq","LLL:"+vlu);
                            Log.d("dwqdwqdwqdwqq","LLL:"+resUserInfo.getDis());
                            StorageHelper.setDis(vlu);
                            StorageHelper.setDisString(resUserInfo.getDis());
                        }
                        // A non-empty grade name marks the user as VIP. An empty one clears the
                        // VIP flag but does not overwrite the stored grade name.
                        if(!TextUtils.isEmpty(resUserInfo.getGrade_name())){
                            StorageHelper.setGradeName(resUserInfo.getGrade_name());
                            StorageHelper.saveIsVip(true);
                        }else{
                            StorageHelper.saveIsVip(false);
                        }
                        // Storage is updated even after the view has been detached; only this
                        // callback is skipped.
                        if (mContractView != null) {
                            mContractView.setUserInfo(resUserInfo);
                        }
                    }
                });
    }

    @Override
    public void getYHQInfo() {
        Request.getIntence().getYHQInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResYHQ>(mContractView, disposable, false) {
                    @Override
                    public void onNext(ResYHQ resYHQ) {
                        if (mContractView != null) {
                            mContractView.setYHQ(resYHQ);
                        }
                    }
                });
    }

    @Override
    public void getInvitationUrl() {
        Request.getIntence().getInviteUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResInvationUrl>(mContractView, disposable, true) {
                    @Override
                    public void onNext(ResInvationUrl resInvationUrl) {
                        if (mContractView != null) {
                            mContractView.setInvitationUrl(resInvationUrl);
                        }
                    }
                });
    }

    @Override
    public void getWxPicImg() {
        Request.getIntence().getWxPic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResWxPic>(mContractView, disposable, false) {
                    @Override
                    public void onNext(ResWxPic resWxPic) {
                       // The response's wx_number field is only stored; no view method is called.
                       StorageHelper.setWxPicImg(resWxPic.getWx_number());
                    }
                });
    }


    @Override
    public void start() {

    }

    @Override
    public void detch() {
        // Disposing first cancels the subscriptions added to the container. Clearing the view
        // afterwards makes any onNext that still runs skip its callback.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }
}
