package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResYHQ;

public class MineYHQContract {
    public interface View extends BaseView<Presenter> {

        void setYHQ(ResYHQ data);
    }

    public interface Presenter extends BasePresenter {
        /**
         * Takes no arguments, unlike YHQContract.getYHQ, which takes a type and a count.
         */
        void getYHQ();
    }
}
