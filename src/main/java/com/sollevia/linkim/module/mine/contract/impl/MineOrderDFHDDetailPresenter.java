/*
 * Loads an order's detail by id for the MineOrderDFHDDetailContract view. The response is used
 * twice. Its order_goods list is mapped into OrderDetailListEntity rows, and the whole
 * ResOrderListInfo is also passed on. The request runs on the io scheduler and its results arrive
 * on the main thread. detch disposes the shared CompositeDisposable and clears the view.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResOrderListInfo;
import com.sollevia.linkim.module.mine.contract.MineOrderDFHDDetailContract;
import com.sollevia.linkim.module.mine.entity.OrderDetailListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情待收货请求逻辑曾
 */

public class MineOrderDFHDDetailPresenter implements MineOrderDFHDDetailContract.Presenter {

    private MineOrderDFHDDetailContract.View mContractView;
    private CompositeDisposable disposable;

    public MineOrderDFHDDetailPresenter(MineOrderDFHDDetailContract.View mContractView) {
        this.mContractView = mContractView;
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    @Override
    public void getOrderInfo(int orderId) {
        Request.getIntence().getOrderDetailInfo(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResOrderListInfo>(mContractView, disposable, true) {
                    @Override
                    public void onNext(ResOrderListInfo t) {

                        // Each goods bean becomes one row with its image, id, quantity, price,
                        // spec names and name. The rows keep the server's order.
                        List<OrderDetailListEntity> list = new ArrayList<>();

                        for (int i = 0; i < t.getOrder_goods().size(); i++) {
                            OrderDetailListEntity detailListEntity = new OrderDetailListEntity();

                            ResOrderListInfo.OrderGoodsBean goodsBean = t.getOrder_goods().get(i);

                            detailListEntity.setIconurl(goodsBean.getGoods_img());
                            detailListEntity.setId(goodsBean.getId());
                            detailListEntity.setNum(goodsBean.getNum());
                            detailListEntity.setPrice(goodsBean.getGoods_price());
                            detailListEntity.setSpec(goodsBean.getSpec_names());
                            detailListEntity.setTitle(goodsBean.getGoods_name());

                            list.add(detailListEntity);
                        }


                        // The goods rows are set before the order info, so the view gets the list
                        // first, and both share one null check.
                        if (mContractView != null) {
                            mContractView.setGoodsInfoData(list);
                            mContractView.setOrderInfo(t);
                        }
                    }
                });
    }

    /**
     * The body is empty; goods rows reach the view only through getOrderInfo.
     */
    @Override
    public void getGoodsInfo() {

    }

    @Override
    public void detch() {
        // The null check lets detch run more than once; the view is cleared so pending callbacks
        // skip it.
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }
}
