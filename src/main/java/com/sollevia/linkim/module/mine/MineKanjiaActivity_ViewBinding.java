/*
 * Binds MineKanjiaActivity's views. The constructor finds the item image and five text views in
 * the root view and assigns them to the activity's fields. It then attaches debouncing listeners
 * to the back icon and the submit and rule views, and all three forward to the same onClick. Each
 * lookup is required, so a layout that lacks one of these ids fails during binding. unbind clears
 * the six fields and the three listeners; it works once, and a second call throws
 * IllegalStateException.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class MineKanjiaActivity_ViewBinding implements Unbinder {
  private MineKanjiaActivity target;

  /**
   * Back icon, kept so unbind can remove its listener.
   */
  private View view2131230935;

  /**
   * Submit view, kept so unbind can remove its listener.
   */
  private View view2131231064;

  /**
   * Rule view, kept so unbind can remove its listener.
   */
  private View view2131231063;

  @UiThread
  public MineKanjiaActivity_ViewBinding(MineKanjiaActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineKanjiaActivity_ViewBinding(final MineKanjiaActivity target, View source) {
    this.target = target;

    View view;
    target.mIconIm = Utils.findRequiredViewAsType(source, R.id.item_order_im, "field 'mIconIm'", ImageView.class);
    target.mOrderTitleTv = Utils.findRequiredViewAsType(source, R.id.item_order_title_tv, "field 'mOrderTitleTv'", TextView.class);
    target.mGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.item_order_goods_price_tv, "field 'mGoodsPriceTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.kanja_num_tv, "field 'mNumTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.kanja_price_tv, "field 'mPriceTv'", TextView.class);
    target.mLastTimeTv = Utils.findRequiredViewAsType(source, R.id.kanjia_lasttime_tv, "field 'mLastTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    view2131230935 = view;
    // Debouncing keeps rapid repeat taps from all reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit view is wired to the same handler as the back icon, and the activity tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.kanjia_submit_tv, "method 'onClick'");
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rule view also forwards to onClick, where it currently falls into the default branch.
    view = Utils.findRequiredView(source, R.id.kanjia_rule_tv, "method 'onClick'");
    view2131231063 = view;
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
    MineKanjiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeat call fails the check above instead of touching fields that are
    // already cleared.
    this.target = null;

    target.mIconIm = null;
    target.mOrderTitleTv = null;
    target.mGoodsPriceTv = null;
    target.mNumTv = null;
    target.mPriceTv = null;
    target.mLastTimeTv = null;

    // Listeners are detached before the stored views are dropped, so the views no longer call back
    // into the activity.
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
  }
}
