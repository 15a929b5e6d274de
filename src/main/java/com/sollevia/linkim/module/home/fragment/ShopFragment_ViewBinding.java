/*
 * Connects a ShopFragment to its inflated layout by looking up five required views into the
 * fragment's fields and sending clicks on two of them to its onClick. The views that get listeners
 * are kept so unbind can detach them before clearing every field. unbind may run only once, after
 * construction.
 */
package com.sollevia.linkim.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;
import com.sollevia.linkim.weight.ObservableScrollView;
import com.sollevia.linkim.weight.banner.MZBannerView;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View view2131231286;

  private View view2131231371;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.mz_banner, "field 'mBannerView'", MZBannerView.class);
    target.mCategoryRecy = Utils.findRequiredViewAsType(source, R.id.shop_category_recy, "field 'mCategoryRecy'", RecyclerView.class);
    target.mRecommondRecy = Utils.findRequiredViewAsType(source, R.id.shop_recommond_recy, "field 'mRecommondRecy'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ObservableScrollView.class);
    // shop_search_lin is both a bound field and a click target, so it is looked up once, and
    // castView then checks that it is a LinearLayout before storing it.
    view = Utils.findRequiredView(source, R.id.shop_search_lin, "field 'mSearchLin' and method 'onClick'");
    target.mSearchLin = Utils.castView(view, R.id.shop_search_lin, "field 'mSearchLin'", LinearLayout.class);
    view2131231286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_im, "method 'onClick'");
    view2131231371 = view;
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
    ShopFragment target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
    target.mCategoryRecy = null;
    target.mRecommondRecy = null;
    target.mScrollView = null;
    target.mSearchLin = null;

    view2131231286.setOnClickListener(null);
    view2131231286 = null;
    view2131231371.setOnClickListener(null);
    view2131231371 = null;
  }
}
