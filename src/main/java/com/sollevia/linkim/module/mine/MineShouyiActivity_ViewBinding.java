/*
 * Connects MineShouyiActivity's layout to its fields and click handler. The constructor stores the
 * top bar and the two amount text views in the activity. It sets debouncing click listeners on the
 * back icon, the detail row and the withdraw button, each forwarding to target.onClick, which
 * dispatches by view id. The listener views are kept only so unbind can detach them, and unbind
 * throws if it is called twice.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class MineShouyiActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null here makes the next unbind throw.
   */
  private MineShouyiActivity target;

  private View view2131230935;

  private View view2131231289;

  private View view2131231293;

  @UiThread
  public MineShouyiActivity_ViewBinding(MineShouyiActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineShouyiActivity_ViewBinding(final MineShouyiActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class; the quoted text
    // names the field in that error.
    target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
    target.mCanCrashPriceTv = Utils.findRequiredViewAsType(source, R.id.shouyi_can_crash_price_tv, "field 'mCanCrashPriceTv'", TextView.class);
    target.mTotalShouyiTv = Utils.findRequiredViewAsType(source, R.id.shouyi_total_price_tv, "field 'mTotalShouyiTv'", TextView.class);
    // Click-only views get no field in the activity; their references are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouyi_mingxi_lin, "method 'onClick'");
    view2131231293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouyi_apply_crash_tv, "method 'onClick'");
    view2131231289 = view;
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
    MineShouyiActivity target = this.target;
    // Prevents a second unbind from running against already cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentOneSearchL = null;
    target.mCanCrashPriceTv = null;
    target.mTotalShouyiTv = null;

    // Listeners are removed before the references are dropped, so these views no longer reach the
    // activity.
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131231293.setOnClickListener(null);
    view2131231293 = null;
    view2131231289.setOnClickListener(null);
    view2131231289 = null;
  }
}
