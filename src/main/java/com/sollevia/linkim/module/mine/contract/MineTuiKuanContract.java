/*
 * Pairs a Presenter that takes oredrNo and reason, both Strings, with a View that receives a
 * String result.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;

public class MineTuiKuanContract {
    public interface View extends BaseView<Presenter> {

        void setTuikan(String str);
    }

    public interface Presenter extends BasePresenter {
        void getTuikuan(String oredrNo, String reason);
    }
}
