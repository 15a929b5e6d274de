/*
 * Pairs a Presenter that requests an SMS for a phone and submits a new pay password with a View
 * that gets String results back.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;

public class ChangedPayContract {
    public interface View extends BaseView<Presenter> {
        void setSmsBackTime(String str, boolean isEnble);

        void setPayPwdResults(String str);

        void setSms(String str);

    }

    public interface Presenter extends BasePresenter {
        void getSms(String phone);

        /**
         * All three arguments are Strings, so the compiler does not check their order.
         */
        void getPayPwd(String payPwd, String confirmPwd, String code);
    }
}
