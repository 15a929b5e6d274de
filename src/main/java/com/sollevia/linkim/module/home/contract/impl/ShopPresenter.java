/*
 * Supplies a ShopContract view with banners, categories and recommended goods. shopBaseInfo
 * fetches all three lists together with combineLatest and packs them as JSON strings into one map.
 * On the main thread it parses each string back and converts the response objects into the view's
 * entity types. getCategory and getRecommond instead build fixed local lists without any network
 * call, and they feed the same setCategory and setRecommond callbacks. detch releases the shared
 * CompositeDisposable and the view, after which callbacks skip the view.
 */
package com.sollevia.linkim.module.home.contract.impl;

import android.text.TextUtils;

import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResBanner;
import com.sollevia.linkim.http.res.ResCategory;
import com.sollevia.linkim.http.res.ResGoodsList;
import com.sollevia.linkim.module.home.contract.ShopContract;
import com.sollevia.linkim.module.home.entity.IndexCategoryEntity;
import com.sollevia.linkim.module.home.entity.IndexRecommondEntity;
import com.sollevia.linkim.utils.ParseUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopPresenter implements ShopContract.Presenter {

    private ShopContract.View mContractView;
    private CompositeDisposable disposable;
    /**
     * Paired by index with titles. getCategory loops over reses.length, so titles needs at least
     * as many entries; both arrays hold 10.
     */
    private int[] reses = {R.drawable.huawei, R.drawable.mi, R.drawable.vivo, R.drawable.nokia, R.drawable.oppo, R.drawable.iphone, R.drawable.lenovo, R.drawable.oneplus, R.drawable.samsung, R.drawable.ic_classfiy};
    private String[] titles = {"华为", "小米", "vivo", "诺基亚", "oppo", "iphone", "联想", "一加", "三星", "分类"};

    public ShopPresenter(ShopContract.View mContractView) {
        this.mContractView = mContractView;
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    @Override
    public void shopBaseInfo() {
        Observable<List<ResBanner>> first = Request.getIntence().getBanner();
        Observable<List<ResCategory>> second = Request.getIntence().getCategory();
        Observable<List<ResGoodsList>> third = Request.getIntence().getCategoryGoodsHome();
        // combineLatest emits only after each of the three sources has emitted at least once, and
        // emits again whenever any of them emits later. An error from any source ends the combined
        // stream.
        Observable.combineLatest(first, second, third, new Function3<List<ResBanner>, List<ResCategory>, List<ResGoodsList>, Map<String, String>>() {
            @Override
            public Map<String, String> apply(List<ResBanner> resBanners, List<ResCategory> resCategories, List<ResGoodsList> resGoodsList) throws Exception {
                // Each list becomes JSON under a fixed key so that the three results travel as one
                // Map<String, String>; onNext looks them up by the same keys.
                Map<String, String> map = new HashMap<>();
                map.put("banner", ParseUtil.toJson(resBanners));
                map.put("category", ParseUtil.toJson(resCategories));
                map.put("goods", ParseUtil.toJson(resGoodsList));
                return map;
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HttpObserver<Map<String, String>>(mContractView, disposable, true) {
            @Override
            public void onNext(Map<String, String> stringStringMap) {
                String banner = stringStringMap.get("banner");
                // Each section is handled on its own. A null or empty string skips only that
                // section, so the view can, for example, receive banners without categories.
                if (!TextUtils.isEmpty(banner)) {
                    List<ResBanner> bannerList = ParseUtil.parseArray(banner, ResBanner.class);
                    if (mContractView != null) {
                        mContractView.setBannerList(bannerList);
                    }
                }
                String category = stringStringMap.get("category");
                if (!TextUtils.isEmpty(category)) {
                    // Categories keep server order; cate_name, picture and cate_id become the
                    // entity's title, icon URL and id.
                    List<IndexCategoryEntity> list = new ArrayList<>();
                    List<ResCategory> datas = ParseUtil.parseArray(category, ResCategory.class);
                    for (int i = 0; i < datas.size(); i++) {
                        ResCategory resCategory = datas.get(i);
                        IndexCategoryEntity entity = new IndexCategoryEntity();
                        entity.setTitle(resCategory.getCate_name());
                        entity.setIconurl(resCategory.getPicture());
                        entity.setId(resCategory.getCate_id());
                        list.add(entity);
                    }
                    if (mContractView != null) {
                        mContractView.setCategory(list);
                    }
                }
                String goods = stringStringMap.get("goods");
                if (!TextUtils.isEmpty(goods)) {
                    // Each goods item becomes one entity, in order. Name maps to title,
                    // goods_title to spec and thumb to icon URL, and id, price and category id are
                    // carried over as well.
                    List<ResGoodsList> datas = ParseUtil.parseArray(goods, ResGoodsList.class);
                    List<IndexRecommondEntity> list = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        ResGoodsList goodsList = datas.get(i);
                        IndexRecommondEntity entity = new IndexRecommondEntity();
                        entity.setTitle(goodsList.getGoods_name());
                        entity.setSpec(goodsList.getGoods_title());
                        entity.setId(goodsList.getGoods_id());
                        entity.setIconurl(goodsList.getGoods_thumb());
                        entity.setPrice(goodsList.getGoods_price());
                        entity.setCate_id(goodsList.getCate_id());
                        list.add(entity);
                    }
                    if (mContractView != null) {
                        mContractView.setRecommond(list);
                    }
                }
            }
        });
    }

    @Override
    public void getCategory() {
        // Builds one entity per local icon and uses its index as the id, so ids run 0 to 9 and the
        // last entry uses ic_classfiy. It calls the same setCategory callback as shopBaseInfo.
        List<IndexCategoryEntity> list = new ArrayList<>();
        for (int i = 0; i < reses.length; i++) {
            IndexCategoryEntity entity = new IndexCategoryEntity();
            entity.setId(i);
            entity.setRes(reses[i]);
            entity.setTitle(titles[i]);
            list.add(entity);
        }
        if (mContractView != null) {
            mContractView.setCategory(list);
        }
    }

    @Override
    public void getRecommond() {
        // Creates ten entries with ids 0 to 9 that share fixed price, spec and title strings and
        // have no icon URL. No request is made; the list goes to the same setRecommond callback
        // that shopBaseInfo uses.
        List<IndexRecommondEntity> entities = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            IndexRecommondEntity entity = new IndexRecommondEntity();
            entity.setId(i);
            entity.setPrice("4999");
            entity.setSpec("6.5寸全面屏");
            entity.setTitle("华为HONOR/荣耀20I 3200万前置摄像逆光也清晰");
            entities.add(entity);
        }
        if (mContractView != null) {
            mContractView.setRecommond(entities);
        }
    }

    @Override
    public void detch() {
        // Disposing cancels the subscriptions added to the container, including the combined shop
        // request. The view is cleared afterwards, so onNext skips its setters.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }
}
