/*
 * Shows a list of entries in a RecyclerView. initView builds the adapter, switches it into its
 * crash mode with setCrash and attaches it with a vertical linear layout. initData then asks the
 * presenter for the detail list, and the presenter answers through setShouyiDetailData, which
 * hands the list to the adapter. The left title button closes the screen.
 */
package com.sollevia.linkim.module.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.module.mine.adpter.ShouoyiDetailAdpter;
import com.sollevia.linkim.module.mine.contract.MineCrashHisContract;
import com.sollevia.linkim.module.mine.contract.impl.MineCrashHisPresenter;
import com.sollevia.linkim.module.mine.entity.ShouyiDetailEntity;

import java.util.List;

public class MineCrashHisActivity extends BaseActivity<MineCrashHisContract.Presenter> implements MineCrashHisContract.View {
    @BindView(R.id.crash_recy)
    RecyclerView mRecy;
    /**
     * Created in initView, which has to run before setShouyiDetailData delivers data.
     */
    ShouoyiDetailAdpter mAdp;
    /**
     * Launches the screen with a plain Intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MineCrashHisActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crash_his;
    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    @Override
    protected void initTitle() {
        tv_title.setText("提现记录");
        initBlueTitle();
    }

    @Override
    public void initView() {
        mAdp = new ShouoyiDetailAdpter(this);
        // setCrash runs before setAdapter, so the adapter is already in that mode when the list
        // first binds.
        mAdp.setCrash();
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mAdp);
    }

    @Override
    public void initData() {
        // The result arrives later through setShouyiDetailData, not as a return value.
        mPresenter.getShouyiDetail();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public MineCrashHisContract.Presenter createPresenter() {
        return new MineCrashHisPresenter(this);
    }

    @Override
    public void getData() {

    }

    @Override
    public void setPresenter(MineCrashHisContract.Presenter presenter) {

    }

    @Override
    public void setShouyiDetailData(List<ShouyiDetailEntity> obj) {
        // Replaces the adapter contents with the delivered list.
        mAdp.setData(obj);
    }

    @Override
    @OnClick({R.id.act_title_main_left})
    public void onClick(View view) {
        // Only the title's left button is bound to this handler, so the default branch never acts.
        switch (view.getId()) {
            case R.id.act_title_main_left:
                finish();
                break;
            default:
                break;
        }
    }
}
