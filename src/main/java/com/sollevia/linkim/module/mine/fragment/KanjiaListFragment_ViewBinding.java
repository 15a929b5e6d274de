/*
 * Finds the fragment's list and refresh layout in the view it is given and writes them into the
 * fragment's fields. Both ids are required, so a missing view or one of the wrong type throws
 * during binding. unbind may run only once, and because no listeners are attached, nulling the two
 * fields is all it has to undo.
 */
package com.sollevia.linkim.module.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollevia.linkim.R;

/**
 * Binds KanjiaListFragment's bargain list and refresh layout; unbind() clears them.
 */
public class KanjiaListFragment_ViewBinding implements Unbinder {
  private KanjiaListFragment target;

  @UiThread
  public KanjiaListFragment_ViewBinding(KanjiaListFragment target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KanjiaListFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.refresh = null;
  }
}
