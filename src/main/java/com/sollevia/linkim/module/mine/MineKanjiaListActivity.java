/*
 * Shows bargain item lists in three status tabs, one KanjiaListFragment per label, under a
 * MagicIndicator tab strip. initData fills mData and calls initViewPager, which builds the pages
 * from that list and then calls initIndicator, so pages and tab titles share one order. The pager
 * and the strip stay in step both ways: a title click moves the pager, and the page listener added
 * in initEvent feeds scrolls and selections back to commonNavigator.
 */
package com.sollevia.linkim.module.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.module.mine.fragment.KanjiaListFragment;
import com.sollevia.linkim.utils.CustomPagerTitleView2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MineKanjiaListActivity extends BaseActivity {
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Created only in initIndicator, yet the page listener from initEvent calls it on every
     * scroll, so initData must have run before the pager reports any page change.
     */
    CommonNavigator commonNavigator;
    /**
     * Tab labels whose order fixes each page's index, the parent_id handed to its fragment and the
     * title shown in the strip.
     */
    private List<String> mData = new ArrayList<>();
    FragmentPagerItemAdapter adapter;
    private Handler handler = new Handler();


    /**
     * Opens the screen with no extras; none are read.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MineKanjiaListActivity.class);
        mContext.startActivity(intent);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_kanjia_list;
    }

    @Override
    protected void initTitle() {
        tv_title.setText("砍价商品");
        initBlueTitle();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The labels get indices 0, 1 and 2, so adding one here adds a page and a tab with the
        // next index.
        mData.add("全部");
        mData.add("砍价成功");
        mData.add("砍价失败");
        // Must follow the adds above, since initViewPager sizes the pages, the offscreen limit and
        // the tab count from mData as it stands now.
        initViewPager();

    }



    @Override
    public void initEvent() {
        // Forwards each callback unchanged, so the indicator line slides during a drag and the
        // highlighted title follows the selected page.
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

    /**
     * Builds the tab strip from mData and attaches it to the indicator view; initViewPager calls
     * it after the adapter is set.
     */
    private void initIndicator() {
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width rather than letting it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Three while mData holds the three labels.
                return mData == null ? 0 : mData.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomPagerTitleView2 simplePagerTitleView = new CustomPagerTitleView2(context);
                simplePagerTitleView.setText(mData.get(index));
                // The title switches between the normal and selected colors as pages change; its
                // starting color equals the normal one.
                simplePagerTitleView.setTextColor(Color.parseColor("#000000"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#EA1E53"));
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting the page fires onPageSelected on the pager listener, which
                        // then highlights this title.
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
                // MODE_EXACTLY keeps the line at the fixed width set above instead of the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(MineKanjiaListActivity.this.getResources().getColor(R.color.text_normal_red));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
    }


    private void initViewPager() {
        FragmentPagerItems pages = new FragmentPagerItems(this);
        // For example, index 1 yields parent_id 1 and title 砍价成功, so each fragment is told which
        // status it lists.
        for (int i = 0; i < mData.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("parent_id", i);
            bundle.putString("title", mData.get(i));
            pages.add(FragmentPagerItem.of(mData.get(i), KanjiaListFragment.class, bundle));

        }
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        mViewPager.setAdapter(adapter);
        // A limit of 3 with only 3 pages keeps every fragment alive, so none is recreated when it
        // scrolls out of view.
        mViewPager.setOffscreenPageLimit(mData.size());
        // Runs last so the navigator's count reads the filled mData.
        initIndicator();
    }

    @Override
    @OnClick({R.id.act_title_main_left})
    public void onClick(View v) {
        // Only the title bar's back view is bound to this method, and it closes the screen.
        int id = v.getId();
        switch (id) {
            case R.id.act_title_main_left: {
                finish();
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void getData() {

    }

    @Override
    protected boolean getretunData() {
        return true;
    }
}
