/*
 * Pairs the registration presenter, which requests SMS codes and registers with or without an
 * invite code, with the view callbacks it reports to.
 */
package com.sollevia.linkim.module.login.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;

public class RegisterContract {

    public interface Presenter extends BasePresenter{

        void registerWithInviteCode(String tel, String pwd, String rePwd, String sms, String inviteCode);

        void register(String tel, String pwd, String rePwd, String sms);

        void getSms(String tel);
    }

    public interface View extends BaseView<Presenter>{

        /**
         * result is the string the register request emits, passed on unchanged by
         * RegisterPresenter.
         */
        void setRegisterResults(String result);

        void setSms();

        void setSmsBackTime(String time,boolean enabled);
    }
}
