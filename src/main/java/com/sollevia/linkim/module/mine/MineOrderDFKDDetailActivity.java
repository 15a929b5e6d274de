/*
 * Loads one order by the int id in the launching Intent and offers back, cancel and pay actions.
 * initData passes the "id" extra to the presenter. setOrderInfo fills the address and price fields
 * and keeps the order number and pay_money in oid and price, which the cancel and pay buttons read
 * later. Cancel goes through the presenter and returns through setCancleOrderResults. Pay opens
 * MinePayTypeActivity with oid and price.
 */
package com.sollevia.linkim.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.http.res.ResOrderListInfo;
import com.sollevia.linkim.module.mine.adpter.OrderDetailListAdpter;
import com.sollevia.linkim.module.mine.contract.MineOrderDFKDDetailContract;
import com.sollevia.linkim.module.mine.contract.impl.MineOrderDFKDDetailPresenter;
import com.sollevia.linkim.module.mine.entity.OrderDetailListEntity;
import com.sollevia.linkim.utils.Constans;

import java.util.List;

public class MineOrderDFKDDetailActivity extends BaseActivity<MineOrderDFKDDetailContract.Presenter> implements MineOrderDFKDDetailContract.View{

    @BindView(R.id.fragment_one_search_L)
    RelativeLayout fragmentOneSearchL;
    @BindView(R.id.order_detail_dfk_name_tv)
    TextView mNameTv;
    @BindView(R.id.order_detail_dfk_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.order_detail_dfk_address_tv)
    TextView mAddressTv;
    @BindView(R.id.order_detail_dfk_goods_recy)
    RecyclerView mRecy;
    @BindView(R.id.order_detail_dfk_goods_total_price_tv)
    TextView mGoodsTotalPriceTv;
    @BindView(R.id.order_detail_dfk_yunfei_price_tv)
    TextView mYunfeiTv;
    @BindView(R.id.order_detail_dfk_total_price_tv)
    TextView mTotalPriceTv;
    /**
     * Goods-list adapter, created only in initView; setGoodsInfoData uses it.
     */
    OrderDetailListAdpter mAdp;
    /**
     * Order number from the latest setOrderInfo. It stays null until that method has run, so a
     * cancel or pay click before then passes null.
     */
    private String oid;
    /**
     * pay_money from setOrderInfo, handed to the payment screen as the amount. It follows the same
     * null rule as oid.
     */
    private String price;


    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_dfk_detail;
    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    @Override
    public void initEvent() {

    }

    /**
     * Writes the order id under "id", the key initData reads.
     */
    public static void start(Context context, int id){
        Intent intent = new Intent(context, MineOrderDFKDDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        hideTitleView();
    }

    @Override
    public void initView() {
        // On API 19 and later, pads the top bar by Constans.P_STATUSBAR_HEIGHT; older versions get
        // no padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fragmentOneSearchL.setPadding(0, Constans.P_STATUSBAR_HEIGHT, 0, 0);
        }
        mAdp = new OrderDetailListAdpter(this);
        mRecy.setAdapter(mAdp);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // A missing extra yields -1, which reaches the presenter without any check here.
            int orderId = getIntent().getIntExtra("id",-1);
            mPresenter.getOrderInfo(orderId);
        }
    }

    @Override
    public MineOrderDFKDDetailContract.Presenter createPresenter() {
        return new MineOrderDFKDDetailPresenter(this);
    }


    @Override
    @OnClick({R.id.icon_back, R.id.order_detail_dfk_cancle_tv, R.id.order_detail_dfk_pay_tv})
    public void onClick(View v) {
        // Back finishes the screen. Cancel hands oid to the presenter. Pay starts the payment
        // screen but leaves this one open beneath it.
        switch (v.getId()){
            case R.id.icon_back:
                finish();
                break;
            case R.id.order_detail_dfk_cancle_tv:
                mPresenter.cancleOrder(oid);
                break;
            case R.id.order_detail_dfk_pay_tv:
                MinePayTypeActivity.start(this,oid,price);
                break;
        }
    }

    @Override
    public void setGoodsInfoData(List<OrderDetailListEntity> info) {
        // Passes the list to the adapter without a null or empty check.
        mAdp.setData(info);
    }

    @Override
    public void setOrderInfo(ResOrderListInfo info) {
        // This screen has no order number, pay time or pay type views; the order number is only
        // stored, in oid.
        mGoodsTotalPriceTv.setText(info.getPay_money());
        mYunfeiTv.setText(info.getFreight_money());
        mTotalPriceTv.setText(info.getTotal_money());
        mNameTv.setText(info.getUser_name());
        mPhoneTv.setText(info.getUser_phone());
        mAddressTv.setText(info.getUser_address());
        // Captured here because the click handlers have no other source for the order number and
        // amount.
        oid = info.getOid();
        price = info.getPay_money();
    }

    @Override
    public void setCancleOrderResults(String msg) {
        // Shows the presenter's message and finishes the screen; the message is the only result
        // passed in, so this step does not vary with the outcome.
        showToast(msg);
        finish();
    }

    /**
     * The argument is ignored; the presenter comes from createPresenter.
     */
    @Override
    public void setPresenter(MineOrderDFKDDetailContract.Presenter presenter) {

    }
}
