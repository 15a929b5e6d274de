/*
 * Presenter for the order list screen. It pages orders from the server and flattens each response
 * into OrderEntity rows, and it also confirms, cancels and pays for orders. Every request runs on
 * the IO scheduler and reports on the main thread through an HttpObserver that shares the view and
 * one CompositeDisposable. Each order becomes a parent OrderEntity whose mData holds one child
 * OrderEntity per goods line, so the view receives a two-level list. detch disposes the composite
 * and nulls the view, and every callback checks the view before using it.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResOrderListInfo;
import com.sollevia.linkim.http.res.ResZhifuResults;
import com.sollevia.linkim.module.mine.contract.OrderListContract;
import com.sollevia.linkim.module.mine.entity.OrderEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderListPresenter implements OrderListContract.Presenter{
    
    private OrderListContract.View mContractView;
    private CompositeDisposable disposable;
    
    public OrderListPresenter(OrderListContract.View view) {
        mContractView = view;
        disposable = new CompositeDisposable();
    }
    
    @Override
    public void getOrderList(int id,int page) {
        // id is the filter sent to the server and, when non-zero, also the type given to every
        // row. page is passed through unchanged. The whole page is converted before the view is
        // called once.
        Request.getIntence().getOrderListInfo(id,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List<ResOrderListInfo>>(mContractView,disposable,false) {
                    @Override
                    public void onNext(List<ResOrderListInfo> listInfos) {
                        List<OrderEntity> datas = new ArrayList<>();
                        for (int i = 0; i < listInfos.size(); i++) {
                            ResOrderListInfo orderListInfo = listInfos.get(i);
                            OrderEntity entity = new OrderEntity();
                            entity.setId(orderListInfo.getId());
                            entity.setGoodsnum(orderListInfo.getNum());
                            // With id 0, the row type is the order's own status plus one, so
                            // status 2 gives type 3. With any other id, every row takes id as its
                            // type whatever its status.
                            if (id == 0) {
                                entity.setType(orderListInfo.getStatus() + 1);
                            }else {
                                entity.setType(id);
                            }
                            // The order's oid is stored both as the order number and as oid.
                            entity.setOrderno(orderListInfo.getOid());
                            entity.setYunfeiprice(orderListInfo.getFreight_money());
                            entity.setOrderprice(orderListInfo.getPay_money());
                            entity.setOid(orderListInfo.getOid());
                            entity.setRet_status(orderListInfo.getRet_status());
                            entity.setStatus(orderListInfo.getStatus());
                            entity.setStatusstr(orderListInfo.getStatus_name());
                            // Built even when order_goods is null, so mData ends up an empty list
                            // rather than null.
                            List<OrderEntity> subDatas = new ArrayList<>();
                            if (orderListInfo.getOrder_goods() != null) {
                                for (int j = 0; j < orderListInfo.getOrder_goods().size(); j++) {
                                    ResOrderListInfo.OrderGoodsBean goodsBean = orderListInfo.getOrder_goods().get(j);
                                    // The parent row's title is the first goods name. An order
                                    // with no goods gets no title.
                                    if (j == 0) {
                                        entity.setTitle(goodsBean.getGoods_name());
                                    }
                                    // Child rows reuse OrderEntity but fill only the icon, title,
                                    // spec, price and quantity fields.
                                    OrderEntity subEntity = new OrderEntity();
                                    subEntity.setIconurl(goodsBean.getGoods_img());
                                    subEntity.setTitle(goodsBean.getGoods_name());
                                    subEntity.setSpec(goodsBean.getSpec_names());
                                    subEntity.setPrice(goodsBean.getGoods_price());
                                    subEntity.setGoodsnum(goodsBean.getNum());
                                    subDatas.add(subEntity);
                                }
                            }
                            entity.setmData(subDatas);
                            datas.add(entity);
                        }
                        if (mContractView != null) {
                            mContractView.setOrderList(datas);
                        }
                    }
                });
    }
    
    @Override
    public void confirmOrder(String orderId) {
        // The server's string reply is passed to the view as it is.
        Request.getIntence().getConfirmOrderInfo(orderId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HttpObserver<String>(mContractView,disposable,true) {
            @Override
            public void onNext(String data) {
                if (mContractView != null) {
                    mContractView.setConfirmOrderResults(data);
                }
            }
        });
    }
    
    @Override
    public void cancleOrder(String orderId) {
        // Same flow as confirmOrder, with the cancel endpoint and its own view callback.
        Request.getIntence().getCancleOrderInfo(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView,disposable,true) {
                    @Override
                    public void onNext(String data) {
                        if (mContractView != null) {
                            mContractView.setCancleOrderResults(data);
                        }
                    }
                });
    }
    
    @Override
    public void zhifu(String orderNo, String payPwd, String payType) {
        // Order number, pay password and pay type are forwarded unchanged, and the payment result
        // goes to the view.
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
        // The null check lets detch run more than once. The view is cleared afterwards so
        // in-flight callbacks skip their view calls.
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
