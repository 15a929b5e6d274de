package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;

public class ChangedPwdContract {
    public interface View extends BaseView<Presenter> {
        void setSmsBackTime(String str, boolean isEnble);

        void setPayPwdResults(String str);

        void setSms(String str);
    }

    public interface Presenter extends BasePresenter {
        void getSms(String phone);

        /**
         * Same shape as ChangedPayContract.getPayPwd, but the first argument is loginPwd; the
         * order is new password, confirmation, code.
         */
        void getPayPwd(String loginPwd, String confirmPwd, String code);
    }
}
