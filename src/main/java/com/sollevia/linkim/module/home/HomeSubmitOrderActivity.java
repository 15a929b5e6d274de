/*
 * Shows an order-confirmation screen for the ResBuyResults passed in the intent, collects a
 * delivery address, an optional note and one payment choice, then submits the order through the
 * presenter and starts payment. initData copies each item's ids and cart_num into one
 * ReqOrderSubmit, and the presenter answers through setDefaultAddress, setGoodsInfoData,
 * setOrderSubmit and setZhifuResults. The field type, set at submit time, picks the path: 1 hands
 * the returned data to Alipay's PayTask on a worker thread, 2 turns it into a WeChat PayReq, and 3
 * first asks for a pay password that is then sent with zhifu. Most end paths, and any String
 * posted on RxBus2, open MineOrderActivity and finish this screen 500 ms later.
 */
package com.sollevia.linkim.module.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.sollevia.linkim.R;
import com.sollevia.linkim.app.App;
import com.sollevia.linkim.entity.PayResult;
import com.sollevia.linkim.entity.WxPayEntity;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.http.req.ReOrderGoods;
import com.sollevia.linkim.http.req.ReqOrderSubmit;
import com.sollevia.linkim.http.res.ResBuyResults;
import com.sollevia.linkim.http.res.ResDefaultAddress;
import com.sollevia.linkim.http.res.ResRecharge;
import com.sollevia.linkim.http.res.ResZhifuResults;
import com.sollevia.linkim.module.home.contract.HomeSubmitOrderContract;
import com.sollevia.linkim.module.home.contract.impl.HomeSubmitOrderPresenter;
import com.sollevia.linkim.module.mine.MineAddressListActivity;
import com.sollevia.linkim.module.mine.MineOrderActivity;
import com.sollevia.linkim.module.mine.SetPayPwdActivity;
import com.sollevia.linkim.module.mine.adpter.OrderDetailListAdpter;
import com.sollevia.linkim.module.mine.entity.OrderDetailListEntity;
import com.sollevia.linkim.utils.ParseUtil;
import com.sollevia.linkim.utils.RxBus2;
import com.sollevia.linkim.utils.StorageHelper;
import com.sollevia.linkim.weight.PasswordText;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeSubmitOrderActivity extends BaseActivity<HomeSubmitOrderContract.Presenter> implements HomeSubmitOrderContract.View {

    @BindView(R.id.order_detail_dfk_name_tv)
    TextView mNameTv;
    @BindView(R.id.order_detail_dfk_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.order_detail_dfk_address_tv)
    TextView mAddressTv;
    @BindView(R.id.submit_order_content_edt)
    EditText mContentEdt;
    @BindView(R.id.goods_jine_tv)
    TextView mJineTv;
    @BindView(R.id.goods_yunfei_tv)
    TextView mYunfeiTv;
    @BindView(R.id.total_order_tv)
    TextView mTotalOrderTv;
    @BindView(R.id.order_goods_recy)
    RecyclerView mRecy;
    @BindView(R.id.order_submit_goods_numn_tv)
    TextView mGoodsNumTv;
    @BindView(R.id.order_submit_order_money_tv)
    TextView mOrderMoneyTv;
    @BindView(R.id.crash_wx_check)
    CheckBox mWxCheck;
    @BindView(R.id.crash_zfb_check)
    CheckBox mZfbCheck;
    @BindView(R.id.crash_yue_check)
    CheckBox mYueCheck;
    @BindView(R.id.mine_yue)
    TextView mYueTv;
    @BindView(R.id.had_new_address)
    RelativeLayout mHadAddress;
    @BindView(R.id.new_address)
    RelativeLayout mNewAddress;

    OrderDetailListAdpter mAdp;

    /**
     * Intent payload read in initData; when the extra is missing it stays null and reqOrderSubmit
     * is never built.
     */
    ResBuyResults results;

    private int id = -1;
    /**
     * Payment path: 2 for the first checkbox branch in onClick, 1 for the second, 3 for the
     * password branch. setOrderSubmit and setZhifuResults read it again, so it must keep its value
     * from submit until the presenter's callbacks arrive.
     */
    private int type = 1;
    /**
     * Server order id from setOrderSubmit, passed straight on to zhifu.
     */
    private String oid = "";
    /**
     * Sent as the address id on submit. It is replaced by setDefaultAddress or by the address
     * picker result; -1 means no address yet, and then nothing is submitted.
     */
    private int addressid = -1;
    /**
     * Filled only by the password dialog, and sent to zhifu only when type is 3.
     */
    private String password = "";

    /**
     * Built once in initData. Address id and note are written into this same object before each
     * submitOrder call, so a repeated submit reuses the goods list.
     */
    ReqOrderSubmit reqOrderSubmit;

    /**
     * The extra key "res" must match the one initData reads, and ResBuyResults travels as a
     * Serializable.
     */
    public static void start(Context context, ResBuyResults results) {
        Intent intent = new Intent(context, HomeSubmitOrderActivity.class);
        intent.putExtra("res", results);
        context.startActivity(intent);
    }

    @Override
    public void getData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_submit;
    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    /**
     * Releases the RxBus2 subscription saved by initEvent, so a later String event cannot open the
     * order list for a screen that is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    protected void initTitle() {
        tv_title.setText("提交订单");
        initBlueTitle();
    }

    @Override
    public void initView() {
        mAdp = new OrderDetailListAdpter(this);
        mRecy.setAdapter(mAdp);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The default address is requested before results is checked, so the address panel loads even
     * without goods. Example: two goods with cart_num 2 and 3 give a count of 5 and two
     * ReOrderGoods entries, and total_price is shown in three views.
     */
    @Override
    public void initData() {
        if (getIntent() != null) {
            results = (ResBuyResults) getIntent().getSerializableExtra("res");
            mPresenter.getDefaultAddress();
            if (results != null) {
                reqOrderSubmit = new ReqOrderSubmit();
                List<ReOrderGoods> list = new ArrayList<>();
                mPresenter.getGoodsInfo(results);
                mOrderMoneyTv.setText(results.getTotal_price());
                mJineTv.setText(results.getTotal_price());
                mYunfeiTv.setText(results.getTotal_freight());
                int num = 0;
                for (int i = 0; i < results.getGoods().size(); i++) {
                    num += results.getGoods().get(i).getCart_num();
                    ReOrderGoods goods = new ReOrderGoods();
                    goods.setBargain_id(results.getGoods().get(i).getBargain_id());
                    goods.setCart_id(results.getGoods().get(i).getCart_id());
                    goods.setGoods_id(results.getGoods().get(i).getGoods_id());
                    goods.setGoods_spec_id(results.getGoods().get(i).getGoods_spec_id());
                    goods.setNum(results.getGoods().get(i).getCart_num());
                    list.add(goods);
                }
                reqOrderSubmit.setGoods_list(list);
                mGoodsNumTv.setText(String.valueOf(num));
                mTotalOrderTv.setText(results.getTotal_price());
                mYueTv.setText(StorageHelper.getYuePrice());
            }
        }
    }

    private Disposable disposable;

    @Override
    public void initEvent() {
        // Any string event on the bus opens the order list and closes this screen
        RxBus2.getInstance().toObservable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // Keeps the Disposable that onDestroy releases; observeOn puts onNext on the
                    // main thread, where starting an activity and using handler are allowed.
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        MineOrderActivity.start(HomeSubmitOrderActivity.this);
                        // finish is posted 500 ms later instead of called at once, so
                        // MineOrderActivity is started before this screen closes; the same pattern
                        // recurs below.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Created during field setup, so it posts to the Looper of the thread that builds the
     * activity; all delayed finish calls go through it.
     */
    private Handler handler = new Handler();

    @Override
    public HomeSubmitOrderContract.Presenter createPresenter() {
        return new HomeSubmitOrderPresenter(this);
    }

    /**
     * The three checkboxes are forced to one checked at a time, whichever is tapped. Both address
     * views open the picker with request code 85, but onActivityResult does not check that code.
     */
    @OnClick({R.id.act_title_main_left, R.id.order_submit_tv, R.id.crash_wx_check,
            R.id.crash_zfb_check, R.id.crash_yue_check, R.id.order_submit_address_rel,
            R.id.new_address})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_title_main_left:
                finish();
                break;
            case R.id.order_submit_address_rel:
                Intent intent = new Intent(this, MineAddressListActivity.class);
                intent.putExtra("isSelect", true);
                startActivityForResult(intent, 85);
                break;
            case R.id.new_address:
                Intent intent1 = new Intent(this, MineAddressListActivity.class);
                intent1.putExtra("isSelect", true);
                startActivityForResult(intent1, 85);
                break;
            case R.id.crash_wx_check:
                mWxCheck.setChecked(true);
                mZfbCheck.setChecked(false);
                mYueCheck.setChecked(false);
                break;
            case R.id.crash_zfb_check:
                mWxCheck.setChecked(false);
                mZfbCheck.setChecked(true);
                mYueCheck.setChecked(false);
                break;
            case R.id.crash_yue_check:
                mWxCheck.setChecked(false);
                mZfbCheck.setChecked(false);
                mYueCheck.setChecked(true);
                break;
            case R.id.order_submit_tv:
                // With no address chosen, a toast is shown and nothing is sent.
                if (addressid == -1) {
                    showToast("请选择收货地址");
                    break;
                }
                reqOrderSubmit.setAddress_id(addressid);
                // An empty note leaves msg as it was.
                if (!TextUtils.isEmpty(mContentEdt.getText().toString())) {
                    reqOrderSubmit.setMsg(mContentEdt.getText().toString());
                }
                // The first two payment branches submit at once. The password branch defers
                // submitOrder to the dialog, and when no pay password is set it opens
                // SetPayPwdActivity and sends nothing.
                if (mWxCheck.isChecked()) {
                    //微信支付
                    type = 2;
                    mPresenter.submitOrder(reqOrderSubmit);
                } else if (mZfbCheck.isChecked()) {
                    //支付宝支付
                    type = 1;
                    mPresenter.submitOrder(reqOrderSubmit);
                } else if (mYueCheck.isChecked()) {
                    if (StorageHelper.isSetPayPwd()) {
                        type = 3;
                        showPasswordDialog();
                    } else {
                        SetPayPwdActivity.start(this);
                    }
                } else {
                    showToast("请选择支付方式");
                }
                break;
        }
    }

    @Override
    public void setGoodsInfoData(List<OrderDetailListEntity> list) {
        mAdp.setData(list);
    }

    /**
     * Joins area, unit and detail with no separator and skips empty parts; for example, area "A",
     * empty unit and detail "B" give "AB". It also replaces addressid with the server's id.
     */
    @Override
    public void setDefaultAddress(ResDefaultAddress address) {
        mNameTv.setText(address.getName());
        mPhoneTv.setText(address.getTel());
        String addressStr = "";
        if (!TextUtils.isEmpty(address.getArea())) {
            addressStr = address.getArea();
        }
        if (!TextUtils.isEmpty(address.getUnit())) {
            addressStr += address.getUnit();
        }
        if (!TextUtils.isEmpty(address.getDetail())) {
            addressStr += address.getDetail();
        }
        mAddressTv.setText(addressStr);
        addressid = address.getId();
    }

    /**
     * Type 3 uses the two-argument zhifu with the stored password. The other types pass an empty
     * password and the type as a string, for example "2".
     */
    @Override
    public void setOrderSubmit(ResRecharge order) {
        oid = order.getOid();
        if (type == 3) {
            mPresenter.zhifu(oid, password);
        } else {
            mPresenter.zhifu(oid, "", String.valueOf(type));
        }
    }

    /**
     * getData is handed to Alipay as an order string for type 1 and parsed as JSON for type 2.
     * Type 3 needs no outside step and goes straight to the order list.
     */
    @Override
    public void setZhifuResults(ResZhifuResults results) {
        if (type == 1) {
            startPay(results.getData());
        } else if (type == 2) {
            onWxZhifu(results.getData());
        } else if (type == 3) {
            MineOrderActivity.start(HomeSubmitOrderActivity.this);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        }
    }

    /**
     * Swaps to the panel used to add a new address; submit still needs addressid set by the
     * picker.
     */
    @Override
    public void setAddressError() {
        mHadAddress.setVisibility(View.GONE);
        mNewAddress.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves for the order list the same way the success paths do.
     */
    @Override
    public void setZhifuError() {
        MineOrderActivity.start(HomeSubmitOrderActivity.this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    /**
     * Shows the presenter's message before the same exit.
     */
    @Override
    public void zhifuyue(String msg) {
        showToast(msg);
        MineOrderActivity.start(HomeSubmitOrderActivity.this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    /**
     * Any non-null data replaces the shown address whatever the request or result code; a missing
     * "id" gives -1, which submit then rejects. The panel swap undoes setAddressError.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            addressid = data.getIntExtra("id", -1);
            String name = data.getStringExtra("name");
            String phone = data.getStringExtra("phone");
            String address = data.getStringExtra("address");
            mNameTv.setText(name);
            mPhoneTv.setText(phone);
            mAddressTv.setText(address);
            mNewAddress.setVisibility(View.GONE);
            mHadAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(HomeSubmitOrderContract.Presenter presenter) {

    }

    /**
     * dialog_crash_lin is hidden. Entering the full password stores it and submits, and
     * setOrderSubmit then uses it because type is already 3.
     */
    private void showPasswordDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_password, null);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.dialog_crash_lin);
        linearLayout.setVisibility(View.INVISIBLE);
        TextView textView = (TextView) view.findViewById(R.id.crash_money_tv);
        PasswordText text = (PasswordText) view.findViewById(R.id.password);
        text.setPasswordTextListener(new PasswordText.PasswordTextListener() {
            @Override
            public void onComplete(String pwd) {
                password = pwd;
                mPresenter.submitOrder(reqOrderSubmit);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Marks the message that mHandler treats as a payment result.
     */
    public static final int SDK_PAY_FLAG = 0x55;

    /**
     * payV2 blocks until Alipay returns, so it runs on a new Thread. Its result map is posted back
     * to mHandler rather than touching views from that thread.
     */
    private void startPay(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(HomeSubmitOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Runs on the thread that built the activity. Status 9000 shows success, 4000 shows failure
     * and 6001 shows cancel, and all three then leave for the order list. 8000 and any other
     * status only show a toast and keep this screen open.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus.equals("9000")) {
                    showToast("支付成功");
                    MineOrderActivity.start(HomeSubmitOrderActivity.this);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                } else if (resultStatus.equals("4000")) {
                    MineOrderActivity.start(HomeSubmitOrderActivity.this);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                    // 订单支付失败
                    showToast("支付失败");
                } else if (resultStatus.equals("6001")) {
                    showToast("支付取消");
                    MineOrderActivity.start(HomeSubmitOrderActivity.this);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                } else if (resultStatus.equals("8000")) {
                    showToast("支付结果确认中");
                } else {
                    showToast("支付错误");
                }
            }
        }
    };

    /**
     * Copies the server's fields into a PayReq, with packageValue fixed to "Sign=WXPay", and sends
     * it through the shared App.mWxApi; no result is read back here.
     */
    private void onWxZhifu(String json) {
        WxPayEntity entity = ParseUtil.parseObject(json, WxPayEntity.class);
        PayReq req = new PayReq();
        req.appId = entity.getAppid();
        req.partnerId = entity.getPartnerid();
        req.prepayId = entity.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = entity.getNoncestr();
        req.timeStamp = entity.getTimestamp();
        req.sign = entity.getSign();
        App.mWxApi.sendReq(req);
    }
}
