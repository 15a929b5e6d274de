/*
 * Binds MineCrashHisActivity's views. The constructor looks up the RecyclerView and the left title
 * button in the root view, and it keeps the button so that unbind can detach its listener. Clicks
 * on the button go to the activity's onClick through a debouncing listener. unbind works once; a
 * second call throws IllegalStateException.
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

public class MineCrashHisActivity_ViewBinding implements Unbinder {
  private MineCrashHisActivity target;

  private View view2131230735;

  @UiThread
  public MineCrashHisActivity_ViewBinding(MineCrashHisActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCrashHisActivity_ViewBinding(final MineCrashHisActivity target, View source) {
    this.target = target;

    View view;
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.crash_recy, "field 'mRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_title_main_left, "method 'onClick'");
    view2131230735 = view;
    // A debouncing listener keeps rapid repeat taps from all reaching onClick.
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
    MineCrashHisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind trips the check above.
    this.target = null;

    target.mRecy = null;

    view2131230735.setOnClickListener(null);
    view2131230735 = null;
  }
}
