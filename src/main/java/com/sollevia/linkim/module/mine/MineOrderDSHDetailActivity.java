/*
 * Loads one order by the int id in the launching Intent and offers back, logistics and
 * confirm-receipt actions. setOrderInfo fills the fields and keeps the order number in oid and the
 * first goods name in title. The logistics button passes both to OrderLogisticsSearchActivity, and
 * confirm sends oid through the presenter. When setConfirmOrderResults is called, the screen posts
 * an event on RxBus2, shows the message and finishes.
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
import com.sollevia.linkim.module.mine.contract.MineOrderDSHDetailContract;
import com.sollevia.linkim.module.mine.contract.impl.MineOrderDSHDetailPresenter;
import com.sollevia.linkim.module.mine.entity.OrderDetailListEntity;
import com.sollevia.linkim.utils.Constans;
import com.sollevia.linkim.utils.RxBus2;

import java.util.List;

public class MineOrderDSHDetailActivity extends BaseActivity<MineOrderDSHDetailContract.Presenter> implements MineOrderDSHDetailContract.View{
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
    @BindView(R.id.order_detail_wuliudanhao_time)
    TextView mWuliuDanhaoTv;

    /**
     * Goods-list adapter, assigned only in initView.
     */
    OrderDetailListAdpter mAdp;
    /**
     * Order number from setOrderInfo; null until that method runs, and used by both action
     * buttons.
     */
    private String oid;
    /**
     * Name of the first goods item, passed to the logistics screen. It stays null if no order
     * arrives or the order has no goods.
     */
    private String title;
    /**
     * Stores the id under "id" for initData.
     */
    public static void start(Context context, int id){
        Intent intent = new Intent(context, MineOrderDSHDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }



    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_dsh_detail;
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
        // On API 19 and later, pads the top bar by Constans.P_STATUSBAR_HEIGHT.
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
            // Without the extra, -1 goes to the presenter unchecked.
            int orderId = getIntent().getIntExtra("id",-1);
            mPresenter.getOrderInfo(orderId);
        }
    }

    @Override
    public MineOrderDSHDetailContract.Presenter createPresenter() {
        return new MineOrderDSHDetailPresenter(this);
    }

    @Override
    @OnClick({R.id.icon_back, R.id.order_detail_dfk_wuliu_tv, R.id.order_detail_dfk_shouhuo_tv})
    public void onClick(View v) {
        // Back finishes the screen. Logistics opens a new screen and keeps this one. Confirm hands
        // oid to the presenter, and the screen closes only when the result comes back.
        switch (v.getId()){
            case R.id.icon_back:
                finish();
                break;
            case R.id.order_detail_dfk_wuliu_tv:
                OrderLogisticsSearchActivity.start(this , oid,title);
                break;
            case R.id.order_detail_dfk_shouhuo_tv:
                mPresenter.confirmOrder(oid);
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
        oid = info.getOid();
        // title changes only when the goods list is non-null and non-empty; otherwise it keeps its
        // previous value. Example: goods [A, B] gives title equal to A's goods_name.
        if (info.getOrder_goods() != null && info.getOrder_goods().size()>0)
        title = info.getOrder_goods().get(0).getGoods_name();
        mGoodsTotalPriceTv.setText(info.getPay_money());
        mYunfeiTv.setText(info.getFreight_money());
        mOrderNoTv.setText(info.getOid());
        // fast_name and fast_no are joined with no separator; for example, "X" and "123" give
        // "X123".
        mWuliuDanhaoTv.setText(info.getFast_name()+info.getFast_no());
        // pay_time is wrapped in String.valueOf before setText.
        mPayTimeTv.setText(String.valueOf(info.getPay_time()));

        // Unlike the DFHD screen, every trade_type other than 1 and 2, including unknown codes,
        // gets the third label.
        if (info.getTrade_type() == 1){
            mPayTypeTv.setText("支付宝支付");
        }else if (info.getTrade_type() == 2){
            mPayTypeTv.setText("微信支付");
        }else
            mPayTypeTv.setText("余额支付");

        mTotalPriceTv.setText(info.getTotal_money());
        mNameTv.setText(info.getUser_name());
        mPhoneTv.setText(info.getUser_phone());
        mAddressTv.setText(info.getUser_address());
    }

    /**
     * The argument is ignored; the presenter comes from createPresenter.
     */
    @Override
    public void setPresenter(MineOrderDSHDetailContract.Presenter presenter) {

    }

    @Override
    public void setConfirmOrderResults(String msg) {
        // Posts a fixed string event on RxBus2 for any subscribers before the toast and finish, so
        // it is sent while this activity is still alive.
        RxBus2.getInstance().post("收货");
        showToast(msg);
        finish();
    }
}
