/*
 * Connects ChangedPwdActivity to its layout. The constructor finds each view by id under a root,
 * assigns it to the activity's field, and gives the code, submit and back views debounced
 * listeners that call onClick. unbind nulls those fields, removes the listeners, and refuses to
 * run twice.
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

public class ChangedPwdActivity_ViewBinding implements Unbinder {
  private ChangedPwdActivity target;

  /**
   * Only these three views get listeners, so they are kept for unbind to clear. The other bound
   * views need no cleanup beyond nulling the activity's fields.
   */
  private View view2131296418;

  private View view2131296315;

  private View view2131296373;

  @UiThread
  public ChangedPwdActivity_ViewBinding(ChangedPwdActivity target) {
    // Uses the decor view as the search root, which requires the layout to be inflated before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangedPwdActivity_ViewBinding(final ChangedPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the view is missing or has the
    // wrong type.
    target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
    target.mPhoneEdt = Utils.findRequiredViewAsType(source, R.id.changedpwd_phone_edt, "field 'mPhoneEdt'", TextView.class);
    target.mYzmEdt = Utils.findRequiredViewAsType(source, R.id.changedpwd_yzm_edt, "field 'mYzmEdt'", EditText.class);
    // Found without a type because the same view is cast for mYzmGetTv and also used as a click
    // source.
    view = Utils.findRequiredView(source, R.id.changedpwd_yzm_get_tv, "field 'mYzmGetTv' and method 'onClick'");
    target.mYzmGetTv = Utils.castView(view, R.id.changedpwd_yzm_get_tv, "field 'mYzmGetTv'", TextView.class);
    view2131296418 = view;
    // Taps arriving in quick succession are dropped by the debouncing listener, which limits
    // duplicate code requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPasswordEdt = Utils.findRequiredViewAsType(source, R.id.changedpwd_password_edt, "field 'mPasswordEdt'", EditText.class);
    target.mConfirmPwdEdt = Utils.findRequiredViewAsType(source, R.id.changedpwd_confirm_password_edt, "field 'mConfirmPwdEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.changed_pwd_submit_tv, "method 'onClick'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    view2131296373 = view;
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
    ChangedPwdActivity target = this.target;
    // target is nulled just below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentOneSearchL = null;
    target.mPhoneEdt = null;
    target.mYzmEdt = null;
    target.mYzmGetTv = null;
    target.mPasswordEdt = null;
    target.mConfirmPwdEdt = null;

    // Clearing the listener removes the anonymous class's reference to the activity.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
