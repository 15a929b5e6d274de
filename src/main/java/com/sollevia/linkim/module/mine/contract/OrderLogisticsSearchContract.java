/*
 * Pairs a Presenter that looks up entries by a String orderNumber with a View that receives them
 * as a List of OrderLogisticsEntity.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.module.mine.entity.OrderLogisticsEntity;

import java.util.List;

public class OrderLogisticsSearchContract {
    public interface View extends BaseView<Presenter> {

        void setLogisticsListData(List<OrderLogisticsEntity> data);
    }

    public interface Presenter extends BasePresenter {
        void getLogisticsListData(String orderNumber);
    }
}
