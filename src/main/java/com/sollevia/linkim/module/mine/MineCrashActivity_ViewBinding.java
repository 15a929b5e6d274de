/*
 * Connects MineCrashActivity's annotated fields and its single click handler to the layout. The
 * constructor finds each view, casts it when it becomes a field, stores it in the activity and
 * routes clicks on six views to onClick. unbind reverses this, so the views stop referencing the
 * activity.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class MineCrashActivity_ViewBinding implements Unbinder {
  private MineCrashActivity target;

  /**
   * These six views are kept only for unbind, which must detach the listeners set here; the two
   * title views have no activity field at all.
   */
  private View viewActTitleMainLeft;

  private View viewCrashWxCheck;

  private View viewCrashZfbCheck;

  private View viewCrashBankCheck;

  private View viewCrashSubmitTv;

  private View viewActTitleMainRight;

  @UiThread
  public MineCrashActivity_ViewBinding(MineCrashActivity target) {
    // The decor view is the root for every lookup, so a missing id throws during construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCrashActivity_ViewBinding(final MineCrashActivity target, View source) {
    this.target = target;

    View view;
    target.mCanCrashTv = Utils.findRequiredViewAsType(source, R.id.crash_can_crash_price_tv, "field 'mCanCrashTv'", TextView.class);
    // Each checkbox is both a field and a click source, so it is looked up once and then cast to
    // CheckBox, which fails if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.crash_wx_check, "field 'mWxCheck' and method 'onClick'");
    target.mWxCheck = Utils.castView(view, R.id.crash_wx_check, "field 'mWxCheck'", CheckBox.class);
    viewCrashWxCheck = view;
    // The debouncing listener drops a rapid repeat tap before it reaches the shared onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crash_zfb_check, "field 'mZfbCheck' and method 'onClick'");
    target.mZfbCheck = Utils.castView(view, R.id.crash_zfb_check, "field 'mZfbCheck'", CheckBox.class);
    viewCrashZfbCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInputEdt = Utils.findRequiredViewAsType(source, R.id.crash_input_edt, "field 'mInputEdt'", EditText.class);
    target.mCrashTipTv = Utils.findRequiredViewAsType(source, R.id.crash_tip, "field 'mCrashTipTv'", TextView.class);
    target.mShouxuefei = Utils.findRequiredViewAsType(source, R.id.shouxuefei_tv, "field 'mShouxuefei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.crash_bank_check, "field 'mBankCheck' and method 'onClick'");
    target.mBankCheck = Utils.castView(view, R.id.crash_bank_check, "field 'mBankCheck'", CheckBox.class);
    viewCrashBankCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title buttons and the submit view are bound only as click sources; the activity sees
    // them only through the view id in onClick.
    view = Utils.findRequiredView(source, R.id.act_title_main_left, "method 'onClick'");
    viewActTitleMainLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crash_submit_tv, "method 'onClick'");
    viewCrashSubmitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_title_main_right, "method 'onClick'");
    viewActTitleMainRight = view;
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
    MineCrashActivity target = this.target;
    // Guards against a second unbind; target is cleared first, so the check holds from this point
    // on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCanCrashTv = null;
    target.mWxCheck = null;
    target.mZfbCheck = null;
    target.mInputEdt = null;
    target.mCrashTipTv = null;
    target.mShouxuefei = null;
    target.mBankCheck = null;

    // Listeners are detached because each one captures the activity and would otherwise keep it
    // reachable from the views.
    viewCrashWxCheck.setOnClickListener(null);
    viewCrashWxCheck = null;
    viewCrashZfbCheck.setOnClickListener(null);
    viewCrashZfbCheck = null;
    viewCrashBankCheck.setOnClickListener(null);
    viewCrashBankCheck = null;
    viewActTitleMainLeft.setOnClickListener(null);
    viewActTitleMainLeft = null;
    viewCrashSubmitTv.setOnClickListener(null);
    viewCrashSubmitTv = null;
    viewActTitleMainRight.setOnClickListener(null);
    viewActTitleMainRight = null;
  }
}
