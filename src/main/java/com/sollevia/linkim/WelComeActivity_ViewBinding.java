/*
 * Connects WelComeActivity's three view fields to layout views and sends clicks on the notice text
 * and the five icons to its single onClick method. Each clicked view is also held in a field of
 * this binding so that unbind can remove its listener. Unbind then drops the target and every view
 * reference, and calling it again throws.
 */
package com.sollevia.linkim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelComeActivity_ViewBinding implements Unbinder {
  private WelComeActivity target;

  /**
   * One field for each view that gets a listener in the constructor; these are kept only for
   * unbind.
   */
  private View view2131231458;

  private View view2131231453;

  private View view2131231460;

  private View view2131231459;

  private View view2131231451;

  private View view2131231456;

  @UiThread
  public WelComeActivity_ViewBinding(WelComeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelComeActivity_ViewBinding(final WelComeActivity target, View source) {
    this.target = target;

    View view;
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.wel_content_tv, "field 'mContentTv'", TextView.class);
    // The notice view is looked up once and serves both as the mNoticeTv field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.wel_notice_tv, "field 'mNoticeTv' and method 'onClick'");
    target.mNoticeTv = Utils.castView(view, R.id.wel_notice_tv, "field 'mNoticeTv'", TextView.class);
    view2131231458 = view;
    // Each listener is a DebouncingOnClickListener, which drops clicks that follow too closely
    // after one already handled. It passes the clicked view to onClick, whose switch tells the
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The required lookups throw if the layout lacks the view or the view has another type, so a
    // layout change shows up at binding time.
    target.mViewFipper = Utils.findRequiredViewAsType(source, R.id.vf, "field 'mViewFipper'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.wel_home_im, "method 'onClick'");
    view2131231453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wel_shop_im, "method 'onClick'");
    view2131231460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wel_recharge_im, "method 'onClick'");
    view2131231459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wel_cart_im, "method 'onClick'");
    view2131231451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wel_mine_im, "method 'onClick'");
    view2131231456 = view;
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
    WelComeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
    target.mNoticeTv = null;
    target.mViewFipper = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    view2131231458.setOnClickListener(null);
    view2131231458 = null;
    view2131231453.setOnClickListener(null);
    view2131231453 = null;
    view2131231460.setOnClickListener(null);
    view2131231460 = null;
    view2131231459.setOnClickListener(null);
    view2131231459 = null;
    view2131231451.setOnClickListener(null);
    view2131231451 = null;
    view2131231456.setOnClickListener(null);
    view2131231456 = null;
  }
}
