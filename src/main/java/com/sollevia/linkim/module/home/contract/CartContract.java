/*
 * Pairs the cart screen's View and Presenter: Presenter calls start server requests, and their
 * outcomes come back through the View methods, including the full cart list with its checked
 * subset and the ResBuyResults returned by jiesuan.
 */
package com.sollevia.linkim.module.home.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.req.ReqCartDelete;
import com.sollevia.linkim.http.req.ReqCartJieSuan;
import com.sollevia.linkim.http.res.ResBuyResults;
import com.sollevia.linkim.module.home.entity.CartEntity;

import java.util.List;

public class CartContract {
    public interface View extends BaseView<CartContract.Presenter>{
        /**
         * CartPresenter puts the same CartEntity objects in both lists, so the second list is a
         * subset of the first.
         */
        void setCartData(List<CartEntity> data, List<CartEntity> mCheckedGoodsData);

        void setGoodsDeleteResults();

        void setbuyImmediately(ResBuyResults results);
    }
    public interface Presenter extends BasePresenter{
        void getCart();
        void cartGoodsNunChanged(int cart_id, int num);

        void cartGoodsCheck(int id);

        void cartGoodsDelete(ReqCartDelete reqCartDelete);

        void jiesuan(ReqCartJieSuan reqCartJieSuan);

        void cartGoodsDeleteSingle(int cart_id);
    }

}
