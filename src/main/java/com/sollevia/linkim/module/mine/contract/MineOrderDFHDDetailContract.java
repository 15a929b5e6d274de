/*
 * Pairs a Presenter that loads an order by int orderId, and its goods, with a View that receives
 * the goods list and the ResOrderListInfo separately.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResOrderListInfo;
import com.sollevia.linkim.module.mine.entity.OrderDetailListEntity;

import java.util.List;

public class MineOrderDFHDDetailContract {
    public interface View extends BaseView<Presenter> {

        void setGoodsInfoData(List<OrderDetailListEntity> data);

        void setOrderInfo(ResOrderListInfo data);
    }

    public interface Presenter extends BasePresenter {
        /**
         * Takes no orderId, unlike getOrderInfo, so the call does not name an order.
         */
        void getGoodsInfo();

        void getOrderInfo(int orderId);
    }
}
