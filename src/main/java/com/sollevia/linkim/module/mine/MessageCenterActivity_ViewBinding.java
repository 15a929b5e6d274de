/*
 * Connects MessageCenterActivity to its layout. The header and RecyclerView are found by id and
 * stored in the activity's fields, and the back icon gets a debounced listener that calls onClick.
 * unbind clears those fields and the listener, and throws if it runs a second time.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  /**
   * Held only so unbind can remove the back icon's listener.
   */
  private View view2131296373;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
    // A required lookup fails with the quoted field name if message_recy is absent or is not a
    // RecyclerView.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.message_recy, "field 'mRecy'", RecyclerView.class);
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
    MessageCenterActivity target = this.target;
    // Because target is set to null below, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentOneSearchL = null;
    target.mRecy = null;

    // Detaching the listener drops its reference to the activity.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
