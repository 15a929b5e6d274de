/*
 * Binds HomeSearchActivity's header, delete area, search field, history grid and submit button to
 * its fields. Clicks on the submit button, back icon and delete icon go to the activity's onClick
 * through debouncing listeners, and each of those views is kept here for unbind. unbind nulls the
 * five activity fields, detaches the three listeners, and throws if target is already cleared.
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

import com.sollevia.linkim.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View view2131231275;

  private View view2131230935;

  private View view2131231267;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Uses the decor view as root, so all ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
    target.mSearchDeleteRel = Utils.findRequiredViewAsType(source, R.id.search_delete_rel, "field 'mSearchDeleteRel'", RelativeLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_content_et, "field 'mSearchEt'", EditText.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.search_histoy_recy, "field 'mRecy'", RecyclerView.class);
    // The submit button is both a field and a click source, so it is found once and then
    // type-checked by castView before the listener is added.
    view = Utils.findRequiredView(source, R.id.search_submit_tv, "field 'mSearchTv' and method 'onClick'");
    target.mSearchTv = Utils.castView(view, R.id.search_submit_tv, "field 'mSearchTv'", TextView.class);
    view2131231275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and delete icons are click-only, so only this binding keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_delete_im, "method 'onClick'");
    view2131231267 = view;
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
    HomeSearchActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentOneSearchL = null;
    target.mSearchDeleteRel = null;
    target.mSearchEt = null;
    target.mRecy = null;
    target.mSearchTv = null;

    // Removing the listeners stops the views from holding callbacks that still capture the
    // activity.
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
  }
}
