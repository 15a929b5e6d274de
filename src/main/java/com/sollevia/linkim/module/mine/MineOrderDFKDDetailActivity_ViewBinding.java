/*
 * Connects MineOrderDFKDDetailActivity to its layout. The two-argument constructor assigns each
 * required view to its activity field and wires the back, cancel and pay views to the activity's
 * single onClick, which tells them apart by view id. The one-argument constructor uses the
 * window's decor view as source. unbind nulls every field, removes all three listeners, and throws
 * if called again.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class MineOrderDFKDDetailActivity_ViewBinding implements Unbinder {
  /**
   * Needed by unbind to reach the activity's fields. Nulling it on the first unbind is what makes
   * a second call fail.
   */
  private MineOrderDFKDDetailActivity target;

  /**
   * Back, cancel and pay views follow, each kept only so unbind can remove its listener.
   */
  private View view2131230935;

  private View view2131231169;

  private View view2131231174;

  @UiThread
  public MineOrderDFKDDetailActivity_ViewBinding(MineOrderDFKDDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderDFKDDetailActivity_ViewBinding(final MineOrderDFKDDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or has the wrong class; the quoted text
    // names the field in the error.
    target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_name_tv, "field 'mNameTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_address_tv, "field 'mAddressTv'", TextView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_goods_recy, "field 'mRecy'", RecyclerView.class);
    target.mGoodsTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_goods_total_price_tv, "field 'mGoodsTotalPriceTv'", TextView.class);
    target.mYunfeiTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_yunfei_price_tv, "field 'mYunfeiTv'", TextView.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_total_price_tv, "field 'mTotalPriceTv'", TextView.class);
    // Back icon, debounced so rapid repeat taps reach onClick once.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel view; it shares onClick with the other two, which switches on the id.
    view = Utils.findRequiredView(source, R.id.order_detail_dfk_cancle_tv, "method 'onClick'");
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Pay view, bound the same way as the two views above.
    view = Utils.findRequiredView(source, R.id.order_detail_dfk_pay_tv, "method 'onClick'");
    view2131231174 = view;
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
    MineOrderDFKDDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    target.fragmentOneSearchL = null;
    target.mNameTv = null;
    target.mPhoneTv = null;
    target.mAddressTv = null;
    target.mRecy = null;
    target.mGoodsTotalPriceTv = null;
    target.mYunfeiTv = null;
    target.mTotalPriceTv = null;

    // Each listener captured target, so removing it releases the activity from these views.
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
    view2131231174.setOnClickListener(null);
    view2131231174 = null;
  }
}
