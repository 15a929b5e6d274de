/*
 * Pairs a View that receives an about text as a String with a Presenter whose getAbout takes no
 * arguments.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;

public class AboutContract {
    public interface View extends BaseView<Presenter> {

        void setAbout(String about);

    }

    public interface Presenter extends BasePresenter {
        void getAbout();
    }
}
