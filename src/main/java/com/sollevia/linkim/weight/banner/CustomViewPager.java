/*
 * ViewPager that lets pages show in its padding and draws children in order of distance from its
 * own center. The child whose screen center is nearest the pager's center is drawn last, so it
 * lies on top of its neighbours.
 */
package com.sollevia.linkim.weight.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
        init();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Without this, pages in the side padding would be clipped and not seen next to the
        // current page.
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Distances from each child's center to the pager's center, sorted ascending after each
     * rebuild.
     */
    private ArrayList<Integer> childCenterXAbs = new ArrayList<Integer>();
    /**
     * Maps each distance back to the child index it came from.
     */
    private SparseArray<Integer> childIndex = new SparseArray<Integer>();

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        /**
         * drawingPosition 为 0 或子 view 数量变化时重新计算，并缓存起来
         */
        if (drawingPosition == 0 || childIndex.size() != childCount) {
            childCenterXAbs.clear();
            childIndex.clear();

            int myCenterX = getViewCenterX(this);

            for (int i = 0; i < childCount; i++) {
                int childCenterX = getViewCenterX(getChildAt(i));
                int childCenterXAbsVal = Math.abs(myCenterX - childCenterX);

                // A tie is moved up by one so two children don't share a key: distances 300, 0,
                // 300 become 300, 0, 301.
                if (childIndex.get(childCenterXAbsVal) != null) {
                    childCenterXAbsVal += 1;
                }

                /**
                 * 每一个view的中心X坐标到该ViewPager中心点X坐标的距离
                 */
                childCenterXAbs.add(childCenterXAbsVal);
                /**
                 * view的中心X坐标到ViewPager中心点X坐标的距离至一个view的index的映射
                 */
                childIndex.append(childCenterXAbsVal, i);
            }

            /**
             * 将所有view的中心X坐标到该ViewPager中心点X坐标的距离从小至大排序（升序）
             */
            Collections.sort(childCenterXAbs);
        }

        /**
         * 离中心越远的view越先绘制，离中心最近的view最后绘制（处于最上层）。
         * 先从childCenterXAbs按绘制顺序取得距离，再通过该距离从childIndex获取该view的index。
         */
        return childIndex.get(childCenterXAbs.get(childCount - 1 - drawingPosition));
    }

    /**
     * Uses screen coordinates: the left edge plus half the width.
     */
    private int getViewCenterX(View v) {
        int location[] = new int[2];
        v.getLocationOnScreen(location);
        int x = location[0];
        return x + v.getWidth() / 2;
    }
}
