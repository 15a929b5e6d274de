/*
 * Connects ChangedPayActivity to its layout. The constructor looks up each view by id and stores
 * it in the matching activity field, then attaches debounced listeners that forward taps on the
 * code, submit and back views to onClick. unbind undoes both steps, clearing the activity's fields
 * and the listeners, and can succeed only once.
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

public class ChangedPayActivity_ViewBinding implements Unbinder {
  private ChangedPayActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners; each is null
   * after unbind.
   */
  private View view2131296418;

  private View view2131296315;

  private View view2131296373;

  @UiThread
  public ChangedPayActivity_ViewBinding(ChangedPayActivity target) {
    // With no root given, the search starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangedPayActivity_ViewBinding(final ChangedPayActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field name if the id is absent or the view is of
    // another type.
    target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
    target.mPhoneEdt = Utils.findRequiredViewAsType(source, R.id.changedpwd_phone_edt, "field 'mPhoneEdt'", TextView.class);
    target.mYzmEdt = Utils.findRequiredViewAsType(source, R.id.changedpwd_yzm_edt, "field 'mYzmEdt'", EditText.class);
    // This view is both a field and a click target. It is found untyped, cast for the field, then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.changedpwd_yzm_get_tv, "field 'mYzmGetTv' and method 'onClick'");
    target.mYzmGetTv = Utils.castView(view, R.id.changedpwd_yzm_get_tv, "field 'mYzmGetTv'", TextView.class);
    view2131296418 = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a double tap
    // usually produces a single onClick.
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
    ChangedPayActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentOneSearchL = null;
    target.mPhoneEdt = null;
    target.mYzmEdt = null;
    target.mYzmGetTv = null;
    target.mPasswordEdt = null;
    target.mConfirmPwdEdt = null;

    // Removing the listener drops its reference to the activity.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
