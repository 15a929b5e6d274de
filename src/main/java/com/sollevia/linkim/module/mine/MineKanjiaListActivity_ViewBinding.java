/*
 * Connects MineKanjiaListActivity's indicator and mViewPager fields to their layout views and
 * sends clicks on the title bar's back view to the activity's onClick. unbind undoes this once,
 * clearing the fields and the listener.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineKanjiaListActivity_ViewBinding implements Unbinder {
  private MineKanjiaListActivity target;

  private View clickView;

  @UiThread
  public MineKanjiaListActivity_ViewBinding(MineKanjiaListActivity target) {
    // Searches under the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineKanjiaListActivity_ViewBinding(final MineKanjiaListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // without these views fails at bind time.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.act_title_main_left, "method 'onClick'");
    clickView = view;
    // The debouncing listener drops repeated rapid clicks, so finish is not run twice from one
    // burst of taps.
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
    MineKanjiaListActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.mViewPager = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
