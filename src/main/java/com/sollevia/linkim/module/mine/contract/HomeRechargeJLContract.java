/*
 * Pairs a Presenter that fetches one page of ResRechargeJiLu records by int page with a View that
 * receives them as a List.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResRechargeJiLu;

import java.util.List;

public class HomeRechargeJLContract {
    public interface View extends BaseView<Presenter> {

        void setRechargeJiLu(List<ResRechargeJiLu> data);
    }

    public interface Presenter extends BasePresenter {
        void getRechargeJiLu(int page);
    }
}
