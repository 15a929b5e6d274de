/*
 * Connects MineShouyiDetailActivity to its views. The constructor finds the header layout and the
 * list by id and stores them in the activity's fields. It also sends icon_back clicks to the
 * activity's onClick through a debouncing listener. unbind undoes all of this and may succeed only
 * once.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class MineShouyiDetailActivity_ViewBinding implements Unbinder {
  private MineShouyiDetailActivity target;

  private View iconBackView;

  @UiThread
  public MineShouyiDetailActivity_ViewBinding(MineShouyiDetailActivity target) {
    // With no root given, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineShouyiDetailActivity_ViewBinding(final MineShouyiDetailActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.shouyi_detail_recy, "field 'mRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    // Kept in a field only so unbind can detach the click listener later.
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineShouyiDetailActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentOneSearchL = null;
    target.mRecy = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
