/*
 * Attaches LoginActivity's annotated fields and its onClick handler to the views of its layout.
 * The constructor looks up each view by id, casts it, and stores it in the matching activity
 * field. It also gives eight clickable views a DebouncingOnClickListener that forwards to
 * target.onClick, where the view id picks the action. Each clickable view is also kept in a field
 * here, so unbind can detach its listener. unbind clears everything and may run only once.
 */
package com.sollevia.linkim.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call detectable.
   */
  private LoginActivity target;

  /**
   * These references are kept only so unbind can remove the listeners installed below.
   */
  private View view2131231091;

  private View view2131231092;

  private View view2131231087;

  private View view2131231094;

  private View view2131231085;

  private View view2131231088;

  private View view2131231089;

  private View view2131231090;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the search root, so every id in the activity's content is
    // reachable. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception that names the described field if the id is missing
    // from the layout or the view has a different type.
    target.mYzmPhoneEdt = Utils.findRequiredViewAsType(source, R.id.login_yzm_phone_edt, "field 'mYzmPhoneEdt'", EditText.class);
    target.mYzmYzmEdt = Utils.findRequiredViewAsType(source, R.id.login_yzm_yzm_edt, "field 'mYzmYzmEdt'", EditText.class);
    // This view is both a bound field and a click target, so it is found once, cast for the field,
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.login_yzm_get_tv, "field 'mYzmGetTv' and method 'onClick'");
    target.mYzmGetTv = Utils.castView(view, R.id.login_yzm_get_tv, "field 'mYzmGetTv'", TextView.class);
    view2131231091 = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been released on the main thread, which stops double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener sends the clicked view to the same onClick, which switches on the view
        // id.
        target.onClick(p0);
      }
    });
    target.mLoginPhoneEdt = Utils.findRequiredViewAsType(source, R.id.login_phone_edt, "field 'mLoginPhoneEdt'", EditText.class);
    target.mPasswordEdt = Utils.findRequiredViewAsType(source, R.id.login_password_edt, "field 'mPasswordEdt'", EditText.class);
    target.mPasswordLoginLin = Utils.findRequiredViewAsType(source, R.id.password_login_lin, "field 'mPasswordLoginLin'", LinearLayout.class);
    target.mSmsLoginLin = Utils.findRequiredViewAsType(source, R.id.sms_login_lin, "field 'mSmsLoginLin'", LinearLayout.class);
    // Views used only for clicks are not stored in the activity, only in this object's fields.
    view = Utils.findRequiredView(source, R.id.login_yzm_login_tv, "method 'onClick'");
    view2131231092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone_register_tv, "method 'onClick'");
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_password_login_tv, "method 'onClick'");
    view2131231085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_yzm_register_tv, "method 'onClick'");
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_submit_tv, "method 'onClick'");
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat_im, "method 'onClick'");
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_xl_im, "method 'onClick'");
    view2131231090 = view;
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
    LoginActivity target = this.target;
    // A second unbind call fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbinding.
    target.mYzmPhoneEdt = null;
    target.mYzmYzmEdt = null;
    target.mYzmGetTv = null;
    target.mLoginPhoneEdt = null;
    target.mPasswordEdt = null;
    target.mPasswordLoginLin = null;
    target.mSmsLoginLin = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target.
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131231092.setOnClickListener(null);
    view2131231092 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231085.setOnClickListener(null);
    view2131231085 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
  }
}
