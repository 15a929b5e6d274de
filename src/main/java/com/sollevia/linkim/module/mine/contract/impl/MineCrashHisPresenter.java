/*
 * Fetches the withdrawal history and turns each ResCrashHis record into a ShouyiDetailEntity for
 * the MineCrashHisContract view. The request runs on the io scheduler, results arrive on the main
 * thread, and the HttpObserver shares the CompositeDisposable that detch disposes. Every entity
 * gets type 2 and a description chosen from the record's withdrawal type.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResCrashHis;
import com.sollevia.linkim.module.mine.contract.MineCrashHisContract;
import com.sollevia.linkim.module.mine.entity.ShouyiDetailEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现历史
 */

public class MineCrashHisPresenter implements MineCrashHisContract.Presenter{

    private MineCrashHisContract.View mContractView;
    private CompositeDisposable disposable;

    public MineCrashHisPresenter(MineCrashHisContract.View mContractView) {
        this.mContractView = mContractView;
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    @Override
    public void getShouyiDetail() {
        Request.getIntence().getCrashHis()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List<ResCrashHis>>(mContractView, disposable, true) {
                    @Override
                    public void onNext(List<ResCrashHis> t) {
                        // Entities keep the server's order, and an empty response still reaches
                        // the view as an empty list.
                        List<ShouyiDetailEntity> entityList = new ArrayList<>();

                        for (int i = 0; i < t.size(); i++) {
                            ShouyiDetailEntity entity = new ShouyiDetailEntity();
                            ResCrashHis resCrashHis = t.get(i);
                            entity.setId(resCrashHis.getId());
                            entity.setTime(resCrashHis.getCreate_time());
                            // Every history entry gets the same type value, 2, whatever the record
                            // holds.
                            entity.setType(2);
                            // The record's state is copied unchanged, so any mapping of state
                            // codes to labels happens in the view.
                            entity.setStates(resCrashHis.getState());

                            // Type 1 is Alipay and 3 a bank card. Any other value, including unknown
                            // ones, is shown as WeChat.
                            if (resCrashHis.getType() == 1) {
                                entity.setDes("提现到支付宝");
                            } else if (resCrashHis.getType() == 3) {
                                entity.setDes("提现到银行卡");
                            } else {
                                entity.setDes("提现到微信");
                            }

                            // The amount shown is the record's z_money value.
                            entity.setPrice(resCrashHis.getZ_money());

                            entityList.add(entity);
                        }

                        // The view is checked because detch may have cleared it while the request
                        // was running.
                        if (mContractView != null) {
                            mContractView.setShouyiDetailData(entityList);
                        }
                    }
                });


    }

    @Override
    public void detch() {
        // Disposes the shared composite and clears the view; after this, a new request would hand
        // a null disposable to HttpObserver.
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }
}
