/*
 * Binds MineMessageDetailActivity's title, time and content TextViews by id and sends clicks on
 * the title bar's back view to the activity's onClick through a debouncing listener. unbind clears
 * those fields and the listener and may run only once.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class MineMessageDetailActivity_ViewBinding implements Unbinder {
  private MineMessageDetailActivity target;

  private View clickView;

  @UiThread
  public MineMessageDetailActivity_ViewBinding(MineMessageDetailActivity target) {
    // Uses the decor view as the search root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMessageDetailActivity_ViewBinding(final MineMessageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTimeTv'", TextView.class);
    // Bound with TextView.class, so the webview id must refer to a TextView or binding throws.
    target.mRichDetailWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mRichDetailWebView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_title_main_left, "method 'onClick'");
    clickView = view;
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
    MineMessageDetailActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mRichDetailWebView = null;

    // Removing the listener drops its hold on target, which the anonymous listener captured.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
