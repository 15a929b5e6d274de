package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;

public class SetLoginPwdContract {
    public interface View extends BaseView<Presenter> {

        void setSmsBackTime(String str, boolean isEnble);

        void setSms();

        void setLoginResults();
    }

    public interface Presenter extends BasePresenter {

        /**
         * Six Strings in a different order from BindPhoneContract.getThreeLogin: password and phone
         * before nickname, code last.
         */
        void getThreeLogin(String openId, String password, String phone, String nickname, String avatar, String code);

        void getSms(String phone);
    }
}
