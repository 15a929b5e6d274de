/*
 * Presenter for the VIP introduction screen. Each public method sends one request through the
 * shared Request singleton on the IO scheduler and receives the result on the Android main thread.
 * It then hands the result to the view or to StorageHelper. The view reference and a
 * CompositeDisposable are the only state, and both are given to every HttpObserver. detch clears
 * both, so each callback that uses the view checks mContractView first. getUserInfo writes to
 * persistent storage rather than to the view, so its effect outlives the screen.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import android.text.TextUtils;
import android.util.Log;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResUserInfo;
import com.sollevia.linkim.http.res.ResVipBuy;
import com.sollevia.linkim.http.res.ResVipIntroduce;
import com.sollevia.linkim.http.res.ResZhifuResults;
import com.sollevia.linkim.module.mine.contract.MineVipIntrouceContract;
import com.sollevia.linkim.module.mine.entity.VipIntroduceEntity;
import com.sollevia.linkim.utils.StorageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MineVipIntroucePresenter implements MineVipIntrouceContract.Presenter {
    
    private MineVipIntrouceContract.View mContractView;
    /**
     * Shared by all four requests. detch disposes it once and drops the reference.
     */
    private CompositeDisposable disposable;
    
    public MineVipIntroucePresenter(MineVipIntrouceContract.View view) {
        this.mContractView = view;
        this.disposable = new CompositeDisposable();
    }
    
    @Override
    public void start() {
        
    }
    
    @Override
    public void getVipIntroduceData() {
        // The view hears nothing unless the introduce list is non-null. A null list also skips the
        // renewal amount, so neither the level list nor the money is updated.
        Request.getIntence().getVipIntroduceData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResVipIntroduce>(mContractView,disposable,true) {
                    @Override
                    public void onNext(ResVipIntroduce datas) {
                        if (datas.getIntroduce() != null) {
                            List<VipIntroduceEntity> resData= new ArrayList<>();
                            for (int i = 0; i < datas.getIntroduce().size(); i++) {
                                ResVipIntroduce.IntroduceBean data = datas.getIntroduce().get(i);
                                VipIntroduceEntity infobean = new VipIntroduceEntity();
                                infobean.setId(data.getId());
                                // The level's name goes into the type field, not into a separate
                                // name field.
                                infobean.setType(data.getName());
                                // Content is one fixed sentence with six slots, filled in this
                                // order: num_z, num_t, num_y, bonus_z, bonus_t, then dis. For
                                // example, 5, 20, 3, 10, 2 and 9 appear in exactly that sequence
                                // in the text.
                                infobean.setContent("直推" + data.getNum_z() + "单，团队" + data.getNum_t() + "单，每月领取" + data.getNum_y()
                                        + "张优惠券，直推一单奖励" + data.getBonus_z() + "元，团队级差" + data.getBonus_t() + "元。"
                                        + "充值话费享受" + data.getDis() + "折");
                                resData.add(infobean);
                            }
                            // Checked because detch may have run while the request was in flight.
                            // Both view calls are skipped together.
                            if (mContractView != null) {
                                mContractView.setVipIntroduceData(resData);
                                //解析会员续费钱
                                mContractView.setNianfeiMoney(datas.getUser_money());
                            }
                        }
                    }
                });
    }
    
    @Override
    public void buyVip() {
        // The whole purchase response is passed to the view unchanged, and the view decides what
        // to do with it.
        Request.getIntence().getBuyVip()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HttpObserver<ResVipBuy>(mContractView,disposable,true) {
            @Override
            public void onNext(ResVipBuy data) {
                if (mContractView != null) {
                    mContractView.setBuyVip(data);
                }
            }
        });
    }
    
    @Override
    public void getUserInfo() {
        // Writes an account snapshot into StorageHelper instead of the view, so it never touches
        // mContractView and needs no null check.
        Request.getIntence().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResUserInfo>(mContractView,disposable,false) {
                    @Override
                    public void onNext(ResUserInfo data) {
                        // Only an is_pay_pwd of exactly 1 counts as set. A value of 0 or any other
                        // value stores false.
                        if (data.getIs_pay_pwd() == 1) {
                            StorageHelper.setPayPwd(true);
                        } else {
                            StorageHelper.setPayPwd(false);
                        }
                        StorageHelper.setUserPhone(data.getUsername());
                        StorageHelper.setYuePrice(data.getMoney());
                        StorageHelper.setOwnInviteCode(data.getInvite_code());
                        StorageHelper.setProfit(data.getProfit());
                        // dis is stored twice: once as its string and once divided by ten as a
                        // float, so "9.5" becomes 0.95. An empty or null dis leaves both earlier
                        // stored values as they were.
                        if (!TextUtils.isEmpty(data.getDis())) {
                            Float di = Float.valueOf(data.getDis())/10;
                            Log.d("dwqdwqdwqdwqq", "LLL:" + di);
                            Log.d("dwqdwqdwqdwqq", "LLL:" + data.getDis());
                            StorageHelper.setDis(di);
                            StorageHelper.setDisString(data.getDis());
                        }
                        // VIP status follows the grade name. Any non-empty name is saved and marks
                        // the user as VIP. An empty name clears the flag but keeps the last saved
                        // name.
                        if (!TextUtils.isEmpty(data.getGrade_name())) {
                            StorageHelper.setGradeName(data.getGrade_name());
                            StorageHelper.saveIsVip(true);
                        } else {
                            StorageHelper.saveIsVip(false);
                        }
                    }
                });
    }
    
    @Override
    public void zhifu(String orderNo, String payPwd, String payType) {
        // Order number, pay password and pay type are forwarded unchanged, and the payment result
        // goes straight to the view.
        Request.getIntence().getZhifu(orderNo, payPwd, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResZhifuResults>(mContractView,disposable,true) {
                               @Override
                               public void onNext(ResZhifuResults data) {
                                   if (mContractView != null) {
                                       mContractView.setZhifuResults(data);
                                   }
                               }
                           });
    }
    
    @Override
    public void detch() {
        // The null check makes a second detch harmless. The view is cleared last, so late
        // callbacks find null and skip their view calls.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        
        mContractView = null;
    }
}
