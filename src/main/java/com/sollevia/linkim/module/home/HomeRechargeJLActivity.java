/*
 * Shows a paged list of recharge records in a RecyclerView inside a pull-to-refresh layout.
 * initEvent installs a refresh and load-more listener and starts an automatic refresh, which asks
 * the presenter for page 1. Each load-more gesture raises page and requests the next page. Results
 * return through setRechargeJiLu, which appends or replaces the adapter data depending on which
 * gesture is active, and then ends the indicators.
 */
package com.sollevia.linkim.module.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.http.res.ResRechargeJiLu;
import com.sollevia.linkim.module.mine.adpter.RechargeJiLuAdp;
import com.sollevia.linkim.module.mine.contract.HomeRechargeJLContract;
import com.sollevia.linkim.module.mine.contract.impl.HomeRechargeJLPresenter;

import java.util.List;

public class HomeRechargeJLActivity extends BaseActivity<HomeRechargeJLContract.Presenter> implements HomeRechargeJLContract.View{
    @BindView(R.id.refresh) SmartRefreshLayout refresh;
    @BindView(R.id.recy)    RecyclerView       mRecy;
    RechargeJiLuAdp mAdp;
    /**
     * Number of the page most recently requested, shared by the refresh listener and the result
     * callback.
     */
    private int page = 1;
    /**
     * Launches the screen from any Context with a plain explicit Intent.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,HomeRechargeJLActivity.class));
    }
    @Override protected void initTitle() {
        // Sets a fixed title text and then applies the blue title styling.
        tv_title.setText("充值记录");
        initBlueTitle();
    }

    @Override public void getData() {

    }

    @Override public int getLayoutId() {
        return R.layout.activity_recharegejl;
    }

    @Override public void initView() {
        mAdp = new RechargeJiLuAdp(this);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mAdp);
    }

    @Override public void initData() {

    }

    @Override public void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request. After a refresh page is 1, so the first
                // load-more asks for 2 and the second for 3.
                page++;
                mPresenter.getRechargeJiLu(page);
            }

            @Override public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 1.
                page = 1;
                mPresenter.getRechargeJiLu(page);
            }
        });
        // Starts the first load as soon as listeners are set, with the same effect as a user
        // pulling down.
        refresh.autoRefresh();
    }

    @Override public HomeRechargeJLContract.Presenter createPresenter() {
        // The presenter receives this activity as its view, so results come back to
        // setRechargeJiLu.
        return new HomeRechargeJLPresenter(this);
    }

    @Override public void setPresenter(HomeRechargeJLContract.Presenter presenter) {

    }

    @OnClick(R.id.act_title_main_left)
    @Override public void onClick(View v) {
        // Only the title's left button is bound, and it closes the screen.
        switch (v.getId()){
            case R.id.act_title_main_left:
                finish();
                break;
        }
    }
    @Override protected boolean getretunData() {
         return true;
    }

    @Override public void setRechargeJiLu(List<ResRechargeJiLu> details) {
        // The null check skips the update when the layout reference has already been cleared.
        if (refresh != null) {
            // The adapter is chosen by the layout's current state: loading appends the page and
            // refreshing replaces the list. If neither state is active, the results are dropped.
            if (refresh.isLoading()) {
                mAdp.addData(details);
            }
            if (refresh.isRefreshing()) {
                mAdp.setData(details);
            }
            // Both finish calls are made, so whichever indicator is running stops.
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }
}
