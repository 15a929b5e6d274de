/*
 * Loads the category screen's data for HomeCategoryContract. getTypeData turns the category
 * response into id and name pairs for setTypeData, and getContentData turns one category's goods
 * into CategoryContentEntity rows for setContentData. Both run the request on the RxJava IO
 * scheduler, observe on the Android main thread and use an HttpObserver holding the view and the
 * shared CompositeDisposable. detch disposes that composite and clears the view, which both
 * callbacks check before delivering.
 */
package com.sollevia.linkim.module.home.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResCategory;
import com.sollevia.linkim.http.res.ResGoodsList;
import com.sollevia.linkim.module.home.contract.HomeCategoryContract;
import com.sollevia.linkim.module.home.entity.CategoryContentEntity;
import com.sollevia.linkim.module.home.entity.CategoryTypeEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryPresenter implements HomeCategoryContract.Presenter {
    private String[] titles = {"华为", "小米", "vivo", "诺基亚", "oppo", "iphone",
            "联想", "一加", "三星", "......"};
    private HomeCategoryContract.View mContractView;
    private CompositeDisposable disposable;
    public HomeCategoryPresenter(HomeCategoryContract.View contractView){
        this.mContractView = contractView;
        disposable = new CompositeDisposable();
    }

    /**
     * Disposes the composite and clears the view; the null check makes a repeated call harmless
     * for the disposable.
     */
    @Override
    public void detch() {

        if (disposable != null) {
            disposable.dispose();
            this.disposable = null;
        }
        mContractView = null;
    }

    /**
     * start does no work; data loads only through getTypeData and getContentData.
     */
    @Override
    public void start() {
    }

    @Override
    public void getTypeData() {
        Request.getIntence().getCategory()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List<ResCategory>>(mContractView,disposable,true){
                    @Override
                    public void onNext(List<ResCategory> catetory) {
                        List<CategoryTypeEntity> typeList = new ArrayList<>();
                        // One entity per category in response order; an empty response still
                        // reaches setTypeData as an empty list.
                        for(int i = 0;i<catetory.size();i++){
                            ResCategory data = catetory.get(i);
                            CategoryTypeEntity entity = new CategoryTypeEntity();
                            // id holds the category's cate_id, the same kind of value
                            // getContentData takes.
                            entity.setId(data.getCate_id());
                            entity.setType(data.getCate_name());
                            typeList.add(entity);
                         }
                        // The if guards only the next statement and skips delivery when detch ran
                        // before the response.
                        if (mContractView != null)
                        mContractView.setTypeData(typeList);
                    }
                });
    }

    @Override
    public void getContentData(int cate_id) {
        Request.getIntence().getCategoryGoods(cate_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List<ResGoodsList>>(mContractView,disposable,false) {
                    @Override
                    public void onNext(List<ResGoodsList> content) {
                        List<CategoryContentEntity> contentList = new ArrayList<>();
                        // Each goods item maps to one entity, keeping its own cate_id and goods
                        // id.
                        for (int i=0;i<content.size();i++){
                            ResGoodsList goods = content.get(i);
                            CategoryContentEntity entity = new CategoryContentEntity();
                            entity.setPrice(goods.getGoods_price());
                            entity.setTitle(goods.getGoods_name());
                            // The entity's spec field takes the goods title, while the goods name
                            // goes into title.
                            entity.setSpec(goods.getGoods_title());
                            entity.setIconurl(goods.getGoods_thumb());
                            entity.setId(goods.getGoods_id());
                            entity.setCate_id(goods.getCate_id());
                            contentList.add(entity);
                        }
                        // Same guard as in getTypeData: no delivery after detch has cleared the
                        // view.
                        if (mContractView!=null)
                        mContractView.setContentData(contentList);
                    }
                });

    }
}
