/*
 * Shows a layout with an item image, a title, a goods price and text views for a count, a price
 * and a time, but fills none of them: the init methods are empty and there is no presenter. Three
 * views are bound to onClick, and only the back icon acts, by closing the screen.
 */
package com.sollevia.linkim.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.framework.BasePresenter;

public class MineKanjiaActivity extends BaseActivity {
    @BindView(R.id.item_order_im)
    ImageView mIconIm;
    @BindView(R.id.item_order_title_tv)
    TextView mOrderTitleTv;
    @BindView(R.id.item_order_goods_price_tv)
    TextView mGoodsPriceTv;
    @BindView(R.id.kanja_num_tv)
    TextView mNumTv;
    @BindView(R.id.kanja_price_tv)
    TextView mPriceTv;
    @BindView(R.id.kanjia_lasttime_tv)
    TextView mLastTimeTv;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MineKanjiaActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kanjia;
    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    @Override
    protected void initTitle() {
hideTitleView();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public BasePresenter createPresenter() {
        // The base class receives no presenter for this screen.
        return null;
    }

    @Override
    public void getData() {

    }

    @Override
    @OnClick({R.id.icon_back, R.id.kanjia_submit_tv, R.id.kanjia_rule_tv})
    public void onClick(View v) {
        // The submit and rule views also reach this handler, but they fall into default and do
        // nothing.
        switch (v.getId()) {
            case R.id.icon_back:
                finish();
                break;
            default:
                break;
        }
    }
}
