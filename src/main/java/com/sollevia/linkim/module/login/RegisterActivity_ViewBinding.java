/*
 * Attaches RegisterActivity's annotated fields and its onClick handler to the views of its layout.
 * The constructor finds each view by id, casts it into the matching field, and gives four
 * clickable views a DebouncingOnClickListener that forwards to target.onClick. The clickable views
 * are also kept here so unbind can later detach their listeners and null the activity's fields.
 * unbind works only once.
 */
package com.sollevia.linkim.module.login;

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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131231240;

  private View view2131230935;

  private View view2131231235;

  private View view2131231238;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The search root is the window's decor view, so the activity's content must be set before
    // this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw, with the given description naming
    // the field.
    target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
    target.mPhoneEdt = Utils.findRequiredViewAsType(source, R.id.register_phone_edt, "field 'mPhoneEdt'", EditText.class);
    target.mYzmEdt = Utils.findRequiredViewAsType(source, R.id.register_yzm_edt, "field 'mYzmEdt'", EditText.class);
    // The get-code view is both a field and a click target, so it is found once, cast, stored, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.register_yzm_get_tv, "field 'mGetSmsTv' and method 'onClick'");
    target.mGetSmsTv = Utils.castView(view, R.id.register_yzm_get_tv, "field 'mGetSmsTv'", TextView.class);
    view2131231240 = view;
    // The debouncing listener drops a click that arrives before the previous debounced click is
    // released on the main thread. All four listeners call the same onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPasswordEdt = Utils.findRequiredViewAsType(source, R.id.register_password_edt, "field 'mPasswordEdt'", EditText.class);
    target.mConfirmPwdEdt = Utils.findRequiredViewAsType(source, R.id.register_confirm_password_edt, "field 'mConfirmPwdEdt'", EditText.class);
    // The back, submit and login views are needed only as click targets, so they are kept here and
    // not in the activity.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_submit_tv, "method 'onClick'");
    view2131231238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_login_tv, "method 'onClick'");
    view2131231235 = view;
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
    RegisterActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentOneSearchL = null;
    target.mPhoneEdt = null;
    target.mYzmEdt = null;
    target.mGetSmsTv = null;
    target.mPasswordEdt = null;
    target.mConfirmPwdEdt = null;

    // Each listener is removed before its reference is dropped, so no view keeps the activity
    // reachable through a captured target.
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
  }
}
