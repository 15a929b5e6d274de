/*
 * Binds MineInvitationActivity's views. The constructor finds the top bar, the QR image and the
 * nine code boxes in the root view and assigns them to the activity's fields. It then attaches
 * debouncing click listeners to the back and share buttons, and both listeners forward to onClick.
 * Every lookup is a required lookup, so a layout that lacks one of these ids fails during binding.
 * unbind clears all the fields and both listeners; it works once, and a second call throws
 * IllegalStateException.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class MineInvitationActivity_ViewBinding implements Unbinder {
  private MineInvitationActivity target;

  /**
   * Back button, kept so unbind can remove its listener.
   */
  private View view2131230935;

  /**
   * Share button, kept so unbind can remove its listener.
   */
  private View view2131230954;

  @UiThread
  public MineInvitationActivity_ViewBinding(MineInvitationActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInvitationActivity_ViewBinding(final MineInvitationActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
    target.mInvitationCodeIm = Utils.findRequiredViewAsType(source, R.id.invitation_code_im, "field 'mInvitationCodeIm'", ImageView.class);
    // The boxes are bound one to nine, the same order in which initView later adds them to its
    // list.
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.invitation_tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.invitation_tv_2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.invitation_tv_3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.invitation_tv_4, "field 'mTv4'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.invitation_tv_5, "field 'mTv5'", TextView.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.invitation_tv_6, "field 'mTv6'", TextView.class);
    target.mTv7 = Utils.findRequiredViewAsType(source, R.id.invitation_tv_7, "field 'mTv7'", TextView.class);
    target.mTv8 = Utils.findRequiredViewAsType(source, R.id.invitation_tv_8, "field 'mTv8'", TextView.class);
    target.mTv9 = Utils.findRequiredViewAsType(source, R.id.invitation_tv_9, "field 'mTv9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    view2131230935 = view;
    // Debouncing keeps rapid repeat taps from all reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_share, "method 'onClick'");
    view2131230954 = view;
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
    MineInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeat call fails the check above instead of touching fields that are
    // already cleared.
    this.target = null;

    target.fragmentOneSearchL = null;
    target.mInvitationCodeIm = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mTv6 = null;
    target.mTv7 = null;
    target.mTv8 = null;
    target.mTv9 = null;

    // Detaching the listeners drops the views' references to the activity through the click
    // callbacks.
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
  }
}
