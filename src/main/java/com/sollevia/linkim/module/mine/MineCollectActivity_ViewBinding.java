/*
 * Binds MineCollectActivity's refresh layout and list into its fields and sends taps on the left
 * title button to its onClick. unbind undoes both, so the views stop referencing the activity.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollevia.linkim.R;

public class MineCollectActivity_ViewBinding implements Unbinder {
  private MineCollectActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the activity has no field for this
   * view.
   */
  private View viewActTitleMainLeft;

  @UiThread
  public MineCollectActivity_ViewBinding(MineCollectActivity target) {
    // The window's decor view is the search root, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectActivity_ViewBinding(final MineCollectActivity target, View source) {
    this.target = target;

    View view;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_title_main_left, "method 'onClick'");
    viewActTitleMainLeft = view;
    // A missing view makes the lookups above throw; this listener is ButterKnife's debouncing
    // type, so a rapid repeat tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.mRecy = null;

    viewActTitleMainLeft.setOnClickListener(null);
    viewActTitleMainLeft = null;
  }
}
