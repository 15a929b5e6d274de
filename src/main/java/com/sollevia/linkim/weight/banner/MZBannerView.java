/*
 * Builds a pager and an indicator row in code and keeps them in step. setPages copies the list,
 * installs a fresh adapter, jumps to the middle start item and rebuilds one dot per item. After
 * that, each page selection maps the adapter position back to a list index with modulo and
 * recolors the dots. Each page the pager instantiates gets a new holder from the stored creator,
 * bound to its list index, and clicks report that index. The adapter reads the creator and the
 * data list, so both are set in setPages before the adapter is installed.
 */
package com.sollevia.linkim.weight.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sollevia.linkim.weight.banner.holder.MZHolderCreator;
import com.sollevia.linkim.weight.banner.holder.MZViewHolder;
import com.sollevia.linkim.weight.banner.transformer.ScaleYTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner built on CustomViewPager. Every page gets its own holder from the creator passed to
 * setPages. With more than one page the banner loops, so it can be swiped either way. Dots at the
 * bottom mark the current page when setIndicatorVisible(true).
 */
public class MZBannerView<T> extends RelativeLayout {

    /**
     * In loop mode the adapter repeats the data this many times and starts in the middle, so the
     * pager can be swiped either way.
     */
    private static final int LOOP_TIMES = 500;

    private CustomViewPager mViewPager;
    private LinearLayout mIndicatorContainer;
    private final List<View> mIndicators = new ArrayList<>();

    private List<T> mDatas = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder<T>> mCreator;
    private BannerPageClickListener mBannerPageClickListener;
    private boolean mIndicatorVisible = true;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mViewPager = new CustomViewPager(context);
        // Gives the pager an id of its own, which view state saving is keyed on.
        mViewPager.setId(View.generateViewId());
        mViewPager.setPageTransformer(true, new ScaleYTransformer());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is the looped adapter position. With 3 items, position 752 gives 752 %
                // 3 = 2 and lights the third dot.
                updateIndicator(getRealPosition(position));
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(mIndicatorContainer, indicatorParams);
    }

    /**
     * Replaces the pages. createViewHolder() is called once for every page view the pager builds.
     */
    public void setPages(List<T> datas, MZHolderCreator<? extends MZViewHolder<T>> creator) {
        // The list is copied, so later changes to the caller's list do not reach the adapter. A
        // null list becomes empty, giving zero pages and no dots.
        mDatas = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
        mCreator = creator;
        // A new adapter each time makes the pager drop the pages it built from the old data.
        mViewPager.setAdapter(new BannerPagerAdapter());
        // false jumps without animation. With 3 items the start is 3 * 250 = 750, which maps to
        // index 0 and leaves 750 pages to swipe back through.
        mViewPager.setCurrentItem(getStartItem(), false);
        initIndicator();
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorVisible = visible;
        // With one page or none there are no dots to show, whatever visible says.
        // mIndicatorVisible keeps the request, so initIndicator can reapply it after new pages.
        mIndicatorContainer.setVisibility(visible && getRealCount() > 1 ? VISIBLE : GONE);
    }

    public void setBannerPageClickListener(BannerPageClickListener bannerPageClickListener) {
        mBannerPageClickListener = bannerPageClickListener;
    }

    private void initIndicator() {
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        int size = dp(6);
        int margin = dp(3);
        for (int i = 0; i < getRealCount(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            mIndicatorContainer.addView(dot, params);
            mIndicators.add(dot);
        }
        // Index 0 matches the start item, because getStartItem is always a multiple of the count.
        updateIndicator(0);
        setIndicatorVisible(mIndicatorVisible);
    }

    private void updateIndicator(int realPosition) {
        for (int i = 0; i < mIndicators.size(); i++) {
            // A fresh oval for each dot on every update: full white marks the current index and
            // half-transparent white the rest.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == realPosition ? Color.WHITE : Color.parseColor("#80ffffff"));
            mIndicators.get(i).setBackground(drawable);
        }
    }

    private int getRealCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    private int getRealPosition(int position) {
        int count = getRealCount();
        // The count-0 branch avoids modulo by zero. Its 0 never indexes mDatas, because getCount
        // is then 0 and no page is built.
        return count == 0 ? 0 : position % count;
    }

    private int getStartItem() {
        return getRealCount() > 1 ? getRealCount() * (LOOP_TIMES / 2) : 0;
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One item or none is not looped, so a single page cannot be swiped. With 3 items the
            // pager has 1500 positions.
            return getRealCount() > 1 ? getRealCount() * LOOP_TIMES : getRealCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Kept final so the click listener below captures the list index, not the looped
            // position.
            final int realPosition = getRealPosition(position);
            // Each instantiated page gets a new holder and nothing is reused, so destroyItem only
            // has to remove the view.
            MZViewHolder<T> holder = mCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), realPosition, mDatas.get(realPosition));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBannerPageClickListener != null) {
                        mBannerPageClickListener.onPageClick(v, realPosition);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view returned by instantiateItem, which is why isViewFromObject
            // compares identity.
            container.removeView((View) object);
        }
    }

    private int dp(int value) {
        return (int) (getResources().getDisplayMetrics().density * value + 0.5f);
    }

    public interface BannerPageClickListener {
        /**
         * position is the index in the list given to setPages.
         */
        void onPageClick(View view, int position);
    }
}
