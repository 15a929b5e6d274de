/*
 * Connects UserInfoActivity's four annotated fields and its click handler to views in the layout.
 * The constructor finds each view by id and fails at once if a view is missing or has the wrong
 * type. It gives eight views a debouncing listener that forwards to onClick, which then switches
 * on the view id. Each clicked view is kept in its own field so unbind can remove its listener.
 * unbind also nulls the activity's fields and throws if it is called a second time.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meg7.widget.CircleImageView;
import com.sollevia.linkim.R;
import com.sollevia.linkim.weight.LineViewText;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks this binding as already released.
   */
  private UserInfoActivity target;

  private View view2131231432;

  private View view2131231436;

  private View view2131230935;

  private View view2131231434;

  private View view2131231431;

  private View view2131231430;

  private View view2131231435;

  private View view2131231429;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // These two views are only read or updated and are never clicked, so they get no listener.
    target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
    target.mIconIm = Utils.findRequiredViewAsType(source, R.id.userinfo_icon_im, "field 'mIconIm'", CircleImageView.class);
    // The gender and nickname rows are both fields and click targets, so one lookup serves both
    // and castView checks that the view is a LineViewText.
    view = Utils.findRequiredView(source, R.id.userinfo_gender_lvt, "field 'mGenderLvt' and method 'onClick'");
    target.mGenderLvt = Utils.castView(view, R.id.userinfo_gender_lvt, "field 'mGenderLvt'", LineViewText.class);
    view2131231432 = view;
    // Every listener forwards to the same onClick, so a new clickable id needs a listener here and
    // a matching case in the activity's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_nickname_lvt, "field 'mNickLvt' and method 'onClick'");
    target.mNickLvt = Utils.castView(view, R.id.userinfo_nickname_lvt, "field 'mNickLvt'", LineViewText.class);
    view2131231436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining six views only receive clicks; the activity keeps none of them in a field.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_icon_lin, "method 'onClick'");
    view2131231434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_changed_pwd_lvt, "method 'onClick'");
    view2131231431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_changed_pay_lvt, "method 'onClick'");
    view2131231430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_login_out, "method 'onClick'");
    view2131231435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_become_vip_lvt, "method 'onClick'");
    view2131231429 = view;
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
    UserInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentOneSearchL = null;
    target.mIconIm = null;
    target.mGenderLvt = null;
    target.mNickLvt = null;

    // Each stored view drops its listener so it no longer refers to the activity once the fields
    // are cleared.
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
    view2131231436.setOnClickListener(null);
    view2131231436 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131231434.setOnClickListener(null);
    view2131231434 = null;
    view2131231431.setOnClickListener(null);
    view2131231431 = null;
    view2131231430.setOnClickListener(null);
    view2131231430 = null;
    view2131231435.setOnClickListener(null);
    view2131231435 = null;
    view2131231429.setOnClickListener(null);
    view2131231429 = null;
  }
}
