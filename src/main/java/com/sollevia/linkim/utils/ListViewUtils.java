/*
 * Gives a list an empty-state view, for AbsListView and for EmptyRecyclerView. Overloads taking a
 * layout id inflate it and pass the result to the overload taking a View, which adds it to the
 * list's parent at MATCH_PARENT size and hands it to the list's setEmptyView. The list must
 * already have a ViewGroup parent, because getParent() is cast to ViewGroup. Each call adds a
 * fresh view to the parent, so calling twice for one list leaves two placeholders there.
 */
package com.sollevia.linkim.utils;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.sollevia.linkim.R;
import com.sollevia.linkim.weight.EmptyRecyclerView;

public class ListViewUtils {
    /**
     * 设置默认声明为空画面
     * @param listView
     * @return
     */
    public static View setDefaultEmpty(AbsListView listView) {
        // Uses the shared common_empty_view layout and returns null when listView is null.
        return setEmptyView(listView, R.layout.common_empty_view);
    }

    /**
     * 设置声明为空画面
     * @param listView
     * @return
     */
    public static View setEmptyView(AbsListView listView, @LayoutRes int layoutRes){
        View emptyView = null;
        // A null list or a layout id of 0 skips inflation and returns null.
        if (listView != null && layoutRes != 0) {
            // Inflated with no parent, so the layout root's own LayoutParams are not kept; the
            // next call supplies MATCH_PARENT instead.
            emptyView = View.inflate(listView.getContext(), layoutRes, null);
            return setEmptyView(listView, emptyView);
        }

        return emptyView;
    }

    /**
     * 设置声明为空画面
     * @param listView
     * @return
     */
    public static View setEmptyView(AbsListView listView, View viewEmpty){
        if (listView != null && viewEmpty != null) {
            // The view is added as the parent's last child, so in a FrameLayout it draws above the
            // list.
            ViewGroup.LayoutParams vpLayoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ((ViewGroup) listView.getParent()).addView(viewEmpty, vpLayoutParams);
            listView.setEmptyView(viewEmpty);
            return viewEmpty;
        } else {
            // Returns null when either argument is null, unlike the EmptyRecyclerView overloads,
            // which return the passed view.
            return null;
        }
    }

    /**
     * 设置默认声明为空画面
     * @param listView
     * @return
     */
    public static View setDefaultEmpty(EmptyRecyclerView listView) {
        return setEmptyView(listView, R.layout.common_empty_view);
    }

    /**
     * 设置默认声明为空画面
     * @param listView
     * @return
     */
    public static View setDefaultEmpty(EmptyRecyclerView listView, int layout) {
        return setEmptyView(listView, layout);
    }
    /**
     * 设置默认声明为空画面
     * @param listView
     * @return
     */
    public static View setDefaultEmpty(EmptyRecyclerView listView, int layout,View.OnClickListener listener) {
        // The listener is set on the inflated root, so a tap on the placeholder triggers it.
        return setEmptyView(listView, layout,listener);
    }


    /**
     * 设置声明为空画面
     * @param recyclerView
     * @return
     */
    public static View setEmptyView(EmptyRecyclerView recyclerView, @LayoutRes int layoutRes){
        View emptyView = null;
        if (recyclerView != null && layoutRes != 0) {
            emptyView = View.inflate(recyclerView.getContext(), layoutRes, null);
            return setEmptyView(recyclerView, emptyView);
        }

        return emptyView;
    }
    /**
     * 设置声明为空画面
     * @param recyclerView
     * @return
     */
    public static View setEmptyView(EmptyRecyclerView recyclerView, @LayoutRes int layoutRes, View.OnClickListener listener){
        View emptyView = null;
        if (recyclerView != null && layoutRes != 0) {
            emptyView = View.inflate(recyclerView.getContext(), layoutRes, null);
            return setEmptyView(recyclerView, emptyView,listener);
        }

        return emptyView;
    }

    /**
     * 设置声明为空画面
     * @return
     */
    public static View setEmptyView(EmptyRecyclerView recyclerView, View viewEmpty){
        if (recyclerView != null && viewEmpty != null) {
            // Inserting at the list's own index places the placeholder just before the list in the
            // parent's child order, so in a FrameLayout the list draws above it.
            int index = ((ViewGroup)recyclerView.getParent()).indexOfChild(recyclerView);
            ((ViewGroup) recyclerView.getParent()).addView(viewEmpty,index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setEmptyView(viewEmpty);
            return viewEmpty;
        } else {
            // With a null list or view this returns viewEmpty itself, which is null only when null
            // was passed in.
            return viewEmpty;
        }
    }
    /**
     * 设置声明为空画面
     * @return
     */
    public static View setEmptyView(EmptyRecyclerView recyclerView, View viewEmpty, View.OnClickListener listener){
        if (recyclerView != null && viewEmpty != null) {
            int index = ((ViewGroup)recyclerView.getParent()).indexOfChild(recyclerView);
            ((ViewGroup) recyclerView.getParent()).addView(viewEmpty,index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setEmptyView(viewEmpty);
            viewEmpty.setOnClickListener(listener);
            return viewEmpty;
        } else {
            return viewEmpty;
        }
    }

}
