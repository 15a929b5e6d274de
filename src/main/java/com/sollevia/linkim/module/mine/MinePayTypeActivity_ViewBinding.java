/*
 * Connects MinePayTypeActivity's layout to its fields and click handler. The constructor stores
 * the top bar, three payment check boxes, the balance and amount text views and the balance row in
 * the activity. It attaches debouncing click listeners to the check boxes, the back icon and the
 * submit button, all forwarding to target.onClick. Each check box is both a field and a click
 * target, so it is found once, cast to CheckBox and kept for unbind. unbind may run only once; it
 * clears every field and detaches all five listeners.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class MinePayTypeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MinePayTypeActivity target;

  /**
   * The five View references, one per click target, exist only so unbind can detach their
   * listeners.
   */
  private View view2131230843;

  private View view2131230844;

  private View view2131230845;

  private View view2131230935;

  private View view2131231197;

  @UiThread
  public MinePayTypeActivity_ViewBinding(MinePayTypeActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePayTypeActivity_ViewBinding(final MinePayTypeActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
    // One lookup serves both the field and the listener; castView throws, naming the field, if the
    // view is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.crash_wx_check, "field 'mWxCheck' and method 'onClick'");
    target.mWxCheck = Utils.castView(view, R.id.crash_wx_check, "field 'mWxCheck'", CheckBox.class);
    view2131230843 = view;
    // A CheckBox toggles its own checked state before this listener runs; the activity's onClick
    // then sets all three boxes explicitly.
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
    target.mZhifuPriceTv = Utils.findRequiredViewAsType(source, R.id.zhifu_jine, "field 'mZhifuPriceTv'", TextView.class);
    target.mYueElin = Utils.findRequiredViewAsType(source, R.id.yuee_lin, "field 'mYueElin'", LinearLayout.class);
    // The back icon and the submit button are click targets only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    view2131230935 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePayTypeActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentOneSearchL = null;
    target.mWxCheck = null;
    target.mZfbCheck = null;
    target.mYueCheck = null;
    target.mYueTv = null;
    target.mZhifuPriceTv = null;
    target.mYueElin = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
  }
}
