/*
 * Shows the user's earnings: initData fills the total profit and the withdrawable balance from
 * StorageHelper. The screen links to withdrawal and to the earnings detail list. There is no
 * presenter, and the other lifecycle hooks are empty.
 */
package com.sollevia.linkim.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.utils.StorageHelper;

public class MineShouyiActivity extends BaseActivity {

    @BindView(R.id.fragment_one_search_L)
    RelativeLayout fragmentOneSearchL;
    @BindView(R.id.shouyi_can_crash_price_tv)
    TextView mCanCrashPriceTv;
    @BindView(R.id.shouyi_total_price_tv)
    TextView mTotalShouyiTv;


    public static void start(Context context) {
        Intent intent = new Intent(context, MineShouyiActivity.class);
        context.startActivity(intent);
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
    public void getData() {

    }
    @Override
    public void initView() {

    }
    @Override
    public void initEvent() {

    }
    @Override
    public void initData() {
        // Both amounts are read from local storage, so they show the last stored values rather
        // than a fresh server reply.
        mTotalShouyiTv.setText(StorageHelper.getProfit());
        mCanCrashPriceTv.setText(StorageHelper.getYuePrice());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shouyi;
    }

    /**
     * No presenter is created, because this screen makes no requests.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.icon_back, R.id.shouyi_apply_crash_tv, R.id.shouyi_mingxi_lin})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.shouyi_apply_crash_tv:
                /*申请提现*/
                if (StorageHelper.isSetPayPwd()){
                    MineCrashActivity.start(this);
                }else {
                    SetPayPwdActivity.start(this);
                }
                break;
            case R.id.shouyi_mingxi_lin:
                /*收益明细*/
                MineShouyiDetailActivity.start(this);
                break;
        }
    }
}
