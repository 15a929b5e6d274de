/*
 * Contract for banner pages: build the page view once, then bind each item's data to it.
 */
package com.sollevia.linkim.weight.banner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    /**
     * 创建View
     */
    View createView(Context context);

    /**
     * 绑定数据
     */
    void onBind(Context context, int position, T data);
}
