/*
 * Pairs a paged order list with cancel, confirm and payment calls, and a View that receives the
 * list, two String results and a ResZhifuResults.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResZhifuResults;
import com.sollevia.linkim.module.mine.entity.OrderEntity;

import java.util.List;

public class OrderListContract {
    public interface View extends BaseView<Presenter> {

        void setOrderList(List<OrderEntity> data);

        void setConfirmOrderResults(String str);

        void setCancleOrderResults(String str);

        void setZhifuResults(ResZhifuResults data);
    }

    public interface Presenter extends BasePresenter {

        /**
         * id comes first, then page; both are ints, so a swapped call still compiles.
         */
        void getOrderList(int id, int page);

        void cancleOrder(String orderId);

        void confirmOrder(String orderId);

        /**
         * Same three Strings in the same order as MineVipIntrouceContract.zhifu; YHQContract.zhifu
         * names its three differently.
         */
        void zhifu(String no, String payPwd, String type);
    }
}
