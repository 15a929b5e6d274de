/*
 * Presenter for an order detail screen. getOrderInfo fetches one order on an io thread, observes
 * on the Android main thread, turns each ordered item into an OrderDetailListEntity, and pushes
 * both that list and the raw reply to the view. confirmOrder sends a confirmation and passes the
 * String reply on. getGoodsInfo fills the view with two fixed entries built locally, with no
 * request. All requests share one CompositeDisposable, handed to HttpObserver together with the
 * view, and detch ends the presenter's life by disposing it and dropping the view.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResOrderListInfo;
import com.sollevia.linkim.module.mine.contract.MineOrderDSHDetailContract;
import com.sollevia.linkim.module.mine.entity.OrderDetailListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MineOrderDSHDetailPresenter implements MineOrderDSHDetailContract.Presenter {
    /**
     * Set in the constructor and cleared by detch. Every callback checks it for null, because a
     * reply may arrive after detch has run.
     */
    private MineOrderDSHDetailContract.View mContractView;
    /**
     * The same instance goes to each HttpObserver this presenter creates. detch disposes it and
     * sets it to null.
     */
    private CompositeDisposable disposable;
    public MineOrderDSHDetailPresenter(MineOrderDSHDetailContract.View view) {
        this.mContractView = view;
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    @Override
    public void getOrderInfo(int orderID) {
        // The order id is an int here, while confirmOrder takes it as a String.
        Request.getIntence().getOrderDetailInfo(orderID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResOrderListInfo>(mContractView,disposable,true) {
                    @Override
                    public void onNext(ResOrderListInfo resOrderListInfo) {
                        List<OrderDetailListEntity> data = new ArrayList<>();
                        // Builds one entity per element of order_goods, in the same order. An
                        // empty list gives an empty data list, but the view still receives both
                        // calls. order_goods is read without a null check.
                        for (int i = 0;i<resOrderListInfo.getOrder_goods().size();i++)
                        {
                            OrderDetailListEntity entity = new OrderDetailListEntity();
                            ResOrderListInfo.OrderGoodsBean orderGoodsBean = resOrderListInfo.getOrder_goods().get(i);
                            entity.setIconurl(orderGoodsBean.getGoods_img());
                            entity.setId(orderGoodsBean.getId());
                            entity.setNum(orderGoodsBean.getNum());
                            entity.setPrice(orderGoodsBean.getGoods_price());
                            entity.setSpec(orderGoodsBean.getSpec_names());
                            entity.setTitle(orderGoodsBean.getGoods_name());
                            data.add(entity);
                        }
                        if (mContractView!=null)
                        {
                            // The goods list reaches the view before the order info object.
                            mContractView.setGoodsInfoData(data);
                            mContractView.setOrderInfo(resOrderListInfo);
                        }
                    }
                });
    }

    @Override
    public void getGoodsInfo() {
        List<OrderDetailListEntity> data = new ArrayList<>();
        // Builds exactly two entries with ids 0 and 1. Each has num 2, price "1999" and the same
        // fixed spec and title strings. Nothing here touches the network.
        for (int i = 0;i<2;i++)
        {
            OrderDetailListEntity entity = new OrderDetailListEntity();
            entity.setIconurl("");
            entity.setId(i);
            entity.setNum(2);
            entity.setPrice("1999");
            entity.setSpec("6.5寸全面屏");
            entity.setTitle("华为HONOR/荣耀20I 3200万前置摄像逆光也清晰");
            data.add(entity);
        }
        if (mContractView!=null)
        {
            mContractView.setGoodsInfoData(data);
        }
    }

    @Override
    public void confirmOrder(String orderID) {
        // The confirmation reply is a plain String, handed unchanged to setConfirmOrderResults.
        Request.getIntence().getConfirmOrderInfo(orderID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView,disposable,true) {
                    @Override
                    public void onNext(String result) {
                        if (mContractView!=null)
                        {
                            mContractView.setConfirmOrderResults(result);
                        }
                    }
                });
    }

    @Override
    public void detch() {
        // Because of the null check, a second detch skips the dispose and only clears the view
        // again.
        if (disposable!=null)
        {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }
}
