/*
 * Connects the order detail screen's layout to MineOrderYWCDetailActivity's fields and click
 * handler. The constructor finds each required view by resource id and stores it in the activity.
 * It also attaches debouncing click listeners to the back icon and the refund text view, and both
 * forward to target.onClick. unbind may run only once; it clears every field and listener so the
 * activity no longer refers to the views.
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

public class MineOrderYWCDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; set to null there, which is how a second unbind call is detected.
   */
  private MineOrderYWCDetailActivity target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View view2131230935;

  private View view2131231179;

  @UiThread
  public MineOrderYWCDetailActivity_ViewBinding(MineOrderYWCDetailActivity target) {
    // Searches the whole window from the decor view, so the activity's layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderYWCDetailActivity_ViewBinding(final MineOrderYWCDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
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
    target.mWuliudanhaoTv = Utils.findRequiredViewAsType(source, R.id.order_detail_wuliudanhao_time, "field 'mWuliudanhaoTv'", TextView.class);
    // The back icon gets no field, only a listener, so its reference is stored here for unbind.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    view2131230935 = view;
    // Both listeners call the same target.onClick, which tells the views apart by id; debouncing
    // suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_dfk_tuikuan_tv, "method 'onClick'");
    view2131231179 = view;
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
    MineOrderYWCDetailActivity target = this.target;
    // Makes a repeated unbind an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object is still
    // referenced.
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
    target.mWuliudanhaoTv = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // into the activity.
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
  }
}
