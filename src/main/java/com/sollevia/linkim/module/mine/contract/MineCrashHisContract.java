/*
 * Pairs a Presenter whose getShouyiDetail takes no arguments with a View that receives a List of
 * ShouyiDetailEntity; MineShouyiDetailContract declares the same two signatures.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.module.mine.entity.ShouyiDetailEntity;

import java.util.List;

public class MineCrashHisContract {
    public interface View extends BaseView<Presenter> {

        void setShouyiDetailData(List<ShouyiDetailEntity> data);
    }

    public interface Presenter extends BasePresenter {
        void getShouyiDetail();
    }
}
