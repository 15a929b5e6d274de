/*
 * Presenter for an order detail screen. getOrderInfo loads an order through Request on an io
 * thread, switches to the Android main thread, copies each ordered item into an
 * OrderDetailListEntity, and gives the view the list followed by the whole reply. getGoodsInfo
 * supplies two locally built fixed entries instead. Requests share one CompositeDisposable passed
 * to HttpObserver with the view, and detch disposes it and drops the view.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResOrderListInfo;
import com.sollevia.linkim.module.mine.contract.MineOrderTKCGDetailContract;
import com.sollevia.linkim.module.mine.entity.OrderDetailListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MineOrderTKCGDetailPresenter implements MineOrderTKCGDetailContract.Presenter {
    /**
     * Cleared by detch. The null checks before each view call rely on this field being cleared.
     */
    private MineOrderTKCGDetailContract.View mContractView;
    /**
     * Shared by every request this presenter starts, and set to null by detch.
     */
    private CompositeDisposable disposable;

    public MineOrderTKCGDetailPresenter(MineOrderTKCGDetailContract.View view) {
        this.mContractView = view;
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    @Override
    public void getGoodsInfo() {
        List<OrderDetailListEntity> data = new ArrayList<>();
        // Always yields two entries, with ids 0 and 1, quantity 2, price "1999" and identical
        // fixed spec and title text.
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
    public void getOrderInfo(int orderID) {
        // Request.getIntence is the entry point for the HTTP call. The observer receives the view,
        // the shared disposable and true.
        Request.getIntence().getOrderDetailInfo(orderID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResOrderListInfo>(mContractView,disposable,true) {
                    @Override
                    public void onNext(ResOrderListInfo resOrderListInfo) {
                        List<OrderDetailListEntity> data = new ArrayList<>();
                        // The mapping copies image, id, quantity, price, spec names and goods
                        // name, one entity per item in reply order. No items means an empty list
                        // is still sent.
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
                            // setGoodsInfoData is called before setOrderInfo, and only when the
                            // view is still attached.
                            mContractView.setGoodsInfoData(data);
                            mContractView.setOrderInfo(resOrderListInfo);
                        }
                    }
                });
    }

    @Override
    public void detch() {
        // detch can be called more than once. After the first call, disposable is null and only
        // the view reference is cleared again.
        if (disposable!=null)
        {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }
}
