/*
 * Lists bargain orders for a given state, turning each server record into a row entity for the
 * view. It also starts a new bargain and places an immediate purchase. All three requests share
 * one composite and report to the view on the main thread, but only while a view is attached.
 * detch disposes the composite and clears the view.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResBuyResults;
import com.sollevia.linkim.http.res.ResFaqiKanjia;
import com.sollevia.linkim.http.res.ResKanjiaGoods;
import com.sollevia.linkim.module.mine.contract.KanjiaListContract;
import com.sollevia.linkim.module.mine.entity.KanjiaListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class KanjiaListPresenter implements KanjiaListContract.Presenter {

    private KanjiaListContract.View mContractView;
    private CompositeDisposable disposable;

    public KanjiaListPresenter(KanjiaListContract.View view) {
        mContractView = view;
        disposable = new CompositeDisposable();
    }

    @Override
    public void getKanjiaList( int state) {
        Request.getIntence().getKanjiaGoodsList(state).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<List<ResKanjiaGoods>>(mContractView, disposable, true) {
            @Override
            public void onNext(List<ResKanjiaGoods> list) {
                // One row is built per record, in server order. An empty response gives an empty
                // list, which is still passed to the view.
                List<KanjiaListEntity> listEntities = new ArrayList<>();
                for (int i=0;i<list.size();i++){
                    KanjiaListEntity kanjiaListEntity = new KanjiaListEntity();
                    ResKanjiaGoods kanjiaGoods = list.get(i);
                    // The goods price fills both the row's goods price and its order price, while
                    // money becomes the amount already bargained off.
                    kanjiaListEntity.setGoodsprice(kanjiaGoods.getGoods_price());
                    kanjiaListEntity.setYikanprice(kanjiaGoods.getMoney());
                    kanjiaListEntity.setGoodsid(kanjiaGoods.getGoods_id());
                    kanjiaListEntity.setId(kanjiaGoods.getId());
                    kanjiaListEntity.setInvalid(kanjiaGoods.getInvalid());
                    kanjiaListEntity.setNum(kanjiaGoods.getNum());
                    kanjiaListEntity.setGoods_spec_id(kanjiaGoods.getGoods_spec_id());
                    kanjiaListEntity.setTitle(kanjiaGoods.getGoods_name());
                    kanjiaListEntity.setOrdertime(kanjiaGoods.getCreate_time());
                    kanjiaListEntity.setOrderprice(kanjiaGoods.getGoods_price());
                    kanjiaListEntity.setIconurl(kanjiaGoods.getGoods_thumb());
                    // end_time is the bargain's end in epoch seconds, which the row counts down to.
                    kanjiaListEntity.setLastime(kanjiaGoods.getEnd_time());
                    // The record's state becomes the row's type.
                    kanjiaListEntity.setType(kanjiaGoods.getState());
                    listEntities.add(kanjiaListEntity);
                }
                if (mContractView != null) {
                    mContractView.setKanjiaList(listEntities);
                }
            }
        });
    }

    @Override
    public void faqikanjia(int goodsId, int specId) {
        // The goods and spec ids are sent as given, and the server's reply object is handed to the
        // view whole.
        Request.getIntence().getFaqikanjia(goodsId,specId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<ResFaqiKanjia>(mContractView, disposable, true) {
            @Override
            public void onNext(ResFaqiKanjia resFaqiKanjia) {
                if (mContractView != null) {
                    mContractView.setFaqiKanjia(resFaqiKanjia);
                }
            }
        });
    }

    @Override
    public void buyImmediately(int type, int goodsId, int specId,int num, int bargainId) {
        Request.getIntence().getBuyRightNow(2,goodsId,specId,num,bargainId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<ResBuyResults>(mContractView, disposable, true) {
            @Override
            public void onNext(ResBuyResults resBuyResults) {
                if (mContractView != null) {
                    // The purchase result object is passed to the view unchanged.
                    mContractView.setbuyImmediately(resBuyResults);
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
        mContractView = null;
    }

    @Override
    public void start() {

    }
}
