/*
 * Shows a two-tab pager of YHQFragment pages with a MagicIndicator tab strip that is kept in step
 * with the ViewPager by hand. Every onResume asks the presenter for counts through getYHQ. The
 * presenter answers through setYHQ, which rebuilds the pages from mData and types, replaces the
 * pager adapter and creates a new navigator. The page-change listener added in initEvent reads
 * commonNavigator when each event arrives, so it relies on setYHQ having created it. mData is
 * filled once in initData and is shared by page building and the title strip.
 */
package com.sollevia.linkim.module.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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
import com.sollevia.linkim.http.res.ResYHQ;
import com.sollevia.linkim.module.mine.contract.MineYHQContract;
import com.sollevia.linkim.module.mine.contract.impl.MineYHQPresenter;
import com.sollevia.linkim.module.mine.fragment.YHQFragment;
import com.sollevia.linkim.utils.Constans;
import com.sollevia.linkim.utils.CustomPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MineYHQActivity extends BaseActivity<MineYHQContract.Presenter> implements MineYHQContract.View {

    /**
     * Top bar; initView pads it down by the status bar height.
     */
    @BindView(R.id.fragment_one_search_L)
    RelativeLayout fragmentOneSearchL;
    /**
     * Replaced by initIndicator on every setYHQ; the pager listener reads this field at event
     * time, so it always talks to the latest instance.
     */
    CommonNavigator commonNavigator;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    FragmentPagerItemAdapter adapter;
    /**
     * Tab titles in display order; index i names page i and pairs with types[i].
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Read in parallel with mData in setYHQ, each value becoming that page's "ordertype" argument;
     * with two entries, a third title in mData would make setYHQ throw
     * ArrayIndexOutOfBoundsException.
     */
    private String[] types = new String[]{"0","1"};
    public static void start(Context context) {
        Intent intent = new Intent(context, MineYHQActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        hideTitleView();
    }

    @Override
    public void initView() {
        // The padding is applied only on KITKAT and above and equals Constans.P_STATUSBAR_HEIGHT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fragmentOneSearchL.setPadding(0, Constans.P_STATUSBAR_HEIGHT, 0, 0);
        }
    }

    @Override
    public void initData() {
        // Add order fixes tab order, and setYHQ gives index 0 the coupon_y count and every other
        // index coupon_n.
        mData.add("待使用");
        mData.add("已使用");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so coming back to this screen reloads the counts and rebuilds the
        // pages.
        mPresenter.getYHQ();
    }

    @Override
    public void initEvent() {
        // The tab strip is not bound to the pager anywhere else, so these three forwards are what
        // move its highlight and indicator line during swipes.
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

    @Override
    public MineYHQContract.Presenter createPresenter() {
        return new MineYHQPresenter(this);
    }

    @Override
    @OnClick({R.id.icon_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_back: {
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    private void initViewPager() {

    }

    @Override
    public void getData() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_yhq;
    }

    @Override
    protected boolean getretunData() {
        return true;
    }


    @Override
    public void setPresenter(MineYHQContract.Presenter presenter) {

    }

    /**
     * Builds a navigator whose adapter reads mData at the time it is called; adjust mode spreads
     * the titles across the strip, and each title click selects its page.
     */
    private void initIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard yields an empty strip instead of a crash.
                return mData == null ? 0 : mData.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomPagerTitleView titleView = new CustomPagerTitleView(context);
                titleView.setText(mData.get(index));
                titleView.setTextColor(Color.parseColor("#c0c0c0"));
                titleView.setSelectedColor(Color.parseColor("#ffffff"));
                titleView.setNormalColor(Color.parseColor("#c0c0c0"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(60);
                indicator.setLineHeight(5);
                // MODE_EXACTLY draws the line at the fixed 60 by 5 size set above rather than
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);

    }

    @Override
    public void setYHQ(ResYHQ resYHQ) {
        // For each title it builds arguments parent_id = index, num, title and ordertype. With the
        // two titles, page 0 gets ("待使用", coupon_y, "0") and page 1 gets ("已使用", coupon_n, "1").
        // resYHQ must not be null.
        FragmentPagerItems pages = new FragmentPagerItems(this);
        for (int i = 0; i < mData.size(); i++)
        {
            Bundle bundle = new Bundle();
            bundle.putInt("parent_id", i);
            if(i==0){
                bundle.putInt("num",resYHQ.getCoupon_y());
            }else {
                bundle.putInt("num",resYHQ.getCoupon_n());
            }
            bundle.putString("title", mData.get(i));
            bundle.putString("ordertype",types[i]);
            pages.add(FragmentPagerItem.of(mData.get(i), YHQFragment.class,bundle));
        }
        // The adapter is set before initIndicator so the navigator is created against a pager that
        // already has its pages. A reload keeps the tab the user was on.
        int current = mViewPager.getCurrentItem();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(current);
        // A limit equal to the page count keeps every tab's fragment alive while the other is
        // shown.
        mViewPager.setOffscreenPageLimit(mData.size());
        initIndicator();
    }
}
