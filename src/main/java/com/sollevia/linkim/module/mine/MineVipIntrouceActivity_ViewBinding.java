/*
 * Binds MineVipIntrouceActivity's list and three text views and connects the title's left button
 * and the open-membership view to the activity's onClick, which switches on view id. Binding must
 * happen after the layout is set, since lookups search from the given root and fail on any missing
 * id. unbind nulls the four fields, removes both listeners and clears the target, so a repeated
 * unbind throws.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class MineVipIntrouceActivity_ViewBinding implements Unbinder {
  private MineVipIntrouceActivity target;

  private View actTitleMainLeftView;

  private View vipIntroduceKaitongTvView;

  @UiThread
  public MineVipIntrouceActivity_ViewBinding(MineVipIntrouceActivity target) {
    // The decor view is the lookup root, so the activity's content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineVipIntrouceActivity_ViewBinding(final MineVipIntrouceActivity target, View source) {
    this.target = target;

    View view;
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.vip_introduce_type_tv, "field 'mTypeTv'", TextView.class);
    target.mTypeEngTv = Utils.findRequiredViewAsType(source, R.id.vip_introduce_type_eng_tv, "field 'mTypeEngTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.vip_introduce_price_tv, "field 'mPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_title_main_left, "method 'onClick'");
    actTitleMainLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_introduce_kaitong_tv, "method 'onClick'");
    vipIntroduceKaitongTvView = view;
    // Both clickable views share one onClick in the activity; the debouncing wrapper drops a quick
    // repeat click, so a double tap on the open button does not show the pay dialog twice.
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
    MineVipIntrouceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.mTypeTv = null;
    target.mTypeEngTv = null;
    target.mPriceTv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listener classes.
    actTitleMainLeftView.setOnClickListener(null);
    actTitleMainLeftView = null;
    vipIntroduceKaitongTvView.setOnClickListener(null);
    vipIntroduceKaitongTvView = null;
  }
}
