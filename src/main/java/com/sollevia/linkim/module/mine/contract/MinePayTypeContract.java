package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResZhifuResults;

public class MinePayTypeContract {
    public interface View extends BaseView<Presenter> {

        void setZhifuResults(ResZhifuResults data);

        void setzhifuyue(String str);
    }

    public interface Presenter extends BasePresenter {
        void zhifu(String orderNo, String payPwd);

        /**
         * Overload adding zhifuType; the two-argument form pays from the balance, and the call picks
         * one by argument count.
         */
        void zhifu(String orderNo, String payPwd, String zhifuType);
    }
}
