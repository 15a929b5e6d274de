/*
 * Pairs the mine screen's View and Presenter: the Presenter requests the invitation URL, the YHQ
 * info and the user info, and each result comes back through the View setter that takes its
 * response type.
 */
package com.sollevia.linkim.module.home.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResInvationUrl;
import com.sollevia.linkim.http.res.ResUserInfo;
import com.sollevia.linkim.http.res.ResYHQ;

public class MineContract {
    public interface View extends BaseView<MineContract.Presenter>{
        void setInvitationUrl(ResInvationUrl data);

        void setYHQ(ResYHQ data);

        void setUserInfo(ResUserInfo data);
    }
    public interface Presenter extends BasePresenter{
        void getInvitationUrl();
        void getYHQInfo();
        void getUserInfo();
        void getWxPicImg();

    }
}
