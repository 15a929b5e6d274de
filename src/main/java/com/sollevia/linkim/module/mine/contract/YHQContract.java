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
         * page first, then type; both ints.
         */
        void getYHQ(int page, int type);

        void recharge(String money, String payType,int type);

        /**
         * Order paymentCode, ordersSn, vipId differs from the other zhifu methods; all are
         * Strings, so mismatches compile.
         */
        void zhifu(String paymentCode, String ordersSn, String vipId);

        void getTotalYHQ(int type);
    }
}
