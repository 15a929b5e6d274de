/*
 * Connects HomeActivity to its layout in the ButterKnife pattern. The constructor looks up seven
 * required views by id, casts them into the activity's fields, and attaches a debouncing click
 * listener to five container ids, each forwarding to HomeActivity.onClick. The clickable views are
 * kept in fields so unbind can detach their listeners. unbind clears everything and can succeed
 * only once.
 */
package com.sollevia.linkim.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View homeRelView;

  private View homeShopRelView;

  private View homeRechargeRelView;

  private View homeCartRelView;

  private View homeMineRelView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.mShopIm = Utils.findRequiredViewAsType(source, R.id.home_im2, "field 'mShopIm'", ImageView.class);
    target.mShopTv = Utils.findRequiredViewAsType(source, R.id.home_tv2, "field 'mShopTv'", TextView.class);
    target.mRechagreTv = Utils.findRequiredViewAsType(source, R.id.home_tv3, "field 'mRechagreTv'", TextView.class);
    target.mCartIm = Utils.findRequiredViewAsType(source, R.id.home_im4, "field 'mCartIm'", ImageView.class);
    target.mCartTv = Utils.findRequiredViewAsType(source, R.id.home_tv4, "field 'mCartTv'", TextView.class);
    target.mMineIm = Utils.findRequiredViewAsType(source, R.id.home_im5, "field 'mMineIm'", ImageView.class);
    target.mMineTv5 = Utils.findRequiredViewAsType(source, R.id.home_tv5, "field 'mMineTv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_rel, "method 'onClick'");
    homeRelView = view;
    // The debouncing listener ignores a second click until it re-enables itself on the main
    // thread, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_shop_rel, "method 'onClick'");
    homeShopRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_recharge_rel, "method 'onClick'");
    homeRechargeRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_cart_rel, "method 'onClick'");
    homeCartRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_mine_rel, "method 'onClick'");
    homeMineRelView = view;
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
    HomeActivity target = this.target;
    // target is nulled on the first call, so any second unbind throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopIm = null;
    target.mShopTv = null;
    target.mRechagreTv = null;
    target.mCartIm = null;
    target.mCartTv = null;
    target.mMineIm = null;
    target.mMineTv5 = null;

    // Removing each listener drops the reference to target held by the anonymous listener, so the
    // views no longer keep the activity reachable.
    homeRelView.setOnClickListener(null);
    homeRelView = null;
    homeShopRelView.setOnClickListener(null);
    homeShopRelView = null;
    homeRechargeRelView.setOnClickListener(null);
    homeRechargeRelView = null;
    homeCartRelView.setOnClickListener(null);
    homeCartRelView = null;
    homeMineRelView.setOnClickListener(null);
    homeMineRelView = null;
  }
}
