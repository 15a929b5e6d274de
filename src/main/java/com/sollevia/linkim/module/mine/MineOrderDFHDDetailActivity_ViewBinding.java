/*
 * Connects MineOrderDFHDDetailActivity to its layout. The two-argument constructor looks up each
 * required view under source, stores it in the matching activity field, and installs a click
 * listener on the back icon that forwards to the activity's onClick. The one-argument constructor
 * uses the activity window's decor view as source. unbind undoes this work by nulling the fields
 * and removing the listener, and it may succeed only once per instance.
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

public class MineOrderDFHDDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. It is set to null on the first unbind, which
   * is how a second call is detected.
   */
  private MineOrderDFHDDetailActivity target;

  /**
   * The back icon view, kept only so unbind can remove its listener.
   */
  private View view2131230935;

  @UiThread
  public MineOrderDFHDDetailActivity_ViewBinding(MineOrderDFHDDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderDFHDDetailActivity_ViewBinding(final MineOrderDFHDDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error.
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
    // Looks up the click target; the description names the bound method in the error thrown if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    view2131230935 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives too soon after the
    // previous one, so a fast double tap on back reaches onClick only once.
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
    MineOrderDFHDDetailActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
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

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener captured through target.
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
  }
}
