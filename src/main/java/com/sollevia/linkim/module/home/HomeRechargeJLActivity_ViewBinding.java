/*
 * Binds HomeRechargeJLActivity's refresh layout and RecyclerView fields, and routes clicks on the
 * title's left button to the activity's onClick through a debouncing listener. unbind clears the
 * fields and the listener, and throws if it is called a second time.
 */
package com.sollevia.linkim.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollevia.linkim.R;

public class HomeRechargeJLActivity_ViewBinding implements Unbinder {
  private HomeRechargeJLActivity target;

  private View view2131230735;

  @UiThread
  public HomeRechargeJLActivity_ViewBinding(HomeRechargeJLActivity target) {
    // Searches the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRechargeJLActivity_ViewBinding(final HomeRechargeJLActivity target, View source) {
    this.target = target;

    View view;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
    // The title button is only clicked, never stored in an activity field, so it is kept here just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.act_title_main_left, "method 'onClick'");
    view2131230735 = view;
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
    HomeRechargeJLActivity target = this.target;
    // A null target means unbind already ran; failing here avoids a null dereference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.mRecy = null;

    view2131230735.setOnClickListener(null);
    view2131230735 = null;
  }
}
