/*
 * Shows a list of ShouyiDetailEntity items in one vertical RecyclerView, under a header bar that
 * the layout supplies. initView creates the adapter and attaches it to the list. initData asks the
 * presenter for the data, and the presenter returns it through setShouyiDetailData, which passes
 * it to that adapter. The adapter is created only in initView, so initView must run before the
 * presenter calls back, or mAdp is still null.
 */
package com.sollevia.linkim.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.module.mine.adpter.ShouoyiDetailAdpter;
import com.sollevia.linkim.module.mine.contract.MineShouyiDetailContract;
import com.sollevia.linkim.module.mine.contract.impl.MineShouyiDetailPresenter;
import com.sollevia.linkim.module.mine.entity.ShouyiDetailEntity;
import com.sollevia.linkim.utils.Constans;

import java.util.List;

public class MineShouyiDetailActivity extends BaseActivity<MineShouyiDetailContract.Presenter> implements MineShouyiDetailContract.View {
    @BindView(R.id.fragment_one_search_L)
    RelativeLayout fragmentOneSearchL;
    @BindView(R.id.shouyi_detail_recy)
    RecyclerView mRecy;
    ShouoyiDetailAdpter mAdp;

    /**
     * Static launcher, so callers do not build the Intent themselves; it adds no extras, so the
     * screen needs nothing from its caller.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MineShouyiDetailActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shouyi_detail;
    }

    @Override
    public void initView() {
        // Only KITKAT and newer get the extra top padding; on older versions the header keeps the
        // padding from its layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //添加状态栏高度的填充
            fragmentOneSearchL.setPadding(0, Constans.P_STATUSBAR_HEIGHT, 0, 0);
        }
        mAdp=new ShouoyiDetailAdpter(this);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mAdp);
    }

    @Override
    protected void initTitle() {
        // The base title view is hidden because this layout has its own header, which holds the
        // icon_back button bound in onClick.
        hideTitleView();
    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Needs mPresenter to be non-null at this point; the result comes back later through
        // setShouyiDetailData, not as a return value.
        mPresenter.getShouyiDetail();
    }

    /**
     * Ignores the presenter passed in; in the shown code this activity gets its presenter only
     * from createPresenter.
     */
    @Override
    public void setPresenter(MineShouyiDetailContract.Presenter presenter) {

    }

    @Override
    public void getData() {

    }

    @Override
    public MineShouyiDetailContract.Presenter createPresenter() {
        return new MineShouyiDetailPresenter(this);
    }

    @Override
    @OnClick({R.id.icon_back})
    public void onClick(View v) {
        // Only icon_back is handled, and it closes the screen; clicks from any other id fall
        // through and do nothing.
        switch (v.getId()) {
            case R.id.icon_back:
                finish();
                break;
        }
    }

    @Override
    public void setShouyiDetailData(List<ShouyiDetailEntity> list) {
        // Passes the list to the adapter without checking for null or empty, so those cases are
        // left to ShouoyiDetailAdpter.setData.
        mAdp.setData(list);
    }
}
