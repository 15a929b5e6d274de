/*
 * Binds CartFragment's annotated fields to views looked up by id in the given root view and sends
 * clicks on four of those views to the fragment's single onClick method. Each click listener is
 * ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls the
 * fragment's view fields and detaches the listeners; calling it a second time throws
 * IllegalStateException.
 */
package com.sollevia.linkim.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which then uses it as the guard against a second unbind.
   */
  private CartFragment target;

  /**
   * The clickable views are held so that unbind can remove their listeners, including the ones
   * that have no field on the fragment.
   */
  private View mCheckView;
  private View mQingKongView;
  private View mDeleteView;
  private View mSubmitView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // If an id is missing, or the view has the wrong type, the lookup throws IllegalStateException
    // and uses the quoted description in the message.
    target.mCartRecy = Utils.findRequiredViewAsType(source, R.id.cart_recy, "field 'mCartRecy'", RecyclerView.class);
    target.mTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.cart_total_money_tv, "field 'mTotalMoneyTv'", TextView.class);
    // This view is both a field and a click source, so it is found untyped first and then cast,
    // and the same reference is used for the listener.
    view = Utils.findRequiredView(source, R.id.item_order_icon_check, "field 'mSelectAllCheck' and method 'onClick'");
    target.mSelectAllCheck = Utils.castView(view, R.id.item_order_icon_check, "field 'mSelectAllCheck'", CheckBox.class);
    mCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cart_qingkong_tv, "field 'mQingKongTv' and method 'onClick'");
    target.mQingKongTv = Utils.castView(view, R.id.cart_qingkong_tv, "field 'mQingKongTv'", TextView.class);
    mQingKongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mJiageLin = Utils.findRequiredViewAsType(source, R.id.jiage_lin, "field 'mJiageLin'", LinearLayout.class);
    // The delete and submit views are bound only for clicks; the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.cart_delete, "method 'onClick'");
    mDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_submit_tv, "method 'onClick'");
    mSubmitView = view;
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
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCartRecy = null;
    target.mTotalMoneyTv = null;
    target.mSelectAllCheck = null;
    target.fragmentOneSearchL = null;
    target.mQingKongTv = null;
    target.mJiageLin = null;

    // Removing each listener breaks the link from the view, through the anonymous listener, back
    // to the fragment captured as target.
    mCheckView.setOnClickListener(null);
    mCheckView = null;
    mQingKongView.setOnClickListener(null);
    mQingKongView = null;
    mDeleteView.setOnClickListener(null);
    mDeleteView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
