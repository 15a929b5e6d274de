/*
 * Connects WelComeActivity2's mJumpTv to the wel_jump_tv view and clears that field again on
 * unbind.
 */
package com.sollevia.linkim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WelComeActivity2_ViewBinding implements Unbinder {
  private WelComeActivity2 target;

  @UiThread
  public WelComeActivity2_ViewBinding(WelComeActivity2 target) {
    // This form searches the whole window through the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelComeActivity2_ViewBinding(WelComeActivity2 target, View source) {
    this.target = target;

    target.mJumpTv = Utils.findRequiredViewAsType(source, R.id.wel_jump_tv, "field 'mJumpTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelComeActivity2 target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJumpTv = null;
  }
}
