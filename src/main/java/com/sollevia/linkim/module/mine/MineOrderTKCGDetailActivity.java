/*
 * Shows the detail of one order in a refund state. The caller passes an order id and a status code
 * through start. initData sets the heading from the status code and asks the presenter for the
 * order. The view methods setOrderInfo and setGoodsInfoData then display the order fields and the
 * goods rows. setGoodsInfoData depends on the adapter that initView creates, and the back icon
 * only closes the screen.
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
import com.sollevia.linkim.module.mine.contract.MineOrderTKCGDetailContract;
import com.sollevia.linkim.module.mine.contract.impl.MineOrderTKCGDetailPresenter;
import com.sollevia.linkim.module.mine.entity.OrderDetailListEntity;
import com.sollevia.linkim.utils.Constans;

import java.util.List;

public class MineOrderTKCGDetailActivity extends BaseActivity<MineOrderTKCGDetailContract.Presenter> implements MineOrderTKCGDetailContract.View {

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
    TextView mWuliudanhaoTv;
    @BindView(R.id.order_detail_tuikuan_time)
    TextView mTuikuanTimeTv;
    @BindView(R.id.order_detail_tuikuan_danhao_tv)
    TextView mTuikuanDanhaoTv;
    @BindView(R.id.tuikuan_title)
    TextView mStatusTv;

    OrderDetailListAdpter mAdp;

    /**
     * Stores id and type as int extras under the keys "id" and "type", which initData reads back
     * with -1 as the default when an extra is absent.
     */
    public static void start(Context ctx, int id, int type) {
        Intent it = new Intent(ctx, MineOrderTKCGDetailActivity.class);
        it.putExtra("id", id);
        it.putExtra("type", type);
        ctx.startActivity(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_tkcg_detail;
    }

    @Override
    protected void initTitle() {
        hideTitleView();
    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        // Pads the top bar by Constans.P_STATUSBAR_HEIGHT only on KitKat (API 19) and later;
        // setPadding also sets the left, right and bottom padding to 0.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fragmentOneSearchL.setPadding(0, Constans.P_STATUSBAR_HEIGHT, 0, 0);
        }
        // The adapter is kept in mAdp so setGoodsInfoData can hand it the list later; a default
        // LinearLayoutManager stacks the rows in one vertical column.
        mAdp = new OrderDetailListAdpter(this);
        mRecy.setAdapter(mAdp);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            int id = getIntent().getIntExtra("id", -1);
            // A missing type comes back as -1, and any value other than 1 or 2 falls to the last
            // branch, so type 3 or -1 both show the "refund refused" heading; 1 shows "refund in
            // progress" and 2 shows "refund succeeded".
            int type = getIntent().getIntExtra("type", -1);
            if (type == 1) {
                mStatusTv.setText("申请退款中");
            } else if (type == 2) {
                mStatusTv.setText("退款成功");
            } else {
                mStatusTv.setText("拒绝退款");
            }
            // The id goes to the presenter unchanged, even when it is the -1 default.
            mPresenter.getOrderInfo(id);
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public MineOrderTKCGDetailContract.Presenter createPresenter() {
        return new MineOrderTKCGDetailPresenter(this);
    }

    @Override
    public void setPresenter(MineOrderTKCGDetailContract.Presenter presenter) {

    }

    /**
     * The back icon is the only click target, so every click here finishes the activity.
     */
    @OnClick({R.id.icon_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back:
                finish();
                break;
        }
    }

    @Override
    public void setGoodsInfoData(List<OrderDetailListEntity> goodsList) {
        // Needs initView to have run first, since mAdp is created there.
        mAdp.setData(goodsList);
    }

    @Override
    public void setOrderInfo(ResOrderListInfo info) {
        mGoodsTotalPriceTv.setText(info.getPay_money());
        mYunfeiTv.setText(info.getFreight_money());
        mOrderNoTv.setText(info.getOid());
        // Courier name and number are joined with no separator, so a name "X" and number "123"
        // show as "X123".
        mWuliudanhaoTv.setText(info.getFast_name() + info.getFast_no());
        mTuikuanDanhaoTv.setText(info.getFast_name() + info.getFast_no());
        // String.valueOf prints the pay time in its plain string form, with no date formatting.
        mPayTimeTv.setText(String.valueOf(info.getPay_time()));
        // trade_type 1 and 2 pick two named payment labels, and every other value, 0 included,
        // shows the balance-payment label.
        if (info.getTrade_type() == 1) {
            mPayTypeTv.setText("支付宝支付");
        } else if (info.getTrade_type() == 2) {
            mPayTypeTv.setText("微信支付");
        } else {
            mPayTypeTv.setText("余额支付");
        }

        mTotalPriceTv.setText(info.getTotal_money());
        mNameTv.setText(info.getUser_name());
        mPhoneTv.setText(info.getUser_phone());
        mAddressTv.setText(info.getUser_address());
    }
}
