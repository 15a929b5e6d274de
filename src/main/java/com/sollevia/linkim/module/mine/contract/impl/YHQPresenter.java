/*
 * Backs the coupon and phone-recharge screen: requests go through the Request singleton on the io
 * scheduler, results are observed on the Android main thread and then handed to the view.
 * getTotalYHQ fetches the coupon counts and passes one of them to getYHQ, which builds the list
 * the view shows. Every subscription shares one CompositeDisposable, and detch disposes it and
 * drops the view reference.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResRecharge;
import com.sollevia.linkim.http.res.ResYHQ;
import com.sollevia.linkim.module.mine.contract.YHQContract;
import com.sollevia.linkim.module.mine.entity.YHQEntity;
import com.sollevia.linkim.utils.StorageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class YHQPresenter implements YHQContract.Presenter {

    private YHQContract.View mContractView;
    /**
     * Shared by every HttpObserver created here, so detch can cancel all outstanding requests in
     * one call.
     */
    private CompositeDisposable disposable;


    public YHQPresenter(YHQContract.View mContractView) {
        this.mContractView = mContractView;
        disposable = new CompositeDisposable();
    }


    @Override
    public void start() {

    }

    @Override
    public void zhifu(String type, String phone, String zhifu) {
    }

    @Override
    public void recharge(String phone, String money, int type) {
        // The view receives the raw ResRecharge through zhifuresults; the type argument is not
        // part of the request.
        Request.getIntence().getRechargePhone(phone, money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResRecharge>(mContractView, disposable, false) {

                    @Override
                    public void onNext(ResRecharge resRecharge) {
                        // detch clears the view, so a response that arrives after detaching is
                        // dropped here.
                        if (mContractView != null) {
                            mContractView.zhifuresults(resRecharge);
                        }
                    }
                });

    }

    @Override
    public void getYHQ(int type,int num) {
        // Whichever type is passed, the list gets exactly one entity: id 0, price "50", the given
        // count and type, and a description that embeds StorageHelper.getDisString().
        List<YHQEntity> list = new ArrayList<>();
        if (type == 0) {
            for (int i = 0; i < 1; i++) {
                YHQEntity entity = new YHQEntity();
                entity.setDestype("话费优惠券享受" + StorageHelper.getDisString() + "折");
                entity.setId(i);
                entity.setNum(num);
                entity.setPrice("50");
                entity.setType(type);
                list.add(entity);
            }
        } else {
            for (int i = 0; i < 1; i++) {
                YHQEntity entity = new YHQEntity();
                entity.setDestype("话费优惠券享受" + StorageHelper.getDisString() + "折");
                entity.setId(i);
                entity.setNum(num);
                entity.setPrice("50");
                entity.setType(type);
                list.add(entity);
            }
        }
        if (mContractView != null) {
            mContractView.setYHQ(list);
        }
    }

    @Override
    public void getTotalYHQ(int type) {

        Request.getIntence().getYHQInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResYHQ>(mContractView, disposable, false) {

                    @Override
                    public void onNext(ResYHQ resYHQ) {
                        // Type 0 takes the coupon_y count and any other type takes coupon_n; for
                        // example, type 1 with coupon_n of 3 gives one entity with num 3 and type
                        // 1.
                        if (type==0){
                            getYHQ(0,resYHQ.getCoupon_y());
                        }else {
                            getYHQ(1,resYHQ.getCoupon_n());
                        }
                    }
                });

    }

    @Override
    public void detch() {
        // Setting the field to null after disposing makes a second detch call do nothing.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }
}
