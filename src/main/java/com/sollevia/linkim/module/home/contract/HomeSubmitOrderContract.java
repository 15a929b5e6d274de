/*
 * Pairs the order submission View and Presenter. The Presenter loads the default address, takes a
 * ResBuyResults for the goods list, submits the order and runs zhifu on an order_sn. Each step
 * reports to its own View method, with separate no-data callbacks for zhifu and address errors.
 */
package com.sollevia.linkim.module.home.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.req.ReqOrderSubmit;
import com.sollevia.linkim.http.res.ResBuyResults;
import com.sollevia.linkim.http.res.ResDefaultAddress;
import com.sollevia.linkim.http.res.ResRecharge;
import com.sollevia.linkim.http.res.ResZhifuResults;
import com.sollevia.linkim.module.mine.entity.OrderDetailListEntity;

import java.util.List;

public class HomeSubmitOrderContract {
    public interface View extends BaseView<HomeSubmitOrderContract.Presenter>{
        void setDefaultAddress(ResDefaultAddress addressData);
        void setGoodsInfoData(List<OrderDetailListEntity> data);

        /**
         * Submitting an order answers with ResRecharge, the same type RechargeContract's recharge
         * returns.
         */
        void setOrderSubmit(ResRecharge data);

        void setZhifuResults(ResZhifuResults data);

        void zhifuyue(String data);

        void setZhifuError();
        void setAddressError();
    }
    public interface Presenter extends BasePresenter{
        void getDefaultAddress();
        void getGoodsInfo(ResBuyResults data);

        void submitOrder(ReqOrderSubmit reqOrderSubmit);

        void zhifu(String order_sn, String pwd);

        /**
         * Overload of zhifu that also carries a pay_type; both take the order_sn as a String.
         */
        void zhifu(String order_sn, String pwd, String pay_type);
    }

}
