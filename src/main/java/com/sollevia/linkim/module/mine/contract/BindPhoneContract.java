package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;

public class BindPhoneContract {
    public interface View extends BaseView<Presenter> {

        void setSms();

        void setSmsBackTime(String str, boolean isEnble);

        void setLoginResults();

        void setThreeLoginError();
    }

    public interface Presenter extends BasePresenter {

        void getSms(String phone);

        /**
         * All five arguments are Strings, so a swapped order still compiles; phone comes before
         * code here.
         */
        void getThreeLogin(String openId, String nickname, String avatar, String phone, String code);
    }
}
