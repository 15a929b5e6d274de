/*
 * Pairs the login presenter, which takes SMS-code, password, SMS-request and third-party login
 * calls, with the view callbacks it reports to.
 */
package com.sollevia.linkim.module.login.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;

public class LoginContract {

    public interface Presenter extends BasePresenter{
        void getSmsLogin(String tel, String sms);

        void getPwdLogin(String username, String pwd);

        void getSms(String tel);

        void getThreeLogin(String openid, String nickname, String head);
    }

    public interface View extends BaseView<Presenter>{
        void setLoginResults();

        void setSms();

        /**
         * LoginPresenter passes the remaining seconds with enabled false, then a label with
         * enabled true once the count ends.
         */
        void setSmsBackTime(String time, boolean enabled);

        void setThreeLoginError();
    }
}
