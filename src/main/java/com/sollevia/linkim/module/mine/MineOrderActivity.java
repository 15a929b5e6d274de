/*
 * Shows the user's orders in six status tabs, each an OrderListFragment, under a MagicIndicator
 * tab strip, and can open on a given tab or jump to one later. initData fills the labels, builds
 * the pages and strip through initViewPager and initIndicator, then applies an optional start tab
 * from the "id" extra and subscribes to string events from RxBus2 that switch tabs. Title clicks
 * and the page listener from initEvent keep the pager and strip in step. The RxBus2 subscription
 * lasts until onDestroy disposes it.
 */
package com.sollevia.linkim.module.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.module.mine.fragment.OrderListFragment;
import com.sollevia.linkim.utils.Constans;
import com.sollevia.linkim.utils.CustomPagerTitleView2;
import com.sollevia.linkim.utils.RxBus2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MineOrderActivity extends BaseActivity {


    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Created in initIndicator during initData; the page listener dereferences it, so it must
     * exist before any page event.
     */
    CommonNavigator commonNavigator;
    /**
     * Label order fixes tab indices 0 to 5; the RxBus2 handler relies on 4 and 5 matching this
     * order.
     */
    private List<String> mData = new ArrayList<>();
    FragmentPagerItemAdapter adapter;
    private Handler handler = new Handler();
    @BindView(R.id.fragment_one_search_L)
    RelativeLayout fragmentOneSearchL;
    /**
     * Set in onSubscribe when initData subscribes; it stays null if that never happens, hence the
     * check in onDestroy.
     */
    private Disposable disposable;
    /**
     * Start tab index from the intent; 0 means stay on the first tab.
     */
    private int id = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops RxBus2 events from reaching this activity's pager after destruction.
        if (disposable != null) {
            disposable.dispose();
        }
    }


    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MineOrderActivity.class);
        mContext.startActivity(intent);

    }

    /**
     * id is a tab index from 0 (全部) to 5 (退款), in the order initData adds the labels.
     */
    public static void start(Context mContext, int id) {
        Intent intent = new Intent(mContext, MineOrderActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initTitle() {
        // The base title is hidden; back is handled by the icon_back view bound in this layout.
        hideTitleView();

    }

    @Override
    public void initView() {
        // On KitKat and later the search layout gets top padding of Constans.P_STATUSBAR_HEIGHT;
        // on older versions no padding is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fragmentOneSearchL.setPadding(0, Constans.P_STATUSBAR_HEIGHT, 0, 0);
        }
    }


    @Override
    public void initData() {
        mData.add("全部");
        mData.add("待付款");
        mData.add("待发货");
        mData.add("待收货");
        mData.add("已完成");
        mData.add("退款");
        // Pages must exist before the start tab or a bus event selects one.
        initViewPager();
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            // Tab 0 is already showing after setAdapter, so only a non-zero id needs a switch.
            if (id != 0) {
                // Example: start(context, 3) selects 待收货 200 ms after initData, on the handler
                // created with the activity. ViewPager clamps an index past the last page, so 9
                // would land on tab 5.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(id);
                    }
                }, 200);

            }
        }

        // observeOn(mainThread) delivers onNext on the main thread, where the pager may be
        // changed.
        RxBus2.getInstance().toObservable(String.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        // 退款 selects tab 5 (退款) and 收货 selects tab 4 (已完成), both with animation;
                        // any other string leaves the tab unchanged.
                        if ("退款".equals(s)) {
                            mViewPager.setCurrentItem(5, true);
                        } else if ("收货".equals(s)) {
                            mViewPager.setCurrentItem(4, true);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void initEvent() {
        // Forwards each callback unchanged, so the indicator line and highlighted title follow
        // drags and selections.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                commonNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                commonNavigator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                commonNavigator.onPageScrollStateChanged(state);
            }
        });

    }

    @OnClick({R.id.icon_back})
    @Override
    public void onClick(View v) {
        // The back icon finishes the screen; the case then falls through to default, which only
        // breaks.
        int id = v.getId();
        switch (id) {
            case R.id.icon_back: {
                finish();
            }
            default:
                break;
        }
    }

    private void initIndicator() {
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the six titles across the strip's width rather than letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mData == null ? 0 : mData.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomPagerTitleView2 simplePagerTitleView = new CustomPagerTitleView2(context);
                simplePagerTitleView.setText(mData.get(index));
                simplePagerTitleView.setTextColor(Color.parseColor("#000000"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#EA1E53"));
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting the page fires onPageSelected on the pager listener, which
                        // highlights this title.
                        mViewPager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(60);
                indicator.setLineHeight(5);
                // MODE_EXACTLY keeps the line at the fixed width set above.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(MineOrderActivity.this.getResources().getColor(R.color.text_normal_red));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
    }


    private void initViewPager() {
        FragmentPagerItems pages = new FragmentPagerItems(this);


        for (int i = 0; i < mData.size(); i++) {
            Bundle bundle = new Bundle();
            // parent_id carries the tab index, e.g. 待发货 gets parent_id 2.
            bundle.putInt("parent_id", i);
            bundle.putString("title", mData.get(i));
            pages.add(FragmentPagerItem.of(mData.get(i), OrderListFragment.class, bundle));

        }

        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        mViewPager.setAdapter(adapter);
        // A limit of 6 with 6 pages keeps all fragments alive, so a jump from the start id or a
        // bus event never recreates a page.
        mViewPager.setOffscreenPageLimit(mData.size());
        // Runs last so the navigator's count reads the filled mData.
        initIndicator();
    }

    @Override
    public void getData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean getretunData() {
        return true;
    }
}
