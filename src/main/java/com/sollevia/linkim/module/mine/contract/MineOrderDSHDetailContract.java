/*
 * Same order detail pair as MineOrderDFHDDetailContract, plus an order confirmation whose String
 * result the View gets through setConfirmOrderResults.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResOrderListInfo;
import com.sollevia.linkim.module.mine.entity.OrderDetailListEntity;

import java.util.List;

public class MineOrderDSHDetailContract {
    public interface View extends BaseView<Presenter> {

        void setGoodsInfoData(List<OrderDetailListEntity> data);

        void setOrderInfo(ResOrderListInfo data);

        void setConfirmOrderResults(String str);
    }

    public interface Presenter extends BasePresenter {
        void getGoodsInfo();

        void getOrderInfo(int orderId);

        /**
         * orderId is a String here but an int in getOrderInfo; OrderListContract.confirmOrder
         * takes the same String.
         */
        void confirmOrder(String orderId);
    }
}
