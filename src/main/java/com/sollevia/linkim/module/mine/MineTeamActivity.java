/*
 * Shows team counts and four TeamEntity lists in two groups, zhitui_second_lin and
 * jiantui_second_lin, each hidden or shown by tapping its header. initView attaches a TeamAdpter
 * to each list, and initData asks MineTeamPresenter for the team. The presenter reports back
 * through setMyTeamTotal and the four list setters. isZTZhankai and isJTZhankai record whether
 * each group is shown; both start true, so the first tap on a header hides its group.
 */
package com.sollevia.linkim.module.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class MineTeamActivity extends BaseActivity<MineTeamContract.Presenter> implements MineTeamContract.View {
    @BindView(R.id.team_total_num)
    TextView mTotalNum;
    @BindView(R.id.team_zhitui_num)
    TextView mZhituiNum;
    @BindView(R.id.team_zhitui_huiyuan_num)
    TextView mZhituihuiyuanNuml;
    @BindView(R.id.team_zhitui_zhuce_num)
    TextView mZhituizhuceNum;
    @BindView(R.id.team_jiantui_num)
    TextView mJiantuiNum;
    @BindView(R.id.team_jiantui_huiyuan_num)
    TextView mJiantuihuiyuanNum;
    @BindView(R.id.team_jiantui_zhuce_num)
    TextView mJiantuizhuceNum;
    @BindView(R.id.zhitui_zhuce_recy)
    RecyclerView mZTZCRecy;//直推注册会员
    @BindView(R.id.zhitui_huiyuan_recy)
    RecyclerView mZTHYRecy;//直推会员
    @BindView(R.id.jiantui_zhuce_recy)
    RecyclerView mJTZCRecy;//间推注册会员
    @BindView(R.id.jiantui_huiyuan_recy)
    RecyclerView mJTHYRecy;//间推会员
    @BindView(R.id.zhitui_second_lin)
    LinearLayout mZTSecondLin;
    @BindView(R.id.jiantui_second_lin)
    LinearLayout mJTSecondLin;
    /**
     * Each adapter feeds the RecyclerView with the same suffix, so mZTHYAdp feeds mZTHYRecy and
     * mJTZCAdp feeds mJTZCRecy.
     */
    TeamAdpter mZTHYAdp;
    TeamAdpter mZTZCAdp;
    TeamAdpter mJTHYAdp;
    TeamAdpter mJTZCAdp;

    public static void start(Context context) {
        Intent starter = new Intent(context, MineTeamActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team;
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
        // Every list gets a default vertical LinearLayoutManager with nested scrolling turned off.
        // The adapters must exist before the presenter calls a setter, or that setter hits a null
        // field.
        mZTHYAdp = new TeamAdpter(this);
        mZTHYRecy.setLayoutManager(new LinearLayoutManager(this));
        mZTHYRecy.setNestedScrollingEnabled(false);
        mZTHYRecy.setAdapter(mZTHYAdp);
        mZTZCAdp = new TeamAdpter(this);
        mZTZCRecy.setLayoutManager(new LinearLayoutManager(this));
        mZTZCRecy.setNestedScrollingEnabled(false);
        mZTZCRecy.setAdapter(mZTZCAdp);
        mJTHYAdp = new TeamAdpter(this);
        mJTHYRecy.setLayoutManager(new LinearLayoutManager(this));
        mJTHYRecy.setAdapter(mJTHYAdp);
        mJTHYRecy.setNestedScrollingEnabled(false);
        mJTZCAdp = new TeamAdpter(this);
        mJTZCRecy.setLayoutManager(new LinearLayoutManager(this));
        mJTZCRecy.setNestedScrollingEnabled(false);
        mJTZCRecy.setAdapter(mJTZCAdp);

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Needs mPresenter to be set by this point; the counts and lists arrive later through the
        // View callbacks.
        mPresenter.getMyTeam();
    }

    //是否展开直推
    private boolean isZTZhankai = true;

    /**
     * isJTZhankai plays the same role for the jiantui group and changes independently of
     * isZTZhankai.
     */
    private boolean isJTZhankai = true;

    @Override
    @OnClick({R.id.act_title_main_left, R.id.zhitui_lin, R.id.jiantui_lin})
    public void onClick(View v) {
        // The title back button closes the screen; the other two ids toggle their group.
        switch (v.getId()) {
            case R.id.act_title_main_left:
                finish();
                break;
            case R.id.zhitui_lin:
                // While shown, a tap sets the flag false and makes mZTSecondLin GONE, so it takes
                // no space; the next tap sets it true and VISIBLE. No arrow icon changes here.
                if (isZTZhankai) {
                    isZTZhankai = false;
                    mZTSecondLin.setVisibility(View.GONE);
                } else {
                    isZTZhankai = true;
                    mZTSecondLin.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.jiantui_lin:
                // Same toggle for the jiantui group, using mJTSecondLin and its own flag.
                if (isJTZhankai) {
                    isJTZhankai = false;
                    mJTSecondLin.setVisibility(View.GONE);
                } else {
                    isJTZhankai = true;
                    mJTSecondLin.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Ignores the presenter passed in; in the shown code this activity gets its presenter only
     * from createPresenter.
     */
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

    @Override
    public void setZTData(List<TeamEntity> list) {
        // setZTData goes to mZTHYRecy and setZTZC to mZTZCRecy, so the presenter must send each
        // list to the matching setter.
        mZTHYAdp.setData(list);
    }

    @Override
    public void setJTData(List<TeamEntity> list) {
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
        // Counts are shown as bare numbers with no suffix. Each line calls data.getCount(), so a
        // null count object throws NullPointerException before any text changes.
        mTotalNum.setText(String.valueOf(data.getCount().getTotal()));
        mZhituiNum.setText(String.valueOf(data.getCount().getDirect()));
        mZhituihuiyuanNuml.setText(String.valueOf(data.getCount().getDirect_m()));
        mZhituizhuceNum.setText(String.valueOf(data.getCount().getDirect_um()));
        mJiantuiNum.setText(String.valueOf(data.getCount().getIndirect()));
        mJiantuihuiyuanNum.setText(String.valueOf(data.getCount().getIndirect_m()));
        mJiantuizhuceNum.setText(String.valueOf(data.getCount().getIndirect_um()));
    }
}
