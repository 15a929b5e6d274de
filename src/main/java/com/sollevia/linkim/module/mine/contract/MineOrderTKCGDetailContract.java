/*
 * Declares the same View and Presenter methods as MineOrderDFHDDetailContract and
 * MineOrderYWCDetailContract, with no action beyond loading goods and order info.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResOrderListInfo;
import com.sollevia.linkim.module.mine.entity.OrderDetailListEntity;

import java.util.List;

public class MineOrderTKCGDetailContract {
    public interface View extends BaseView<Presenter> {

        void setGoodsInfoData(List<OrderDetailListEntity> data);

        void setOrderInfo(ResOrderListInfo data);
    }

    public interface Presenter extends BasePresenter {
        void getGoodsInfo();

        /**
         * orderId is an int, while the cancel and confirm calls in the sibling contracts take a
         * String.
         */
        void getOrderInfo(int orderId);
    }
}
