/*
 * Shows an order's detail and lets the user start a refund request for it. initData reads the
 * order id from the Intent and asks the presenter for the order. setOrderInfo fills the text
 * fields and keeps the order number in oid, which the refund button passes to MineTuiKuanActivity.
 * initEvent subscribes to String events on RxBus2 and closes the screen when the string "退款"
 * arrives. onDestroy disposes that subscription.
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
import com.sollevia.linkim.module.mine.contract.MineOrderYWCDetailContract;
import com.sollevia.linkim.module.mine.contract.impl.MineOrderYWCDetailPresenter;
import com.sollevia.linkim.module.mine.entity.OrderDetailListEntity;
import com.sollevia.linkim.utils.Constans;
import com.sollevia.linkim.utils.RxBus2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MineOrderYWCDetailActivity extends BaseActivity<MineOrderYWCDetailContract.Presenter> implements MineOrderYWCDetailContract.View {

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

    OrderDetailListAdpter mAdp;
    /**
     * Subscription to the RxBus2 String stream; it is set in onSubscribe and disposed in
     * onDestroy.
     */
    private Disposable disposable;
    /**
     * Order number from the last setOrderInfo call; null until the order has been displayed.
     */
    private String oid;

    /**
     * Only the id is passed; unlike the refund-state screen, there is no type extra.
     */
    public static void start(Context ctx, int id) {
        Intent it = new Intent(ctx, MineOrderYWCDetailActivity.class);
        it.putExtra("id", id);
        ctx.startActivity(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_ywc_detail;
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
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fragmentOneSearchL.setPadding(0, Constans.P_STATUSBAR_HEIGHT, 0, 0);
        }
        mAdp = new OrderDetailListAdpter(this);
        mRecy.setAdapter(mAdp);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // -1 when the extra is missing, passed to the presenter unchanged.
            int id = getIntent().getIntExtra("id", -1);
            mPresenter.getOrderInfo(id);
        }
    }

    @Override
    public void initEvent() {
        // observeOn(mainThread) makes onNext run on the UI thread, so finish() is called there;
        // subscribeOn(io) affects only where the subscription is set up.
        RxBus2.getInstance().toObservable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the Disposable so onDestroy can stop the subscription; otherwise
                        // the bus would keep a reference to this observer, and through it to the
                        // activity, after the screen closes.
                        disposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        // Only the exact string "退款" closes the screen; any other string posted on
                        // the bus is ignored.
                        if ("退款".equals(s)) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initEvent never subscribed, and clearing the field
        // makes a repeated call do nothing.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public MineOrderYWCDetailContract.Presenter createPresenter() {
        return new MineOrderYWCDetailPresenter(this);
    }

    @Override
    public void setPresenter(MineOrderYWCDetailContract.Presenter presenter) {

    }

    @OnClick({R.id.icon_back, R.id.order_detail_dfk_tuikuan_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.order_detail_dfk_tuikuan_tv:
                // Passes oid, which holds a value only after setOrderInfo has run.
                MineTuiKuanActivity.start(this, oid);
                break;
        }
    }

    @Override
    public void setGoodsInfoData(List<OrderDetailListEntity> goodsList) {
        mAdp.setData(goodsList);
    }

    @Override
    public void setOrderInfo(ResOrderListInfo info) {
        // oid is saved from the same info object that fills the fields, so the refund button uses
        // the number of the order being shown.
        oid = info.getOid();
        mGoodsTotalPriceTv.setText(info.getPay_money());
        mYunfeiTv.setText(info.getFreight_money());
        mOrderNoTv.setText(info.getOid());
        // Courier name and number are joined with no separator, so "X" and "123" show as "X123".
        mWuliudanhaoTv.setText(info.getFast_name() + info.getFast_no());
        mPayTimeTv.setText(String.valueOf(info.getPay_time()));
        // trade_type 1 and 2 pick two named payment labels, and any other value shows the
        // balance-payment label.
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
