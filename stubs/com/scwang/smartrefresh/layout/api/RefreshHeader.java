/*
 * Stand-in: a small working replacement for the SmartRefreshLayout 1.x library, which is not
 * served. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown above the content while a refresh is active.
 */
public interface RefreshHeader {

    View getView();
}
