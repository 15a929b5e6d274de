/*
 * Pairs the search results View and Presenter: getSearchContent sends a key string, and the
 * results come back as a list of SearchResultsEntity through setSearchContentData.
 */
package com.sollevia.linkim.module.home.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.module.home.entity.SearchResultsEntity;

import java.util.List;

public class HomeSearchResultsContract {
    public interface View extends BaseView<HomeSearchResultsContract.Presenter>{
        void setSearchContentData(List<SearchResultsEntity> data);
    }
    public interface Presenter extends BasePresenter{
        void getSearchContent(String key);
    }

}
