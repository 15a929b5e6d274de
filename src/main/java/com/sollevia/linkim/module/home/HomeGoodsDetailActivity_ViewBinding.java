/*
 * Connects a HomeGoodsDetailActivity to the views in its window. The constructor looks up ten
 * views by id and stores them in the activity's fields. It then gives ten more views a debouncing
 * click listener, and each listener forwards the click to the activity's single onClick. Each of
 * those clickable views is also kept in a private field of this class, so unbind can detach its
 * listener later. The constructor must run first, and unbind may run only once: a second call
 * throws IllegalStateException because target has already been cleared.
 */
package com.sollevia.linkim.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;
import com.youth.banner.Banner;

/**
 * Holds the bound activity until unbind, and uses a null target as the marker that unbind has
 * already run.
 */
public class HomeGoodsDetailActivity_ViewBinding implements Unbinder {
  private HomeGoodsDetailActivity target;

  /**
   * Each viewNNN field keeps one clickable view found in the constructor, so unbind can remove
   * exactly the listeners it added.
   */
  private View view2131230935;

  private View view2131231304;

  private View view2131230859;

  private View view2131230970;

  private View view2131230969;

  private View view2131230860;

  private View view2131231469;

  private View view2131231365;

  private View view2131230862;

  private View view2131230965;

  @UiThread
  public HomeGoodsDetailActivity_ViewBinding(HomeGoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found, provided the content view is already inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeGoodsDetailActivity_ViewBinding(final HomeGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.detail_banner, "field 'mBanner'", Banner.class);
    target.mCurrentNum = Utils.findRequiredViewAsType(source, R.id.detail_current_num, "field 'mCurrentNum'", TextView.class);
    target.mTotalNum = Utils.findRequiredViewAsType(source, R.id.detail_total_num, "field 'mTotalNum'", TextView.class);
    target.mSpecTv = Utils.findRequiredViewAsType(source, R.id.spect_tv, "field 'mSpecTv'", TextView.class);
    target.mGoodsNumTv = Utils.findRequiredViewAsType(source, R.id.item_cart_num_tv, "field 'mGoodsNumTv'", TextView.class);
    target.mGoodsTitleTv = Utils.findRequiredViewAsType(source, R.id.detail_goods_title_tv, "field 'mGoodsTitleTv'", TextView.class);
    target.mGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.detail_goods_price, "field 'mGoodsPriceTv'", TextView.class);
    target.mBaseSpecTv = Utils.findRequiredViewAsType(source, R.id.goods_detail_base_spec_tv, "field 'mBaseSpecTv'", TextView.class);
    target.mRichDetailWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mRichDetailWebView'", WebView.class);
    target.mCollectIm = Utils.findRequiredViewAsType(source, R.id.is_collect_im, "field 'mCollectIm'", ImageView.class);
    // The local view variable is reused for every clickable view, so each one is copied into its
    // own field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    view2131230935 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten clickable views share this one handler, so the activity's onClick must tell them
        // apart by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spect_lin, "method 'onClick'");
    view2131231304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_goods_add_cart, "method 'onClick'");
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_cart_num_less_tv, "method 'onClick'");
    view2131230970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_cart_num_add_tv, "method 'onClick'");
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_goods_buy, "method 'onClick'");
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqing_im, "method 'onClick'");
    view2131231469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip3, "method 'onClick'");
    view2131231365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_goods_share, "method 'onClick'");
    view2131230862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_collect_lin, "method 'onClick'");
    view2131230965 = view;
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
    HomeGoodsDetailActivity target = this.target;
    // Guards against a double unbind, which would otherwise run into the listener fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before the field resets, so any later unbind call fails at the check above.
    this.target = null;

    // Nulling the activity's view fields drops its references to views that are about to be
    // released.
    target.mBanner = null;
    target.mCurrentNum = null;
    target.mTotalNum = null;
    target.mSpecTv = null;
    target.mGoodsNumTv = null;
    target.mGoodsTitleTv = null;
    target.mGoodsPriceTv = null;
    target.mBaseSpecTv = null;
    target.mRichDetailWebView = null;
    target.mCollectIm = null;

    // Removing each listener breaks the link from the view to the anonymous listener that captures
    // target; the field is then nulled as well.
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131231304.setOnClickListener(null);
    view2131231304 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131231469.setOnClickListener(null);
    view2131231469 = null;
    view2131231365.setOnClickListener(null);
    view2131231365 = null;
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
  }
}
