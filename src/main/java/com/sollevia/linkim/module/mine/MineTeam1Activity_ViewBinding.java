/*
 * Connects MineTeam1Activity to its views. The constructor looks up sixteen views by id and stores
 * them in the activity's fields. It gives three clickable views (the title back button and the two
 * section headers) debouncing listeners, and all three call the same onClick, which tells them
 * apart by id. unbind clears all sixteen fields and the three listeners, and may succeed only
 * once.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class MineTeam1Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; while it is non-null the bindings are live.
   */
  private MineTeam1Activity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View titleLeftView;

  private View zhituiLayoutView;

  private View jiantuiLayoutView;

  @UiThread
  public MineTeam1Activity_ViewBinding(MineTeam1Activity target) {
    // With no root given, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTeam1Activity_ViewBinding(final MineTeam1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tv_total_people = Utils.findRequiredViewAsType(source, R.id.tv_total_people, "field 'tv_total_people'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.iv_zhitui = Utils.findRequiredViewAsType(source, R.id.iv_zhitui, "field 'iv_zhitui'", ImageView.class);
    target.tv_zhitui_people = Utils.findRequiredViewAsType(source, R.id.tv_zhitui_people, "field 'tv_zhitui_people'", TextView.class);
    target.layout_zhitui_content = Utils.findRequiredViewAsType(source, R.id.layout_zhitui_content, "field 'layout_zhitui_content'", LinearLayout.class);
    target.tv_zhitui_zhuce_people = Utils.findRequiredViewAsType(source, R.id.tv_zhitui_zhuce_people, "field 'tv_zhitui_zhuce_people'", TextView.class);
    target.rv_zhitui_zhuce = Utils.findRequiredViewAsType(source, R.id.rv_zhitui_zhuce, "field 'rv_zhitui_zhuce'", RecyclerView.class);
    target.tv_zhitui_vip_people = Utils.findRequiredViewAsType(source, R.id.tv_zhitui_vip_people, "field 'tv_zhitui_vip_people'", TextView.class);
    target.rv_zhitui_vip = Utils.findRequiredViewAsType(source, R.id.rv_zhitui_vip, "field 'rv_zhitui_vip'", RecyclerView.class);
    target.iv_jiantui = Utils.findRequiredViewAsType(source, R.id.iv_jiantui, "field 'iv_jiantui'", ImageView.class);
    target.tv_jiantui_people = Utils.findRequiredViewAsType(source, R.id.tv_jiantui_people, "field 'tv_jiantui_people'", TextView.class);
    target.layout_jiantui_content = Utils.findRequiredViewAsType(source, R.id.layout_jiantui_content, "field 'layout_jiantui_content'", LinearLayout.class);
    target.tv_jiantui_zhuce_people = Utils.findRequiredViewAsType(source, R.id.tv_jiantui_zhuce_people, "field 'tv_jiantui_zhuce_people'", TextView.class);
    target.rv_jiantui_zhuce = Utils.findRequiredViewAsType(source, R.id.rv_jiantui_zhuce, "field 'rv_jiantui_zhuce'", RecyclerView.class);
    target.tv_jiantui_vip_people = Utils.findRequiredViewAsType(source, R.id.tv_jiantui_vip_people, "field 'tv_jiantui_vip_people'", TextView.class);
    target.rv_jiantui_vip = Utils.findRequiredViewAsType(source, R.id.rv_jiantui_vip, "field 'rv_jiantui_vip'", RecyclerView.class);
    // The local view is reused for all three clickable views, and each gets its own
    // DebouncingOnClickListener, which drops repeat clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.act_title_main_left, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The zhitui header goes to the same onClick; its layout_zhitui case handles the expand and
    // collapse.
    view = Utils.findRequiredView(source, R.id.layout_zhitui, "method 'onClick'");
    zhituiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The jiantui header also goes to onClick, where the layout_jiantui case handles it.
    view = Utils.findRequiredView(source, R.id.layout_jiantui, "method 'onClick'");
    jiantuiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTeam1Activity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that touches these view fields finds null, so nothing
    // may use them once unbind has run.
    target.tv_total_people = null;
    target.tv_total_money = null;
    target.iv_zhitui = null;
    target.tv_zhitui_people = null;
    target.layout_zhitui_content = null;
    target.tv_zhitui_zhuce_people = null;
    target.rv_zhitui_zhuce = null;
    target.tv_zhitui_vip_people = null;
    target.rv_zhitui_vip = null;
    target.iv_jiantui = null;
    target.tv_jiantui_people = null;
    target.layout_jiantui_content = null;
    target.tv_jiantui_zhuce_people = null;
    target.rv_jiantui_zhuce = null;
    target.tv_jiantui_vip_people = null;
    target.rv_jiantui_vip = null;

    // Each listener captures target, so detaching it drops that reference before the stored view
    // is cleared.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    zhituiLayoutView.setOnClickListener(null);
    zhituiLayoutView = null;
    jiantuiLayoutView.setOnClickListener(null);
    jiantuiLayoutView = null;
  }
}
