/*
 * Shows team summary counts and four TeamEntity lists. Two lists sit under a zhitui section and
 * two under a jiantui section, and each section can be collapsed from its header. initView
 * attaches a TeamAdpter to each RecyclerView, and initData asks MineTeamPresenter for the team.
 * The presenter then calls setMyTeamTotal with the counts and the four list setters with each
 * list. isZhi and isJian record whether each section is expanded; both start true, so the first
 * tap on a header collapses it.
 */
package com.sollevia.linkim.module.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.http.res.ResTeamTotal;
import com.sollevia.linkim.module.mine.adpter.TeamAdpter;
import com.sollevia.linkim.module.mine.contract.MineTeamContract;
import com.sollevia.linkim.module.mine.contract.impl.MineTeamPresenter;
import com.sollevia.linkim.module.mine.entity.TeamEntity;

import java.util.List;

public class MineTeam1Activity extends BaseActivity<MineTeamContract.Presenter> implements MineTeamContract.View {

    @BindView(R.id.tv_total_people)
    TextView tv_total_people;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.iv_zhitui)
    ImageView iv_zhitui;
    @BindView(R.id.tv_zhitui_people)
    TextView tv_zhitui_people;
    @BindView(R.id.layout_zhitui_content)
    LinearLayout layout_zhitui_content;
    @BindView(R.id.tv_zhitui_zhuce_people)
    TextView tv_zhitui_zhuce_people;
    @BindView(R.id.rv_zhitui_zhuce)
    RecyclerView rv_zhitui_zhuce;
    @BindView(R.id.tv_zhitui_vip_people)
    TextView tv_zhitui_vip_people;
    @BindView(R.id.rv_zhitui_vip)
    RecyclerView rv_zhitui_vip;
    @BindView(R.id.iv_jiantui)
    ImageView iv_jiantui;
    @BindView(R.id.tv_jiantui_people)
    TextView tv_jiantui_people;
    @BindView(R.id.layout_jiantui_content)
    LinearLayout layout_jiantui_content;
    @BindView(R.id.tv_jiantui_zhuce_people)
    TextView tv_jiantui_zhuce_people;
    @BindView(R.id.rv_jiantui_zhuce)
    RecyclerView rv_jiantui_zhuce;
    @BindView(R.id.tv_jiantui_vip_people)
    TextView tv_jiantui_vip_people;
    @BindView(R.id.rv_jiantui_vip)
    RecyclerView rv_jiantui_vip;

    /**
     * Holds this activity and is used as the Context for every layout manager and adapter created
     * in initView.
     */
    private Activity activity;
    private boolean isZhi = true;
    private boolean isJian = true;
    //直推
    TeamAdpter mZTHYAdp;
    /**
     * mZTZCAdp feeds rv_zhitui_zhuce, and mZTHYAdp feeds rv_zhitui_vip, so the HY adapters go with
     * the vip lists and the ZC adapters go with the zhuce lists.
     */
    TeamAdpter mZTZCAdp;
    //间推
    TeamAdpter mJTHYAdp;
    /**
     * mJTZCAdp feeds rv_jiantui_zhuce and mJTHYAdp feeds rv_jiantui_vip, the same pairing as the
     * zhitui section.
     */
    TeamAdpter mJTZCAdp;

    public static void start(Context context) {
        Intent starter = new Intent(context, MineTeam1Activity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team1;
    }

    @Override
    protected void initTitle() {
        tv_title.setText("我的团队");
        initBlueTitle();
    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    @Override
    public void initView() {
        activity = this;
        // Each list gets a vertical, non-reversed LinearLayoutManager and has nested scrolling
        // turned off, so it does not take part in nested scrolling with a parent. Every adapter
        // must be set here before the presenter calls a setter, or that setter hits a null field.
        rv_zhitui_zhuce.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rv_zhitui_zhuce.setNestedScrollingEnabled(false);
        mZTZCAdp = new TeamAdpter(activity);
        rv_zhitui_zhuce.setAdapter(mZTZCAdp);
        rv_zhitui_vip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rv_zhitui_vip.setNestedScrollingEnabled(false);
        mZTHYAdp = new TeamAdpter(activity);
        rv_zhitui_vip.setAdapter(mZTHYAdp);
        rv_jiantui_zhuce.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rv_jiantui_zhuce.setNestedScrollingEnabled(false);
        mJTZCAdp = new TeamAdpter(activity);
        rv_jiantui_zhuce.setAdapter(mJTZCAdp);
        rv_jiantui_vip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rv_jiantui_vip.setNestedScrollingEnabled(false);
        mJTHYAdp = new TeamAdpter(activity);
        rv_jiantui_vip.setAdapter(mJTHYAdp);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Needs mPresenter to be set by this point; results arrive later through setMyTeamTotal
        // and the four list setters.
        mPresenter.getMyTeam();
    }

    @Override
    public void setPresenter(MineTeamContract.Presenter presenter) {

    }

    @Override
    public void getData() {

    }

    @Override
    public MineTeamContract.Presenter createPresenter() {
        return new MineTeamPresenter(this);
    }

    @OnClick({R.id.act_title_main_left, R.id.layout_zhitui, R.id.layout_jiantui})
    @Override
    public void onClick(View v) {
        // The back button closes the screen; the two section headers each toggle their own content
        // block and arrow icon.
        switch (v.getId()) {
            case R.id.act_title_main_left:
                finish();
                break;
            case R.id.layout_zhitui:
                // The flag is flipped first and the view then follows the new value. Starting from
                // true, the first tap sets it false, shows ic_more2 and sets layout_zhitui_content
                // to GONE; the second tap restores ic_more1 and VISIBLE.
                isZhi = !isZhi;
                if (isZhi) {
                    iv_zhitui.setImageResource(R.mipmap.ic_more1);
                    layout_zhitui_content.setVisibility(View.VISIBLE);
                } else {
                    iv_zhitui.setImageResource(R.mipmap.ic_more2);
                    layout_zhitui_content.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_jiantui:
                // Same toggle for the jiantui section, with its own flag, so the two sections open
                // and close independently.
                isJian = !isJian;
                if (isJian) {
                    iv_jiantui.setImageResource(R.mipmap.ic_more1);
                    layout_jiantui_content.setVisibility(View.VISIBLE);
                } else {
                    iv_jiantui.setImageResource(R.mipmap.ic_more2);
                    layout_jiantui_content.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void setZTData(List<TeamEntity> list) {
        // setZTData fills the vip list through mZTHYAdp, while setZTZC fills the zhuce list; the
        // presenter must call each setter with the matching list.
        mZTHYAdp.setData(list);
    }

    @Override
    public void setJTData(List<TeamEntity> list) {
        // setJTData likewise goes to the jiantui vip list through mJTHYAdp.
        mJTHYAdp.setData(list);
    }

    @Override
    public void setJTZC(List<TeamEntity> list) {
        mJTZCAdp.setData(list);
    }

    @Override
    public void setZTZC(List<TeamEntity> list) {
        mZTZCAdp.setData(list);
    }

    @Override
    public void setMyTeamTotal(ResTeamTotal data) {
        // Every line reads data.getCount(), so a null count object throws NullPointerException on
        // the first line. Counts go through String.valueOf and get the suffix 人, so a total of 12
        // shows as "12人". sum_money is joined directly with 元, whatever its type.
        tv_total_people.setText(String.valueOf(data.getCount().getTotal()) + "人");
        tv_total_money.setText(data.getCount().getSum_money() + "元");
        tv_zhitui_people.setText(String.valueOf(data.getCount().getDirect()) + "人");
        tv_zhitui_vip_people.setText(String.valueOf(data.getCount().getDirect_m()) + "人");
        tv_zhitui_zhuce_people.setText(String.valueOf(data.getCount().getDirect_um()) + "人");
        tv_jiantui_people.setText(String.valueOf(data.getCount().getIndirect()) + "人");
        tv_jiantui_vip_people.setText(String.valueOf(data.getCount().getIndirect_m()) + "人");
        tv_jiantui_zhuce_people.setText(String.valueOf(data.getCount().getIndirect_um()) + "人");
    }
}
