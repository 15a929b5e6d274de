/*
 * Stand-in: a small working replacement for the SmartRefreshLayout 1.x library, which is not
 * served. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown below the content while a load-more is active.
 */
public interface RefreshFooter {

    View getView();
}
