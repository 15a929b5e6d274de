/*
 * Pairs a Presenter whose getInvitationUrl takes no arguments with a View that receives the whole
 * ResInvationUrl object.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResInvationUrl;

public class MineInvitationContract {
    public interface View extends BaseView<Presenter> {

        void setInvitationUrl(ResInvationUrl data);
    }

    public interface Presenter extends BasePresenter {
        void getInvitationUrl();
    }
}
