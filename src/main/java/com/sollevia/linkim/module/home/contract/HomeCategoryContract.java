/*
 * Pairs the category screen's View and Presenter: getTypeData loads the category list and
 * getContentData loads the goods for one cate_id, each result delivered to its matching View list
 * setter.
 */
package com.sollevia.linkim.module.home.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.module.home.entity.CategoryContentEntity;
import com.sollevia.linkim.module.home.entity.CategoryTypeEntity;

import java.util.List;

public class HomeCategoryContract {
    public interface View extends BaseView<HomeCategoryContract.Presenter>{
        void setContentData(List<CategoryContentEntity> data);

        void setTypeData(List<CategoryTypeEntity> typeList);
    }
    public interface Presenter extends BasePresenter{
        void getTypeData();
        void getContentData(int cate_id);
    }

}
