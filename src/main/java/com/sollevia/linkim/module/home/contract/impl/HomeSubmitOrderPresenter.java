/*
 * Backs the order submission screen: it turns a purchase result into order rows, loads the default
 * address, submits the order and pays it. Each network method runs a Request call on the io
 * scheduler, observes on the main thread and reports through an HttpObserver given the view and a
 * shared CompositeDisposable; getGoodsInfo alone works synchronously on data it is handed. Both
 * payment variants override errorMsg so that a failed payment also reaches the view. detch
 * disposes the disposable and nulls the view, which the callbacks check before each update.
 */
package com.sollevia.linkim.module.home.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.req.ReqOrderSubmit;
import com.sollevia.linkim.http.res.ResBuyResults;
import com.sollevia.linkim.http.res.ResDefaultAddress;
import com.sollevia.linkim.http.res.ResRecharge;
import com.sollevia.linkim.http.res.ResZhifuResults;
import com.sollevia.linkim.module.home.contract.HomeSubmitOrderContract;
import com.sollevia.linkim.module.mine.entity.OrderDetailListEntity;
import com.sollevia.linkim.utils.ParseUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeSubmitOrderPresenter implements HomeSubmitOrderContract.Presenter {

    private HomeSubmitOrderContract.View mContractView;
    private CompositeDisposable disposable;

    public HomeSubmitOrderPresenter(HomeSubmitOrderContract.View contractView) {
        mContractView = contractView;
        disposable = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    /**
     * Builds the order rows without any request: each goods entry in the purchase result becomes
     * an OrderDetailListEntity, and the list goes to the view before this method returns.
     */
    @Override
    public void getGoodsInfo(ResBuyResults resBuyResults) {
        List<OrderDetailListEntity> list = new ArrayList<>();
        for (int i = 0; i < resBuyResults.getGoods().size(); i++) {
            OrderDetailListEntity en = new OrderDetailListEntity();
            ResBuyResults.GoodsBean bean = resBuyResults.getGoods().get(i);
            // The row id comes from the entry's uid, while goods_id is stored separately below
            // along with cart_id and goods_spec_id.
            en.setId(bean.getUid());
            en.setTitle(bean.getGoods_name());

            // The spec text is the pieces of spec_val_str joined with no separator, e.g. ["Red",
            // "64G"] becomes "Red64G"; an empty list leaves it empty.
            String spec = "";
            for (int j = 0; j < bean.getSpec_val_str().size(); j++) {
                spec += bean.getSpec_val_str().get(j);
            }
            en.setSpec(spec);
            en.setIconurl(bean.getGoods_thumb());
            en.setPrice(bean.getSpec_price());
            en.setNum(bean.getCart_num());
            en.setCart_id(bean.getCart_id());
            en.setGoods_id(bean.getGoods_id());
            en.setGoods_spec_id(bean.getGoods_spec_id());
            list.add(en);

        }
        if (mContractView != null) {
            mContractView.setGoodsInfoData(list);
        }

    }

    /**
     * The address arrives as a raw String so its shape can be checked before it is parsed.
     */
    @Override
    public void getDefaultAddress() {
        Request.getIntence().getDefaultAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView, disposable, true) {
                    @Override
                    public void onNext(String json) {
                        // A body of exactly [] means there is no default address and the view gets
                        // setAddressError; any other body is parsed as a single ResDefaultAddress
                        // object.
                        if ("[]".equals(json)) {
                            if (mContractView != null) {
                                mContractView.setAddressError();
                            }
                        } else {
                            if (mContractView != null) {
                                // Parsing happens only while the view is still present, so no
                                // parse work is done after detch.
                                ResDefaultAddress resDefaultAddress = ParseUtil.parseObject(json, ResDefaultAddress.class);
                                mContractView.setDefaultAddress(resDefaultAddress);
                            }
                        }
                    }
                });

    }

    /**
     * Submits the prepared order request and forwards the ResRecharge reply to the view unchanged.
     */
    @Override
    public void submitOrder(ReqOrderSubmit reqOrderSubmit) {
        Request.getIntence().getOrderSubmit(reqOrderSubmit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResRecharge>(mContractView, disposable, true) {
                    @Override
                    public void onNext(ResRecharge resRecharge) {
                        if (mContractView != null) {
                            mContractView.setOrderSubmit(resRecharge);
                        }
                    }
                });
    }


    /**
     * Pays an order with a password and a payment type; a successful reply arrives as
     * ResZhifuResults and goes to setZhifuResults.
     */
    @Override
    public void zhifu(String orderId, String pass, String payType) {
        Request.getIntence().getZhifu(orderId, pass, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResZhifuResults>(mContractView, disposable, true) {
                    @Override
                    public void onNext(ResZhifuResults resZhifuResults) {
                        if (mContractView != null) {
                            mContractView.setZhifuResults(resZhifuResults);
                        }
                    }

                    // super.errorMsg runs first so the observer's own error handling is kept, then
                    // the view is told through setZhifuError that the payment failed.
                    @Override
                    protected void errorMsg(String errorMsg) {
                        super.errorMsg(errorMsg);
                        if (mContractView != null) {
                            mContractView.setZhifuError();
                        }
                    }
                });
    }

    /**
     * Overload with no payment type; its reply is a plain String passed to zhifuyue, while a
     * failure goes to the same setZhifuError as the three-argument variant.
     */
    @Override
    public void zhifu(String orderId, String pass) {
        Request.getIntence().getZhifu(orderId, pass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView, disposable, true) {
                    @Override
                    public void onNext(String s) {
                        if (mContractView != null) {
                            mContractView.zhifuyue(s);
                        }
                    }

                    @Override
                    protected void errorMsg(String errorMsg) {
                        super.errorMsg(errorMsg);
                        if (mContractView != null) {
                            mContractView.setZhifuError();
                        }
                    }
                });

    }

    /**
     * Disposes the subscription set and nulls it and the view; the null check makes a repeated
     * detch skip the dispose step.
     */
    @Override
    public void detch() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }


}
