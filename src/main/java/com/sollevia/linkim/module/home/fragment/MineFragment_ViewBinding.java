/*
 * Binds the views of the mine screen layout to a MineFragment. The constructor looks up each
 * required view inside the given root and stores twelve of them in the fragment's fields. It also
 * gives twenty-four clickable views a debouncing listener that forwards every click to the
 * fragment's single onClick(View). Those clickable views are kept in this object's own fields,
 * because their listeners capture the fragment directly and must be detached later. unbind()
 * reverses both steps and can succeed only once; the constructor must run on the UI thread before
 * the fragment reads any bound field.
 */
package com.sollevia.linkim.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meg7.widget.CircleImageView;
import com.sollevia.linkim.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind() sets it to null, and that null is what marks the bindings
   * as already cleared.
   */
  private MineFragment target;

  /**
   * Each View field below holds a clickable view found in the constructor, so that unbind() can
   * remove its listener; of these, only mine_nologin_rel is also stored in a fragment field.
   */
  private View mNoLoginRelView;

  private View mUserinfoLinView;

  private View mOrderDfkLinView;

  private View mOrderDshLinView;

  private View mOrderWanchengLinView;

  private View mOrderShouhouLinView;

  private View mQqLinView;

  private View mWxLinView;

  private View mPyqLinView;

  private View mYaoqingLinView;

  private View mTeamLinView;

  private View mMsgCenterLinView;

  private View mCollectLinView;

  private View mShouyiLinView;

  private View mAboutLinView;

  private View mVipIntroduceLinView;

  private View mYouhuiquanLinView;

  private View mAddressLinView;

  private View mUserinfoImView;

  private View mAllOrderTvView;

  private View mKanjiaLinView;

  private View mHaoyouLinView;

  private View mYhqLinView;

  private View mShouyiLinkView;

  /**
   * Every lookup goes through the library's Utils helpers, which throw instead of returning null
   * when an id is absent from source or the view has the wrong class. A layout missing any of
   * these ids therefore fails here rather than later with a NullPointerException; the quoted
   * strings only name the field or method in that error message.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.fragmentOneSearchL = Utils.findRequiredViewAsType(source, R.id.fragment_one_search_L, "field 'fragmentOneSearchL'", RelativeLayout.class);
    target.mIconIm = Utils.findRequiredViewAsType(source, R.id.mine_icon_im, "field 'mIconIm'", CircleImageView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.mine_nick_name_tv, "field 'mNickNameTv'", TextView.class);
    target.mUserRankTv = Utils.findRequiredViewAsType(source, R.id.mine_user_rank_tv, "field 'mUserRankTv'", TextView.class);
    target.mYQMTv = Utils.findRequiredViewAsType(source, R.id.mine_yaoqima_tv, "field 'mYQMTv'", TextView.class);
    target.mShouyiTv = Utils.findRequiredViewAsType(source, R.id.mine_total_shouyi_tv, "field 'mShouyiTv'", TextView.class);
    target.mYHQTv = Utils.findRequiredViewAsType(source, R.id.mine_youhuoquan_tv, "field 'mYHQTv'", TextView.class);
    target.mHyTv = Utils.findRequiredViewAsType(source, R.id.mine_haoyou_tv, "field 'mHyTv'", TextView.class);
    // mine_nologin_rel is both a field and a click target: it is fetched once as a plain View,
    // cast for the fragment's field, and the same View is kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.mine_nologin_rel, "field 'mNoLoginRel' and method 'onClick'");
    target.mNoLoginRel = Utils.castView(view, R.id.mine_nologin_rel, "field 'mNoLoginRel'", RelativeLayout.class);
    mNoLoginRelView = view;
    // The library's debouncing listener shares one enabled flag across its instances and
    // re-enables it with a posted runnable. A second tap on this or any other debounced view
    // before that runnable runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call the same target.onClick, so telling the twenty-four sources apart is
        // left to the fragment, using the view it receives.
        target.onClick(p0);
      }
    });
    target.mHadLoginRel = Utils.findRequiredViewAsType(source, R.id.mine_hadlogin_rel, "field 'mHadLoginRel'", LinearLayout.class);
    target.mDaoqiTimeTipTv = Utils.findRequiredViewAsType(source, R.id.daoqi_time_tip_tv, "field 'mDaoqiTimeTipTv'", TextView.class);
    target.mDaoqiTimeTv = Utils.findRequiredViewAsType(source, R.id.daoqi_time_tv, "field 'mDaoqiTimeTv'", TextView.class);
    // Views described only as "method 'onClick'" get a listener but no fragment field, so their
    // references live only in this binding.
    view = Utils.findRequiredView(source, R.id.mine_userinfo_lin, "method 'onClick'");
    mUserinfoLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_dfk_lin, "method 'onClick'");
    mOrderDfkLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_dsh_lin, "method 'onClick'");
    mOrderDshLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_wancheng_lin, "method 'onClick'");
    mOrderWanchengLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_shouhou_lin, "method 'onClick'");
    mOrderShouhouLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_qq_lin, "method 'onClick'");
    mQqLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wx_lin, "method 'onClick'");
    mWxLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_pyq_lin, "method 'onClick'");
    mPyqLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_yaoqing_lin, "method 'onClick'");
    mYaoqingLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_team_lin, "method 'onClick'");
    mTeamLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_msg_center_lin, "method 'onClick'");
    mMsgCenterLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collect_lin, "method 'onClick'");
    mCollectLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mine_shouyi_lin here and shouyi_lin further down are distinct ids, held in mShouyiLinView
    // and mShouyiLinkView respectively.
    view = Utils.findRequiredView(source, R.id.mine_shouyi_lin, "method 'onClick'");
    mShouyiLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_lin, "method 'onClick'");
    mAboutLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_vip_introduce_lin, "method 'onClick'");
    mVipIntroduceLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_youhuiquan_lin, "method 'onClick'");
    mYouhuiquanLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_address_lin, "method 'onClick'");
    mAddressLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_userinfo_im, "method 'onClick'");
    mUserinfoImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_all_order_tv, "method 'onClick'");
    mAllOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_kanjia_lin, "method 'onClick'");
    mKanjiaLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three ids carry no mine_ prefix, but they must still exist in the same inflated
    // layout, since findRequiredView searches only inside source.
    view = Utils.findRequiredView(source, R.id.haoyou_lin, "method 'onClick'");
    mHaoyouLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhq_lin, "method 'onClick'");
    mYhqLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouyi_lin, "method 'onClick'");
    mShouyiLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the binding for this fragment; a second call finds target null and throws
   * IllegalStateException. An override must call super, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before any other clearing makes the null check above the only guard
    // against repeat calls.
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree; any fragment code that
    // reads them after unbind() gets null.
    target.fragmentOneSearchL = null;
    target.mIconIm = null;
    target.mNickNameTv = null;
    target.mUserRankTv = null;
    target.mYQMTv = null;
    target.mShouyiTv = null;
    target.mYHQTv = null;
    target.mHyTv = null;
    target.mNoLoginRel = null;
    target.mHadLoginRel = null;
    target.mDaoqiTimeTipTv = null;
    target.mDaoqiTimeTv = null;

    // Each listener still captures the constructor's final target parameter, so clearing
    // this.target alone would not release the fragment. Removing the listener does release it, and
    // the view reference is then dropped as well.
    mNoLoginRelView.setOnClickListener(null);
    mNoLoginRelView = null;
    mUserinfoLinView.setOnClickListener(null);
    mUserinfoLinView = null;
    mOrderDfkLinView.setOnClickListener(null);
    mOrderDfkLinView = null;
    mOrderDshLinView.setOnClickListener(null);
    mOrderDshLinView = null;
    mOrderWanchengLinView.setOnClickListener(null);
    mOrderWanchengLinView = null;
    mOrderShouhouLinView.setOnClickListener(null);
    mOrderShouhouLinView = null;
    mQqLinView.setOnClickListener(null);
    mQqLinView = null;
    mWxLinView.setOnClickListener(null);
    mWxLinView = null;
    mPyqLinView.setOnClickListener(null);
    mPyqLinView = null;
    mYaoqingLinView.setOnClickListener(null);
    mYaoqingLinView = null;
    mTeamLinView.setOnClickListener(null);
    mTeamLinView = null;
    mMsgCenterLinView.setOnClickListener(null);
    mMsgCenterLinView = null;
    mCollectLinView.setOnClickListener(null);
    mCollectLinView = null;
    mShouyiLinView.setOnClickListener(null);
    mShouyiLinView = null;
    mAboutLinView.setOnClickListener(null);
    mAboutLinView = null;
    mVipIntroduceLinView.setOnClickListener(null);
    mVipIntroduceLinView = null;
    mYouhuiquanLinView.setOnClickListener(null);
    mYouhuiquanLinView = null;
    mAddressLinView.setOnClickListener(null);
    mAddressLinView = null;
    mUserinfoImView.setOnClickListener(null);
    mUserinfoImView = null;
    mAllOrderTvView.setOnClickListener(null);
    mAllOrderTvView = null;
    mKanjiaLinView.setOnClickListener(null);
    mKanjiaLinView = null;
    mHaoyouLinView.setOnClickListener(null);
    mHaoyouLinView = null;
    mYhqLinView.setOnClickListener(null);
    mYhqLinView = null;
    mShouyiLinkView.setOnClickListener(null);
    mShouyiLinkView = null;
  }
}
