/*
 * Connects SetPayPwdActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each view by id and fails at once if a view is missing or has the wrong type.
 * It gives the code button, the submit button and the back icon a debouncing listener that
 * forwards to onClick. All three clicked views are kept in fields so unbind can detach their
 * listeners and null the activity's fields.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks this binding as already released.
   */
  private SetPayPwdActivity target;

  private View view2131230815;

  private View view2131231282;

  private View view2131230935;

  @UiThread
  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
    target.mPwdEdt = Utils.findRequiredViewAsType(source, R.id.setpaypwd_password_edt, "field 'mPwdEdt'", EditText.class);
    target.mConfirmPwdEdt = Utils.findRequiredViewAsType(source, R.id.setpaypwd_confirm_password_edt, "field 'mConfirmPwdEdt'", EditText.class);
    target.mPhoenEdt = Utils.findRequiredViewAsType(source, R.id.changedpwd_phone_edt, "field 'mPhoenEdt'", TextView.class);
    target.mYzmEdt = Utils.findRequiredViewAsType(source, R.id.changedpwd_yzm_edt, "field 'mYzmEdt'", EditText.class);
    // This view is both the mYzmGetTv field and a click target, so it is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.changedpwd_yzm_get_tv, "field 'mYzmGetTv' and method 'onClick'");
    target.mYzmGetTv = Utils.castView(view, R.id.changedpwd_yzm_get_tv, "field 'mYzmGetTv'", TextView.class);
    view2131230815 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onClick, which
    // guards against double requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setpaypwd_submit_tv, "method 'onClick'");
    view2131231282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPwdActivity target = this.target;
    // A second unbind call fails here instead of touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentOneSearchL = null;
    target.mPwdEdt = null;
    target.mConfirmPwdEdt = null;
    target.mPhoenEdt = null;
    target.mYzmEdt = null;
    target.mYzmGetTv = null;

    // Each stored view drops its listener so it no longer refers to the activity once the bindings
    // are cleared.
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131231282.setOnClickListener(null);
    view2131231282 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
  }
}
