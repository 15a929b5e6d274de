/*
 * Looks up the address list by id and stores it in the activity, then attaches click listeners to
 * the back button and the add button. Both listeners forward to the activity's single onClick,
 * which tells the buttons apart by view id. The clickable views are kept in fields so unbind can
 * detach their listeners later.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

/**
 * Binds the address list and the clicks of the title-bar back button and the add button to
 * MineAddressListActivity; unbind() undoes it.
 */
public class MineAddressListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value here means the bindings are
   * already gone.
   */
  private MineAddressListActivity target;

  private View viewActTitleMainLeft;

  private View viewAddressAddTv;

  @UiThread
  public MineAddressListActivity_ViewBinding(MineAddressListActivity target) {
    // Searches from the window's decor view, so the ids can sit anywhere in the activity's layout.
    // Call this only after the content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAddressListActivity_ViewBinding(final MineAddressListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.address_recy, "field 'mRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_title_main_left, "method 'onClick'");
    viewActTitleMainLeft = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_add_tv, "method 'onClick'");
    viewAddressAddTv = view;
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
    MineAddressListActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;

    // Detaching the listeners stops the views from holding on to the activity through them.
    viewActTitleMainLeft.setOnClickListener(null);
    viewActTitleMainLeft = null;
    viewAddressAddTv.setOnClickListener(null);
    viewAddressAddTv = null;
  }
}
