/*
 * Connects the search results activity's view fields and click handlers to its layout, and
 * disconnects them again. The one-argument constructor uses the window's decor view as the root.
 * The two-argument one looks up each required view by id, stores it in the target's fields, and
 * makes the submit text and back icon forward clicks to target.onClick. unbind nulls those fields,
 * removes the listeners and clears target, so a second call throws.
 */
package com.sollevia.linkim.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollevia.linkim.R;

public class HomeSearchResultsActivity_ViewBinding implements Unbinder {
  private HomeSearchResultsActivity target;

  /**
   * Kept so that unbind can remove the submit view's click listener.
   */
  private View view2131231275;

  /**
   * Kept so that unbind can remove the back icon's click listener.
   */
  private View view2131230935;

  @UiThread
  public HomeSearchResultsActivity_ViewBinding(HomeSearchResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchResultsActivity_ViewBinding(final HomeSearchResultsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this throw, with a message naming the field.
    target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_content_et, "field 'mSearchEt'", EditText.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
    // One lookup serves both the mSearchTv field and its click binding.
    view = Utils.findRequiredView(source, R.id.search_submit_tv, "field 'mSearchTv' and method 'onClick'");
    target.mSearchTv = Utils.castView(view, R.id.search_submit_tv, "field 'mSearchTv'", TextView.class);
    view2131231275 = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so one tap runs
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    view2131230935 = view;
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
    HomeSearchResultsActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentOneSearchL = null;
    target.mSearchEt = null;
    target.refresh = null;
    target.mRecy = null;
    target.mSearchTv = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
  }
}
