/*
 * Runs a goods search by title and turns the result rows into SearchResultsEntity items for the
 * view. The request runs on the io scheduler and is observed on the main thread through an
 * HttpObserver that also receives the view and the presenter's CompositeDisposable. detch disposes
 * that disposable and nulls the view, after which onNext skips the view update.
 */
package com.sollevia.linkim.module.home.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResSearch;
import com.sollevia.linkim.module.home.contract.HomeSearchResultsContract;
import com.sollevia.linkim.module.home.entity.SearchResultsEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchResultsPresenter implements HomeSearchResultsContract.Presenter {

    private HomeSearchResultsContract.View mContractView;
    private CompositeDisposable disposable;

    public HomeSearchResultsPresenter(HomeSearchResultsContract.View contractView) {
        mContractView = contractView;
        disposable = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    /**
     * Sends the search text as given and builds the observer with false as its third argument, the
     * same as the collect-status and bargain-rule lookups use.
     */
    @Override
    public void getSearchContent(String title) {
        Request.getIntence().getSearchGoodsList(title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List<ResSearch>>(mContractView, disposable, false) {
                    @Override
                    public void onNext(List<ResSearch> resSearches) {
                        // Copies each row field by field in response order: goods_name becomes the
                        // title, goods_title the spec, goods_thumb the icon URL, and id, price and
                        // cate_id carry over; an empty response still reaches the view as an empty
                        // list.
                        List<SearchResultsEntity> list = new ArrayList<>();
                        for (int i = 0; i < resSearches.size(); i++) {
                            ResSearch resSearch = resSearches.get(i);
                            SearchResultsEntity en = new SearchResultsEntity();
                            en.setTitle(resSearch.getGoods_name());
                            en.setSpec(resSearch.getGoods_title());
                            en.setId(resSearch.getGoods_id());
                            en.setPrice(resSearch.getGoods_price());
                            en.setIconurl(resSearch.getGoods_thumb());
                            en.setCate_id(resSearch.getCate_id());
                            list.add(en);
                        }
                        if (mContractView != null) {
                            mContractView.setSearchContentData(list);
                        }
                    }
                });
    }

    /**
     * Disposes the subscription set and nulls it and the view; a second call skips the dispose
     * step because of the null check.
     */
    @Override
    public void detch() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }


}
