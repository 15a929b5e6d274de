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
         * Six Strings in a different order from BindPhoneContract.getThreeLogin: openId twice, no
         * gender, loginPwd last.
         */
        void getThreeLogin(String openId, String openId1, String nickname, String avatar, String unionId, String loginPwd);

        void getSms(String phone);
    }
}
