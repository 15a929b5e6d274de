/*
 * Pairs a home View and Presenter in which the Presenter has a single getBaseInfo request and the
 * View two setters, one for a ResAbout record and one for a ResMsg list.
 */
package com.sollevia.linkim.module.home.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResAbout;
import com.sollevia.linkim.http.res.ResMsg;

import java.util.List;

public class HomeContract {
    public interface View extends BaseView<HomeContract.Presenter>{
        void setAboutInfo(ResAbout mAboutInfo);

        void setResMsgInfo(List<ResMsg> resMsgList);
    }
    public interface Presenter extends BasePresenter{
        void getBaseInfo();
    }

}
