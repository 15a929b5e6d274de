/*
 * Pairs a Presenter that loads CollectEntity items by int page and cancels one by goodsId with a
 * View that receives the list.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.module.mine.entity.CollectEntity;

import java.util.List;

public class MineCollectContract {
    public interface View extends BaseView<Presenter> {

        void setCollectData(List<CollectEntity> data);

        /**
         * Takes no argument, so the View is not told which goodsId was cancelled.
         */
        void setCancleCollect();
    }

    public interface Presenter extends BasePresenter {
        void getCollectData(int page);

        void cancleCollect(int goodsId);
    }
}
