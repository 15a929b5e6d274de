/*
 * Unlike the other contracts, the outer type is an interface that extends BasePresenter, and its
 * nested View declares no methods of its own.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;

public interface MineKanjiaListContract extends BasePresenter {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {
        void getKanjiaListData(int id);
    }
}
