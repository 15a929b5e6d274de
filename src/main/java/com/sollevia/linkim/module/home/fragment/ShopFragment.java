/*
 * Shows a shop home screen made of a banner carousel, a five-column grid of categories and a
 * vertical list of recommended goods, all inside a scroll view whose top search bar changes
 * background with the scroll offset. initView builds both adapters, initData asks the presenter
 * for data, and initEvent attaches item, category and scroll listeners to those adapters and
 * views. Lists arrive through the ShopContract.View setters, which feed the adapters and the
 * banner. Taps on items, banner pages and the search bar open other activities, while the tip view
 * posts an event on RxBus2.
 */
package com.sollevia.linkim.module.home.fragment;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.entity.RxBusRechargeEntity;
import com.sollevia.linkim.framework.BaseFragment;
import com.sollevia.linkim.http.res.ResBanner;
import com.sollevia.linkim.module.home.HomeCategoryActivity;
import com.sollevia.linkim.module.home.HomeGoodsDetailActivity;
import com.sollevia.linkim.module.home.HomeSearchActivity;
import com.sollevia.linkim.module.home.adpter.CategoryAdpter;
import com.sollevia.linkim.module.home.adpter.RecommondAdpter;
import com.sollevia.linkim.module.home.contract.ShopContract;
import com.sollevia.linkim.module.home.contract.impl.ShopPresenter;
import com.sollevia.linkim.module.home.entity.IndexCategoryEntity;
import com.sollevia.linkim.module.home.entity.IndexRecommondEntity;
import com.sollevia.linkim.utils.DpUtils;
import com.sollevia.linkim.utils.RxBus2;
import com.sollevia.linkim.weight.ObservableScrollView;
import com.sollevia.linkim.weight.banner.BannerHolder;
import com.sollevia.linkim.weight.banner.MZBannerView;
import com.sollevia.linkim.weight.banner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment
        extends BaseFragment<ShopContract.Presenter>
        implements ShopContract.View {
    @BindView(R.id.mz_banner)
    MZBannerView<String> mBannerView;
    @BindView(R.id.shop_category_recy)
    RecyclerView mCategoryRecy;
    @BindView(R.id.shop_recommond_recy)
    RecyclerView mRecommondRecy;
    @BindView(R.id.scrollview)
    ObservableScrollView mScrollView;
    @BindView(R.id.shop_search_lin)
    LinearLayout mSearchLin;

    /**
     * Created in initView; initEvent and the setters dereference them, so they must not run before
     * initView.
     */
    CategoryAdpter mAdp;
    RecommondAdpter mRecommondAdp;

    /**
     * Scroll distance in pixels, converted from 72 dp, over which the search bar's background
     * fades in.
     */
    private int lastHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView(View view) {
        mAdp = new CategoryAdpter(getHolderActivity());
        mCategoryRecy.setLayoutManager(new GridLayoutManager(getHolderActivity(), 5));
        // Nested scrolling is off for both lists so the outer ObservableScrollView does the
        // scrolling and reports the offsets that drive the fade listener.
        mCategoryRecy.setNestedScrollingEnabled(false);
        mCategoryRecy.setAdapter(mAdp);

        mRecommondAdp = new RecommondAdpter(getHolderActivity());
        mRecommondRecy.setNestedScrollingEnabled(false);
        mRecommondRecy.setLayoutManager(new LinearLayoutManager(getHolderActivity()));
        mRecommondRecy.setAdapter(mRecommondAdp);

        lastHeight = DpUtils.dp2px(72);
    }

    @Override
    protected void initData() {
        mPresenter.shopBaseInfo();
        mPresenter.getRecommond();
    }

    @Override
    protected void initEvent() {
        mRecommondAdp.setRecommondListener(new RecommondAdpter.RecommondListener() {
            @Override
            public void onItemClick(IndexRecommondEntity entity) {
                HomeGoodsDetailActivity.start(getHolderActivity(), entity.getId());
            }
        });

        mAdp.setCategoryListener(new CategoryAdpter.CategoryListener() {
            @Override
            public void onItemClick(IndexCategoryEntity entity) {
                // Matches the extra entry appended in setCategory by its title rather than its id,
                // so that entry opens the category screen without an id while real categories pass
                // their own; a server category with the same title would take this branch too.
                if ("分类".equals(entity.getTitle())) {
                    HomeCategoryActivity.start(getHolderActivity());
                } else {
                    HomeCategoryActivity.start(getHolderActivity(), entity.getId());
                }
            }
        });

        // Fades the search bar in while scrolling through the first lastHeight pixels
        mScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Three bands: at or above the top the background is cleared, within the first
                // lastHeight pixels a red tint grows in alpha, and from lastHeight onward the
                // gradient drawable is used.
                if (y <= 0) {
                    mSearchLin.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    mSearchLin.setBackgroundResource(0);
                } else if (y > 0 && y < lastHeight) {
                    // Alpha scales linearly with the offset; if lastHeight were 144 px, y = 36
                    // gives 36 / 144 * 255 = 63.75, truncated to 63.
                    float alpha = ((float) y / lastHeight) * 255;
                    mSearchLin.setBackgroundColor(Color.argb((int) alpha, 238, 37, 81));
                } else {
                    mSearchLin.setBackgroundResource(R.drawable.shape_graint);
                }
            }
        });
    }

    @Override
    protected ShopContract.Presenter createPresenter() {
        return new ShopPresenter(this);
    }

    @Override
    public void setPresenter(ShopContract.Presenter presenter) {

    }

    @Override
    public void setCategory(List<IndexCategoryEntity> list) {
        // Appends a fixed entry with id 0 to the caller's own list, so that list must be
        // modifiable, and the entry is last in what the adapter receives.
        IndexCategoryEntity entity = new IndexCategoryEntity();
        entity.setId(0);
        entity.setTitle("分类");
        entity.setRes(R.drawable.ic_classfiy);
        list.add(entity);
        mAdp.setData(list);
    }

    @Override
    public void setRecommond(List<IndexRecommondEntity> list) {
        mRecommondAdp.setData(list);
    }

    @Override
    public void setBannerList(final List<ResBanner> mData) {
        // pictures is built in the same order as mData, so a banner position indexes both lists;
        // the click listener below relies on this to look up goods_id.
        List<String> pictures = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            pictures.add(mData.get(i).getPicture());
        }
        mBannerView.setIndicatorVisible(true);
        mBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Reads from the mData captured by this call, so each new banner list comes with
                // its own listener.
                HomeGoodsDetailActivity.start(getHolderActivity(), mData.get(position).getGoods_id());
            }
        });
        mBannerView.setPages(pictures, new MZHolderCreator<BannerHolder>() {
            @Override
            public BannerHolder createViewHolder() {
                return new BannerHolder();
            }
        });
    }

    @OnClick({R.id.shop_search_lin, R.id.tip_im})
    public void onClick(View view) {
        // Both ids are routed here by the binding class; any other id does nothing.
        switch (view.getId()){
            case R.id.shop_search_lin:
                HomeSearchActivity.start(getHolderActivity());
                break;
            case R.id.tip_im:
                // The event is posted with no fields set here; any reaction to the tip is left to
                // whatever subscribes to RxBusRechargeEntity on the RxBus2 instance.
                RxBusRechargeEntity rxBusRechargeEntity=new RxBusRechargeEntity();
                RxBus2.getInstance().post(rxBusRechargeEntity);
                break;
        }
    }
}
