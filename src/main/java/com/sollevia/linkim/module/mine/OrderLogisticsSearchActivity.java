/*
 * Shows the logistics entries for one order. start passes the order id and a title as extras.
 * initView sets up the RecyclerView with an OrderLogisticsAdpter. initData shows the title and id
 * in the header and asks the presenter for entries by id. The presenter answers through
 * setLogisticsListData, which hands the list to the adapter, so initView must have created mAdp
 * before any data arrives.
 */
package com.sollevia.linkim.module.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.module.mine.adpter.OrderLogisticsAdpter;
import com.sollevia.linkim.module.mine.contract.OrderLogisticsSearchContract;
import com.sollevia.linkim.module.mine.contract.impl.OrderLogisticsSearchPresenter;
import com.sollevia.linkim.module.mine.entity.OrderLogisticsEntity;

import java.util.List;

public class OrderLogisticsSearchActivity extends BaseActivity<OrderLogisticsSearchContract.Presenter> implements OrderLogisticsSearchContract.View {

    @BindView(R.id.recy)
    RecyclerView mRecy;
    @BindView(R.id.order_pic)
    ImageView mPicIm;
    @BindView(R.id.order_num_tv)
    TextView mOrderNumTv;
    @BindView(R.id.order_goods_name_tv)
    TextView mGoodsNameTv;
    OrderLogisticsAdpter mAdp;
    private String id;

    /**
     * id is both displayed as the order number and used as the lookup key; title is displayed as
     * the goods name.
     */
    public static void start(Context context,String id,String title) {
        Intent intent = new Intent(context, OrderLogisticsSearchActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("title",title);
        context.startActivity(intent);

    }

    @Override
    protected void initTitle() {
        tv_title.setText("查看物流");
    }


    @Override
    public void initView() {
        mAdp = new OrderLogisticsAdpter(this);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mAdp);
    }

    @Override
    public void initData() {

        if (getIntent() != null) {
            // getStringExtra returns null for a missing extra, and that null is shown and then
            // passed to the presenter unchanged.
            id = getIntent().getStringExtra("id");
            String title = getIntent().getStringExtra("title");
            mGoodsNameTv.setText(title);
            mOrderNumTv.setText(id);
        }
        // This single request is the screen's only load; nothing here refreshes it later.
        mPresenter.getLogisticsListData(id);

    }

    @Override
    public void initEvent() {

    }

    @Override
    public OrderLogisticsSearchContract.Presenter createPresenter() {
        return new OrderLogisticsSearchPresenter(this);
    }

    @Override
    @OnClick({R.id.act_title_main_left})
    public void onClick(View view) {
        switch (view.getId()) {
            // Title-bar back arrow closes the screen.
            case R.id.act_title_main_left: //返回
                finish();
                break;
        }
    }


    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_search;
    }

    @Override
    protected boolean getretunData() {
        return true;
    }


    @Override
    public void setPresenter(OrderLogisticsSearchContract.Presenter presenter) {

    }

    @Override
    public void setLogisticsListData(List<OrderLogisticsEntity> mList) {
        // Each call hands the adapter a whole new list; nothing is appended.
        mAdp.setData(mList);
    }
}
