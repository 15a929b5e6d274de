/*
 * Pairs a Presenter with four requests, two of them by an int type, with a View that receives a
 * List of YHQEntity, a ResRecharge and a String result.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResRecharge;
import com.sollevia.linkim.module.mine.entity.YHQEntity;

import java.util.List;

public class YHQContract {
    public interface View extends BaseView<Presenter> {

        void setYHQ(List<YHQEntity> data);

        void zhifuresults(ResRecharge data);

        void rechargeResults(String str);
    }

    public interface Presenter extends BasePresenter {
        /**
         * type first, then num; both ints.
         */
        void getYHQ(int type, int num);

        /**
         * money is a String, not a number, and type is an int that comes after the two Strings.
         */
        void recharge(String phone, String money,int type);

        void zhifu(String paymentCode, String ordersSn, String vipId);

        void getTotalYHQ(int type);
    }
}
