/*
 * Connects HomeCategoryActivity to its layout in the ButterKnife pattern. The constructor casts
 * three required views into the activity's fields and gives the back icon and the search bar
 * debouncing listeners that call HomeCategoryActivity.onClick. unbind clears those fields and
 * detaches both listeners, and it throws if called a second time.
 */
package com.sollevia.linkim.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class HomeCategoryActivity_ViewBinding implements Unbinder {
  private HomeCategoryActivity target;

  private View iconBackView;

  private View categorySearchLinView;

  @UiThread
  public HomeCategoryActivity_ViewBinding(HomeCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCategoryActivity_ViewBinding(final HomeCategoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if its id is missing from the layout or has a different view
    // type.
    target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
    target.mTypeRecy = Utils.findRequiredViewAsType(source, R.id.type_recy, "field 'mTypeRecy'", RecyclerView.class);
    target.mContentRecy = Utils.findRequiredViewAsType(source, R.id.content_recy, "field 'mContentRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_search_lin, "method 'onClick'");
    categorySearchLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCategoryActivity target = this.target;
    // target is set to null below, so a repeated unbind fails here rather than touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentOneSearchL = null;
    target.mTypeRecy = null;
    target.mContentRecy = null;

    iconBackView.setOnClickListener(null);
    iconBackView = null;
    categorySearchLinView.setOnClickListener(null);
    categorySearchLinView = null;
  }
}
