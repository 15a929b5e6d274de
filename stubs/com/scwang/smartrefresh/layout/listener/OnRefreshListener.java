/*
 * Stand-in: a small working replacement for the SmartRefreshLayout 1.x library, which is not
 * served. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** Called on the main thread when a refresh starts; the refresh lasts until finishRefresh. */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
