/*
 * Binds HomeSubmitOrderActivity's view fields and click handlers to its layout, and unbind
 * reverses this. The constructor looks up each id under source, assigns the fields, and for every
 * clickable id keeps the view and installs a DebouncingOnClickListener that forwards to
 * target.onClick. unbind nulls the fields, then clears each listener, and a second unbind throws
 * IllegalStateException.
 */
package com.sollevia.linkim.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class HomeSubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private HomeSubmitOrderActivity target;

  private View view2131230735;

  private View view2131230843;

  private View view2131231197;

  private View view2131230845;

  private View view2131230844;

  private View view2131231194;

  private View view2131231147;

  @UiThread
  public HomeSubmitOrderActivity_ViewBinding(HomeSubmitOrderActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSubmitOrderActivity_ViewBinding(final HomeSubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_name_tv, "field 'mNameTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.order_detail_dfk_address_tv, "field 'mAddressTv'", TextView.class);
    target.mContentEdt = Utils.findRequiredViewAsType(source, R.id.submit_order_content_edt, "field 'mContentEdt'", EditText.class);
    target.mJineTv = Utils.findRequiredViewAsType(source, R.id.goods_jine_tv, "field 'mJineTv'", TextView.class);
    target.mYunfeiTv = Utils.findRequiredViewAsType(source, R.id.goods_yunfei_tv, "field 'mYunfeiTv'", TextView.class);
    target.mTotalOrderTv = Utils.findRequiredViewAsType(source, R.id.total_order_tv, "field 'mTotalOrderTv'", TextView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.order_goods_recy, "field 'mRecy'", RecyclerView.class);
    target.mGoodsNumTv = Utils.findRequiredViewAsType(source, R.id.order_submit_goods_numn_tv, "field 'mGoodsNumTv'", TextView.class);
    target.mOrderMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_submit_order_money_tv, "field 'mOrderMoneyTv'", TextView.class);
    // Ids that are both a field and a click target are found once, then cast, so one lookup serves
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.crash_wx_check, "field 'mWxCheck' and method 'onClick'");
    target.mWxCheck = Utils.castView(view, R.id.crash_wx_check, "field 'mWxCheck'", CheckBox.class);
    view2131230843 = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crash_zfb_check, "field 'mZfbCheck' and method 'onClick'");
    target.mZfbCheck = Utils.castView(view, R.id.crash_zfb_check, "field 'mZfbCheck'", CheckBox.class);
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crash_yue_check, "field 'mYueCheck' and method 'onClick'");
    target.mYueCheck = Utils.castView(view, R.id.crash_yue_check, "field 'mYueCheck'", CheckBox.class);
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mYueTv = Utils.findRequiredViewAsType(source, R.id.mine_yue, "field 'mYueTv'", TextView.class);
    target.mHadAddress = Utils.findRequiredViewAsType(source, R.id.had_new_address, "field 'mHadAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.new_address, "field 'mNewAddress' and method 'onClick'");
    target.mNewAddress = Utils.castView(view, R.id.new_address, "field 'mNewAddress'", RelativeLayout.class);
    view2131231147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button, the submit button and the address row have no field, only a listener.
    view = Utils.findRequiredView(source, R.id.act_title_main_left, "method 'onClick'");
    view2131230735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_submit_tv, "method 'onClick'");
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_submit_address_rel, "method 'onClick'");
    view2131231194 = view;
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
    HomeSubmitOrderActivity target = this.target;
    // Checked first so a repeated unbind fails before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mPhoneTv = null;
    target.mAddressTv = null;
    target.mContentEdt = null;
    target.mJineTv = null;
    target.mYunfeiTv = null;
    target.mTotalOrderTv = null;
    target.mRecy = null;
    target.mGoodsNumTv = null;
    target.mOrderMoneyTv = null;
    target.mWxCheck = null;
    target.mZfbCheck = null;
    target.mYueCheck = null;
    target.mYueTv = null;
    target.mHadAddress = null;
    target.mNewAddress = null;

    // Removing the listeners drops the views' references back to target after the fields have been
    // nulled.
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
    view2131230735.setOnClickListener(null);
    view2131230735 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
  }
}
