/*
 * Connects MineAddAddressActivity to its layout: the constructor fills the four EditText fields
 * and attaches click listeners that forward to target.onClick, keeping the two clicked views so
 * unbind can detach them. After unbind the target's fields are null and a further call throws.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

/**
 * Binds the four address fields and the clicks of the title-bar back button and the save button
 * to MineAddAddressActivity; unbind() undoes it.
 */
public class MineAddAddressActivity_ViewBinding implements Unbinder {
  private MineAddAddressActivity target;

  /**
   * Held only so unbind can clear the listener set on it.
   */
  private View viewActTitleMainLeft;

  private View viewAddAddressSubmitTv;

  @UiThread
  public MineAddAddressActivity_ViewBinding(MineAddAddressActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAddAddressActivity_ViewBinding(final MineAddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.mNameEdt = Utils.findRequiredViewAsType(source, R.id.add_address_name_edt, "field 'mNameEdt'", EditText.class);
    target.mPhoneEdt = Utils.findRequiredViewAsType(source, R.id.add_address_phone_edt, "field 'mPhoneEdt'", EditText.class);
    target.mAreaEdt = Utils.findRequiredViewAsType(source, R.id.add_address_area_edt, "field 'mAreaEdt'", EditText.class);
    target.mDetailEdt = Utils.findRequiredViewAsType(source, R.id.add_address_detail_edt, "field 'mDetailEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_title_main_left, "method 'onClick'");
    viewActTitleMainLeft = view;
    // Both buttons route to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_submit_tv, "method 'onClick'");
    viewAddAddressSubmitTv = view;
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
    MineAddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEdt = null;
    target.mPhoneEdt = null;
    target.mAreaEdt = null;
    target.mDetailEdt = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    viewActTitleMainLeft.setOnClickListener(null);
    viewActTitleMainLeft = null;
    viewAddAddressSubmitTv.setOnClickListener(null);
    viewAddAddressSubmitTv = null;
  }
}
