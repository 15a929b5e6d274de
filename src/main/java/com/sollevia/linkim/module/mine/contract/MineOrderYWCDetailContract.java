/*
 * Pairs loading an order by int orderId, and its goods, with a View that takes the goods list and
 * ResOrderListInfo apart; nothing here changes the order.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResOrderListInfo;
import com.sollevia.linkim.module.mine.entity.OrderDetailListEntity;

import java.util.List;

public class MineOrderYWCDetailContract {
    public interface View extends BaseView<Presenter> {

        void setGoodsInfoData(List<OrderDetailListEntity> data);

        void setOrderInfo(ResOrderListInfo data);
    }

    public interface Presenter extends BasePresenter {
        void getGoodsInfo();

        void getOrderInfo(int orderId);
    }
}
