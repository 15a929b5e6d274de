/*
 * Connects MineOrderDSHDetailActivity to its layout. The two-argument constructor assigns each
 * required view to its activity field and wires the back, logistics and confirm-receipt views to
 * the activity's onClick. The one-argument constructor uses the window's decor view as source.
 * unbind reverses every assignment and listener, and a second call throws IllegalStateException.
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

public class MineOrderDSHDetailActivity_ViewBinding implements Unbinder {
  /**
   * Reference used by unbind to clear the activity's fields. Nulling it on the first unbind is
   * what makes a repeat call detectable.
   */
  private MineOrderDSHDetailActivity target;

  /**
   * Back, logistics and confirm views follow, each kept only so unbind can remove its listener.
   */
  private View view2131230935;

  private View view2131231180;

  private View view2131231176;

  @UiThread
  public MineOrderDSHDetailActivity_ViewBinding(MineOrderDSHDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderDSHDetailActivity_ViewBinding(final MineOrderDSHDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view has another class; the
    // quoted text names the field in the error.
    target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_name_tv, "field 'mNameTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_address_tv, "field 'mAddressTv'", TextView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_goods_recy, "field 'mRecy'", RecyclerView.class);
    target.mGoodsTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_goods_total_price_tv, "field 'mGoodsTotalPriceTv'", TextView.class);
    target.mYunfeiTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_yunfei_price_tv, "field 'mYunfeiTv'", TextView.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_total_price_tv, "field 'mTotalPriceTv'", TextView.class);
    target.mOrderNoTv = Utils.findRequiredViewAsType(source, R.id.order_detail_order_no, "field 'mOrderNoTv'", TextView.class);
    target.mPayTypeTv = Utils.findRequiredViewAsType(source, R.id.order_detail_order_pay_type, "field 'mPayTypeTv'", TextView.class);
    target.mPayTimeTv = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_time, "field 'mPayTimeTv'", TextView.class);
    // This view is specific to this screen and is also cleared in unbind.
    target.mWuliuDanhaoTv = Utils.findRequiredViewAsType(source, R.id.order_detail_wuliudanhao_time, "field 'mWuliuDanhaoTv'", TextView.class);
    // Back icon, debounced so a fast double tap reaches onClick only once.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Logistics view, routed to the same onClick, which switches on the id.
    view = Utils.findRequiredView(source, R.id.order_detail_dfk_wuliu_tv, "method 'onClick'");
    view2131231180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Confirm-receipt view; debouncing keeps a quick double tap from calling onClick, and so
    // confirmOrder, twice in a row.
    view = Utils.findRequiredView(source, R.id.order_detail_dfk_shouhuo_tv, "method 'onClick'");
    view2131231176 = view;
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
    MineOrderDSHDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so later calls hit the guard.
    this.target = null;

    target.fragmentOneSearchL = null;
    target.mNameTv = null;
    target.mPhoneTv = null;
    target.mAddressTv = null;
    target.mRecy = null;
    target.mGoodsTotalPriceTv = null;
    target.mYunfeiTv = null;
    target.mTotalPriceTv = null;
    target.mOrderNoTv = null;
    target.mPayTypeTv = null;
    target.mPayTimeTv = null;
    target.mWuliuDanhaoTv = null;

    // Each listener captured target, so removing all three releases the activity from these views.
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131231180.setOnClickListener(null);
    view2131231180 = null;
    view2131231176.setOnClickListener(null);
    view2131231176 = null;
  }
}
