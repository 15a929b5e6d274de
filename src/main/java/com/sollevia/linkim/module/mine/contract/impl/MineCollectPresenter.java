/*
 * Fetches one page of the user's collected goods and cancels a collection. Server records are
 * turned into CollectEntity items for the MineCollectContract view. Both requests run on the io
 * scheduler, deliver on the main thread, and subscribe an HttpObserver that shares one
 * CompositeDisposable with the view. detch disposes that composite and clears the view, which is
 * why each onNext checks the view before using it.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResCollect;
import com.sollevia.linkim.module.mine.contract.MineCollectContract;
import com.sollevia.linkim.module.mine.entity.CollectEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏请求逻辑层
 */

public class MineCollectPresenter implements MineCollectContract.Presenter{

    private MineCollectContract.View mContractView;
    private CompositeDisposable disposable;

    public MineCollectPresenter(MineCollectContract.View mContractView) {
        this.mContractView = mContractView;
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    @Override
    public void getCollectData(int page) {
        // page is passed straight to Request.getCollect. This presenter keeps no paging state, so
        // the caller decides which page to ask for next.
        Request.getIntence().getCollect(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List<ResCollect>>(mContractView, disposable, true) {
                    @Override
                    public void onNext(List<ResCollect> t) {
                        // goods_title becomes the spec and goods_thumb the icon url. The rows keep
                        // the server's order, and an empty reply gives an empty list.
                        List<CollectEntity> entityList = new ArrayList<>();
                        for (int i = 0; i < t.size(); i++) {
                            ResCollect resCollect = t.get(i);
                            CollectEntity collectEntity = new CollectEntity();
                            collectEntity.setTitle(resCollect.getGoods_name());
                            collectEntity.setPrice(resCollect.getGoods_price());
                            collectEntity.setSpec(resCollect.getGoods_title());
                            collectEntity.setId(resCollect.getGoods_id());
                            collectEntity.setIconurl(resCollect.getGoods_thumb());

                            entityList.add(collectEntity);
                        }
                        if (mContractView != null) {
                            mContractView.setCollectData(entityList);
                        }
                    }
                });
    }

    @Override
    public void cancleCollect(int goodsId) {

        // goodsId is sent as given; no local list of collected goods is updated here.
        Request.getIntence().getGoodsCancleCollect(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView, disposable, true) {
                    @Override
                    public void onNext(String s) {
                        // The reply string is dropped; the view only learns that the cancel
                        // succeeded.
                        if (mContractView != null) {
                            mContractView.setCancleCollect();
                        }
                    }
                });
    }


    @Override
    public void detch() {
        // Disposing the composite ends its subscriptions. The null check keeps repeated detch
        // calls harmless.
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }
}
