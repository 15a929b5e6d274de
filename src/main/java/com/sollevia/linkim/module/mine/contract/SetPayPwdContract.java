package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;

public class SetPayPwdContract {
    public interface View extends BaseView<Presenter> {

        void setPayPwdResults(String str);
    }

    public interface Presenter extends BasePresenter {
        /**
         * Unlike ChangedPayContract, no code is passed, only the password and its confirmation.
         */
        void getPayPwd(String payPwd, String confirmPwd);
    }
}
