/*
 * Looks up the refresh layout and the list stored under the yhq_recy id, not recy, and writes both
 * into the fragment. A missing or wrongly typed view throws during binding. unbind nulls both
 * fields once, and there are no listeners to detach.
 */
package com.sollevia.linkim.module.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollevia.linkim.R;

/**
 * Binds YHQFragment's refresh layout and coupon list; unbind() clears them.
 */
public class YHQFragment_ViewBinding implements Unbinder {
  private YHQFragment target;

  @UiThread
  public YHQFragment_ViewBinding(YHQFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.yhq_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YHQFragment target = this.target;
    // Throws on a second call, so the two fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.mRecy = null;
  }
}
