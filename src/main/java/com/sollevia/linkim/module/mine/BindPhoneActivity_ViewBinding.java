/*
 * Binds BindPhoneActivity's views with Butter Knife: the constructor finds the header, the two
 * edit fields and the SMS button in the given root, and gives the SMS button, back icon and submit
 * button debouncing listeners that call onClick. unbind clears the fields and listeners and can
 * run only once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Each clicked view is held so unbind can remove its listener.
   */
  private View view2131231240;

  private View view2131230935;

  private View view2131231238;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
    target.mPhoneEdt = Utils.findRequiredViewAsType(source, R.id.register_phone_edt, "field 'mPhoneEdt'", EditText.class);
    target.mYzmEdt = Utils.findRequiredViewAsType(source, R.id.register_yzm_edt, "field 'mYzmEdt'", EditText.class);
    // The SMS button is both a field and a click target, so it is found once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.register_yzm_get_tv, "field 'mGetSmsTv' and method 'onClick'");
    target.mGetSmsTv = Utils.castView(view, R.id.register_yzm_get_tv, "field 'mGetSmsTv'", TextView.class);
    view2131231240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentOneSearchL = null;
    target.mPhoneEdt = null;
    target.mYzmEdt = null;
    target.mGetSmsTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
  }
}
