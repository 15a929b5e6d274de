/*
 * Shows the details of one order, identified by an int id carried in the launching Intent. start()
 * puts the id under the "id" key, and initData reads it back and asks the presenter for the order.
 * The presenter's results come back through setOrderInfo, which fills the header, price and
 * payment fields, and setGoodsInfoData, which fills the goods list. The only action on this screen
 * is the back icon, which closes the activity.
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
import com.sollevia.linkim.module.mine.contract.MineOrderDFHDDetailContract;
import com.sollevia.linkim.module.mine.contract.impl.MineOrderDFHDDetailPresenter;
import com.sollevia.linkim.module.mine.entity.OrderDetailListEntity;
import com.sollevia.linkim.utils.Constans;

import java.util.List;

public class MineOrderDFHDDetailActivity extends BaseActivity<MineOrderDFHDDetailContract.Presenter> implements MineOrderDFHDDetailContract.View{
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

    @BindView(R.id.order_detail_order_no)
    TextView mOrderNoTv;
    @BindView(R.id.order_detail_order_pay_type)
    TextView mPayTypeTv;
    @BindView(R.id.order_detail_pay_time)
    TextView mPayTimeTv;

    /**
     * Adapter for the goods rows. It is assigned only in initView, so setGoodsInfoData depends on
     * initView having already run.
     */
    OrderDetailListAdpter mAdp;
    /**
     * The "id" key written here must match the key initData reads; any caller building its own
     * Intent has to use the same key.
     */
    public static void start(Context context, int id){
        Intent intent = new Intent(context, MineOrderDFHDDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_dfh_detail;
    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void initTitle() {
        hideTitleView();

    }

    @Override
    public void initView() {
        // On API 19 (KITKAT) and later, the top bar gets a top padding of
        // Constans.P_STATUSBAR_HEIGHT; on older versions no padding is added.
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
            // If the "id" extra is missing, the default -1 goes to the presenter unchanged, since
            // no check is made here.
            int orderId = getIntent().getIntExtra("id",-1);
            mPresenter.getOrderInfo(orderId);
        }
    }

    @Override
    public MineOrderDFHDDetailContract.Presenter createPresenter() {
        return new MineOrderDFHDDetailPresenter(this);
    }


    @Override
    public void setGoodsInfoData(List<OrderDetailListEntity> info) {
        // Hands the list straight to the adapter with no null or empty check in this method.
        mAdp.setData(info);
    }

    @Override
    public void setOrderInfo(ResOrderListInfo info) {
        // Each field is copied as the response object returns it. The goods-total row shows
        // pay_money, while the total row shows total_money.
        mGoodsTotalPriceTv.setText(info.getPay_money());
        mYunfeiTv.setText(info.getFreight_money());
        mOrderNoTv.setText(info.getOid());
        mTotalPriceTv.setText(info.getTotal_money());
        mNameTv.setText(info.getUser_name());
        mPhoneTv.setText(info.getUser_phone());
        mAddressTv.setText(info.getUser_address());
        mPayTimeTv.setText(info.getPay_time());

        // trade_type values 1, 2 and 3 each map to a fixed payment-method label. Any other value
        // sets nothing, so the label keeps whatever text it already had.
        if (info.getTrade_type() == 1){
            mPayTypeTv.setText("支付宝支付");
        }else if (info.getTrade_type() == 2){
            mPayTypeTv.setText("微信支付");
        }else if(info.getTrade_type() == 3){
            mPayTypeTv.setText("余额支付");
        }
    }

    @Override
    @OnClick({R.id.icon_back})
    public void onClick(View v) {
        // Only the back icon is bound to this method through @OnClick, so no other id reaches the
        // switch.
        switch (v.getId()){
            case R.id.icon_back:
                finish();
                break;
        }
    }

    /**
     * The argument is ignored; this class gets its presenter from createPresenter.
     */
    @Override
    public void setPresenter(MineOrderDFHDDetailContract.Presenter presenter) {

    }
}
