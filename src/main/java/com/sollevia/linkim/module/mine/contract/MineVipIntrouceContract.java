/*
 * Pairs a Presenter that loads VipIntroduceEntity items, starts buyVip, reads user info and pays,
 * with a View that receives each result through its own setter.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResVipBuy;
import com.sollevia.linkim.http.res.ResZhifuResults;
import com.sollevia.linkim.module.mine.entity.VipIntroduceEntity;

import java.util.List;

public class MineVipIntrouceContract {
    public interface View extends BaseView<Presenter> {

        void setVipIntroduceData(List<VipIntroduceEntity> data);

        void setBuyVip(ResVipBuy data);

        void setZhifuResults(ResZhifuResults data);

        /**
         * No Presenter method shares its name, and getUserInfo is the only request without a
         * setter of matching name.
         */
        void setNianfeiMoney(String data);
    }

    public interface Presenter extends BasePresenter {
        void getVipIntroduceData();

        void buyVip();

        void getUserInfo();

        /**
         * Three Strings in the order no, payPwd, type, as in OrderListContract; YHQContract.zhifu
         * takes its three in another order.
         */
        void zhifu(String no, String payPwd, String type);
    }
}
