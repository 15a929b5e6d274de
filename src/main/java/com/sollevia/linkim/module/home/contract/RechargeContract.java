/*
 * Pairs the recharge View and Presenter: recharge sends a phone, an amount as a String and an
 * is_coupon int and gets a ResRecharge back. zhifu and zhifuyue act on an order_sn and answer
 * through zhifuresults or through zhifuyue with a message.
 */
package com.sollevia.linkim.module.home.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResRecharge;
import com.sollevia.linkim.http.res.ResZhifuResults;

public class RechargeContract {
    public interface View extends BaseView<RechargeContract.Presenter> {
        void rechargeResults(ResRecharge data);

        void zhifuresults(ResZhifuResults data);

        void zhifuyue(String msg);
    }

    public interface Presenter extends BasePresenter {
        void recharge(String phone, String money, int is_coupon);

        void zhifu(String order_sn, String pwd, String pay_type);
        void zhifuyue(String order_sn,String password);
    }

}
