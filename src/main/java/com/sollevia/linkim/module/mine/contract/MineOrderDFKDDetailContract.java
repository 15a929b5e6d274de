/*
 * Same order detail pair as MineOrderDFHDDetailContract, plus an order cancellation whose String
 * result the View gets through setCancleOrderResults.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResOrderListInfo;
import com.sollevia.linkim.module.mine.entity.OrderDetailListEntity;

import java.util.List;

public class MineOrderDFKDDetailContract {
    public interface View extends BaseView<Presenter> {

        void setGoodsInfoData(List<OrderDetailListEntity> data);

        void setOrderInfo(ResOrderListInfo data);

        void setCancleOrderResults(String str);
    }

    public interface Presenter extends BasePresenter {
        void getGoodsInfo();

        void getOrderInfo(int orderId);

        /**
         * orderId is a String here but an int in getOrderInfo, so the same id must be passed in
         * two types.
         */
        void cancleOrder(String orderId);
    }
}
