/*
 * Connects a RechargeFragment to the views of an inflated layout. The constructor looks up nine
 * required views by id, casts them to the field types and stores them in the fragment. It also
 * wires four more views so that a click on any of them reaches the fragment's onClick. Those
 * clickable views are kept in fields so unbind can later detach their listeners and clear every
 * field it set; unbind must come after construction and works only once.
 */
package com.sollevia.linkim.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null value marks the bindings as
   * already released.
   */
  private RechargeFragment target;

  /**
   * Each of these four fields keeps one clicked view only so unbind can remove the listener that
   * the constructor put on it.
   */
  private View view2131230829;

  private View view2131230806;

  private View view2131231428;

  private View view2131231223;

  @UiThread
  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from source or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recharge_recy, "field 'mRecy'", RecyclerView.class);
    target.mTip1 = Utils.findRequiredViewAsType(source, R.id.tip_1, "field 'mTip1'", TextView.class);
    target.mTip1_2 = Utils.findRequiredViewAsType(source, R.id.tip_1_2, "field 'mTip1_2'", TextView.class);
    target.mTip2 = Utils.findRequiredViewAsType(source, R.id.tip_2, "field 'mTip2'", TextView.class);
    target.mTip2_2 = Utils.findRequiredViewAsType(source, R.id.tip_2_2, "field 'mTip2_2'", TextView.class);
    target.mRankTv = Utils.findRequiredViewAsType(source, R.id.recharge_status_tv, "field 'mRankTv'", TextView.class);
    target.mZhekouTv = Utils.findRequiredViewAsType(source, R.id.recharge_zhekou_tv, "field 'mZhekouTv'", TextView.class);
    target.mJineEdt = Utils.findRequiredViewAsType(source, R.id.recharge_jine_edt, "field 'mJineEdt'", EditText.class);
    target.mPhoneEdt = Utils.findRequiredViewAsType(source, R.id.recharge_phone_edt, "field 'mPhoneEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_id, "method 'onClick'");
    view2131230829 = view;
    // The clicked view is passed straight through, so one onClick in the fragment can tell the
    // four views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_layout, "method 'onClick'");
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_coupon_lvt, "method 'onClick'");
    view2131231428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_jilu_tv, "method 'onClick'");
    view2131231223 = view;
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
    RechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.mTip1 = null;
    target.mTip1_2 = null;
    target.mTip2 = null;
    target.mTip2_2 = null;
    target.mRankTv = null;
    target.mZhekouTv = null;
    target.mJineEdt = null;
    target.mPhoneEdt = null;

    // Listeners are removed before the view references are dropped, because each listener's
    // anonymous class holds the fragment.
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131231428.setOnClickListener(null);
    view2131231428 = null;
    view2131231223.setOnClickListener(null);
    view2131231223 = null;
  }
}
