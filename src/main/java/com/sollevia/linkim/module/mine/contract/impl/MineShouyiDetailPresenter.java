/*
 * Presenter for a detail list screen. getShouyiDetail requests a list of ResShouyiDetail on an io
 * thread and observes on the Android main thread. It maps each element to a ShouyiDetailEntity and
 * passes the whole list to the view in one call. Requests use the shared CompositeDisposable
 * handed to HttpObserver, and detch disposes it and clears the view.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResShouyiDetail;
import com.sollevia.linkim.module.mine.contract.MineShouyiDetailContract;
import com.sollevia.linkim.module.mine.entity.ShouyiDetailEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MineShouyiDetailPresenter implements MineShouyiDetailContract.Presenter {

    /**
     * Null after detch, so the guarded call in onNext is skipped for late replies.
     */
    private MineShouyiDetailContract.View mContractView;
    /**
     * Passed to each HttpObserver, and disposed then nulled by detch.
     */
    private CompositeDisposable disposable;
    public MineShouyiDetailPresenter(MineShouyiDetailContract.View view) {
        this.mContractView = view;
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    @Override
    public void getShouyiDetail() {
        // The request takes no arguments, and its reply arrives as a List of ResShouyiDetail.
        Request.getIntence().getShouyiDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List<ResShouyiDetail>>(mContractView,disposable,true) {
                    @Override
                    public void onNext(List<ResShouyiDetail> resShouyiDetails) {
                        List<ShouyiDetailEntity> dataList = new ArrayList<>();
                        // Field mapping: type to type, intro to des, create_time to time, money to
                        // price, id to id. An empty reply gives an empty list, which is still sent
                        // to the view. The reply list itself is read without a null check.
                        for (int i = 0;i<resShouyiDetails.size();i++)
                        {
                            ResShouyiDetail entitySrc = resShouyiDetails.get(i);
                            ShouyiDetailEntity entity = new ShouyiDetailEntity();
                            entity.setType(entitySrc.getType());
                            entity.setDes(entitySrc.getIntro());
                            entity.setTime(entitySrc.getCreate_time());
                            entity.setPrice(entitySrc.getMoney());
                            entity.setId(entitySrc.getId());
                            // Every entity gets states -1. Nothing in the reply sets this value.
                            entity.setStates(-1);
                            dataList.add(entity);
                        }
                        if (mContractView!=null)
                        {
                            mContractView.setShouyiDetailData(dataList);
                        }
                    }
                });
    }

    @Override
    public void detch() {
        // Safe to repeat, because the disposable is nulled after the first dispose.
        if (disposable!=null)
        {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }
}
