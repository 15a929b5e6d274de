/*
 * Pairs the shop front View and Presenter. The Presenter has three request methods and the View
 * three list setters, for banners, index categories and recommendation entries; none of them
 * returns a value, so results reach the View only through these setter calls.
 */
package com.sollevia.linkim.module.home.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResBanner;
import com.sollevia.linkim.module.home.entity.IndexCategoryEntity;
import com.sollevia.linkim.module.home.entity.IndexRecommondEntity;

import java.util.List;

public class ShopContract {
    public interface View extends BaseView<ShopContract.Presenter> {
        void setBannerList(List<ResBanner> banners);

        void setCategory(List<IndexCategoryEntity> categorieEntities);

        void setRecommond(List<IndexRecommondEntity> recommondEntities);
    }

    public interface Presenter extends BasePresenter {
        void shopBaseInfo();

        void getCategory();

        void getRecommond();
    }
}
