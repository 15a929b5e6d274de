/*
 * Binds the team screen's views into MineTeamActivity's fields and wires click handling, then
 * undoes both on unbind. The constructor looks up thirteen views by id, each required and cast to
 * its declared type, and assigns them straight into the activity's fields, so the activity must
 * not use those fields before binding or after unbind. Three clickable views, the title's left
 * button and the two "lin" rows, all forward to the same target.onClick, which tells them apart by
 * view id.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class MineTeamActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already released.
   */
  private MineTeamActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners.
   */
  private View actTitleMainLeftView;

  private View jiantuiLinView;

  private View zhituiLinView;

  @UiThread
  public MineTeamActivity_ViewBinding(MineTeamActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTeamActivity_ViewBinding(final MineTeamActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time when the id is missing from the layout or the view has a
    // different type, with the quoted field name in the message.
    target.mZTZCRecy = Utils.findRequiredViewAsType(source, R.id.zhitui_zhuce_recy, "field 'mZTZCRecy'", RecyclerView.class);
    target.mZTHYRecy = Utils.findRequiredViewAsType(source, R.id.zhitui_huiyuan_recy, "field 'mZTHYRecy'", RecyclerView.class);
    target.mJTZCRecy = Utils.findRequiredViewAsType(source, R.id.jiantui_zhuce_recy, "field 'mJTZCRecy'", RecyclerView.class);
    target.mJTHYRecy = Utils.findRequiredViewAsType(source, R.id.jiantui_huiyuan_recy, "field 'mJTHYRecy'", RecyclerView.class);
    target.mTotalNum = Utils.findRequiredViewAsType(source, R.id.team_total_num, "field 'mTotalNum'", TextView.class);
    target.mZhituiNum = Utils.findRequiredViewAsType(source, R.id.team_zhitui_num, "field 'mZhituiNum'", TextView.class);
    target.mZhituizhuceNum = Utils.findRequiredViewAsType(source, R.id.team_zhitui_zhuce_num, "field 'mZhituizhuceNum'", TextView.class);
    target.mZhituihuiyuanNuml = Utils.findRequiredViewAsType(source, R.id.team_zhitui_huiyuan_num, "field 'mZhituihuiyuanNuml'", TextView.class);
    target.mJiantuiNum = Utils.findRequiredViewAsType(source, R.id.team_jiantui_num, "field 'mJiantuiNum'", TextView.class);
    target.mJiantuihuiyuanNum = Utils.findRequiredViewAsType(source, R.id.team_jiantui_huiyuan_num, "field 'mJiantuihuiyuanNum'", TextView.class);
    target.mJiantuizhuceNum = Utils.findRequiredViewAsType(source, R.id.team_jiantui_zhuce_num, "field 'mJiantuizhuceNum'", TextView.class);
    target.mZTSecondLin = Utils.findRequiredViewAsType(source, R.id.zhitui_second_lin, "field 'mZTSecondLin'", LinearLayout.class);
    target.mJTSecondLin = Utils.findRequiredViewAsType(source, R.id.jiantui_second_lin, "field 'mJTSecondLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.act_title_main_left, "method 'onClick'");
    actTitleMainLeftView = view;
    // The debouncing listener suppresses a quick repeat click, so one tap does not fire onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiantui_lin, "method 'onClick'");
    jiantuiLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhitui_lin, "method 'onClick'");
    zhituiLinView = view;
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
    MineTeamActivity target = this.target;
    // Calling unbind a second time fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of the torn-down layout.
    target.mZTZCRecy = null;
    target.mZTHYRecy = null;
    target.mJTZCRecy = null;
    target.mJTHYRecy = null;
    target.mTotalNum = null;
    target.mZhituiNum = null;
    target.mZhituizhuceNum = null;
    target.mZhituihuiyuanNuml = null;
    target.mJiantuiNum = null;
    target.mJiantuihuiyuanNum = null;
    target.mJiantuizhuceNum = null;
    target.mZTSecondLin = null;
    target.mJTSecondLin = null;

    // Removing each listener breaks the link from the view back to target that the anonymous
    // listener holds.
    actTitleMainLeftView.setOnClickListener(null);
    actTitleMainLeftView = null;
    jiantuiLinView.setOnClickListener(null);
    jiantuiLinView = null;
    zhituiLinView.setOnClickListener(null);
    zhituiLinView = null;
  }
}
