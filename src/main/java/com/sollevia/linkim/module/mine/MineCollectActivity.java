/*
 * Shows the user's collected goods in a pull-to-refresh list driven by a presenter. Refresh and
 * load-more both call getCollectData with the shared page counter, and the presenter replies
 * through setCollectData, which appends or replaces depending on which gesture is still running. A
 * cancel tap stores the row in mCancleEntity before asking the presenter, and setCancleCollect
 * then removes that row locally.
 */
package com.sollevia.linkim.module.mine;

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
import com.sollevia.linkim.module.home.HomeGoodsDetailActivity;
import com.sollevia.linkim.module.mine.adpter.CollectAdpter;
import com.sollevia.linkim.module.mine.contract.MineCollectContract;
import com.sollevia.linkim.module.mine.contract.impl.MineCollectPresenter;
import com.sollevia.linkim.module.mine.entity.CollectEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏. Paged list of collected goods: refreshing reloads page 1, load-more appends the next
 * page. A row opens the goods; its heart removes the goods from the collection.
 */
public class MineCollectActivity extends BaseActivity<MineCollectContract.Presenter> implements MineCollectContract.View {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recy)
    RecyclerView mRecy;

    CollectAdpter mAdp;
    /**
     * Holds the page last requested. It starts at 1 and is set back to 1 on every refresh.
     */
    private int page = 1;
    /**
     * The row whose cancel request is under way. setCancleCollect does not say which one it was.
     */
    private CollectEntity mCancleEntity;

    /**
     * Starts the screen with no extras, because the screen loads all its data itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MineCollectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        tv_title.setText("我的收藏");
        initBlueTitle();
    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_collect;
    }

    @Override
    public void initView() {
        mAdp = new CollectAdpter(this);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mAdp);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        mAdp.setCollectListener(new CollectAdpter.CollectListener() {
            @Override
            public void onItemClick(CollectEntity data) {
                HomeGoodsDetailActivity.start(MineCollectActivity.this, data.getId());
            }

            @Override
            public void onCollect(CollectEntity data, int index) {
                // A negative index is taken as no valid row, so no request is sent and any pending
                // row is kept.
                if (index < 0) {
                    return;
                }
                // Stored before the request so the reply can find the row. A second tap before the
                // reply replaces it, and then only the later row is removed.
                mCancleEntity = data;
                mPresenter.cancleCollect(data.getId());
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so with page 3 shown, the next load-more asks
                // for page 4.
                page++;
                mPresenter.getCollectData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getCollectData(page);
            }
        });
        // The first page is loaded through onRefresh.
        refresh.autoRefresh();
    }

    @Override
    public MineCollectContract.Presenter createPresenter() {
        return new MineCollectPresenter(this);
    }

    @Override
    public void setPresenter(MineCollectContract.Presenter presenter) {

    }

    @Override
    public void setCollectData(List<CollectEntity> data) {
        // A null refresh view means the views are not bound, and then the reply is dropped.
        if (refresh != null) {
            // If neither load-more nor refresh is still running, the list is left unchanged. Both
            // finish calls below still run, so the indicators stop either way.
            if (refresh.isLoading()) {
                mAdp.addData(data);
            }
            if (refresh.isRefreshing()) {
                mAdp.setData(data);
            }
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void setCancleCollect() {
        if (mCancleEntity == null) {
            return;
        }
        // Editing a copy and passing it to setData replaces the adapter's items in one step.
        // remove matches the same object, because CollectEntity does not override equals.
        List<CollectEntity> list = new ArrayList<>(mAdp.getAllData());
        list.remove(mCancleEntity);
        // Cleared so that a repeated reply does nothing.
        mCancleEntity = null;
        mAdp.setData(list);
        showToast("已取消收藏");
    }

    @OnClick({R.id.act_title_main_left})
    @Override
    public void onClick(View v) {
        // Only the back button is routed here, and any other id does nothing.
        switch (v.getId()) {
            case R.id.act_title_main_left:
                finish();
                break;
        }
    }
}
