/*
 * Lets the user choose how to pay an order (WeChat, Alipay or account balance) and then runs that
 * payment. start passes the order id, the price and an optional isYue flag; initData reads them
 * and shows the price and the stored balance. Clicking a check box sets type. Submit then either
 * asks the presenter for payment data (types 1 and 2) or opens a password dialog for balance
 * payment. The presenter answers through setZhifuResults or setzhifuyue: Alipay runs on a worker
 * thread and posts its result to mHandler, and WeChat sends a PayReq through App.mWxApi. Any
 * string posted on RxBus2 shows a toast and closes the screen.
 */
package com.sollevia.linkim.module.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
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
import com.sollevia.linkim.http.res.ResZhifuResults;
import com.sollevia.linkim.module.mine.contract.MinePayTypeContract;
import com.sollevia.linkim.module.mine.contract.impl.MinePayTypePresenter;
import com.sollevia.linkim.utils.Constans;
import com.sollevia.linkim.utils.ParseUtil;
import com.sollevia.linkim.utils.RxBus2;
import com.sollevia.linkim.utils.StorageHelper;
import com.sollevia.linkim.weight.PasswordText;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MinePayTypeActivity extends BaseActivity<MinePayTypeContract.Presenter> implements MinePayTypeContract.View {

    @BindView(R.id.fragment_one_search_L)
    RelativeLayout fragmentOneSearchL;
    @BindView(R.id.crash_wx_check)
    CheckBox mWxCheck;
    @BindView(R.id.crash_zfb_check)
    CheckBox mZfbCheck;
    @BindView(R.id.crash_yue_check)
    CheckBox mYueCheck;
    @BindView(R.id.mine_yue)
    TextView mYueTv;
    @BindView(R.id.zhifu_jine)
    TextView mZhifuPriceTv;
    @BindView(R.id.yuee_lin)
    LinearLayout mYueElin;

    /**
     * Subscription made in initEvent; disposed in onDestroy so the bus stops delivering to a
     * finished activity.
     */
    private Disposable disposable;

    /**
     * Without an isYue extra, initData reads false, so the balance row stays visible.
     */
    public static void start(Context context, String oid, String price) {
        Intent intent = new Intent(context, MinePayTypeActivity.class);
        intent.putExtra("oid", oid);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    public static void start(Context context, String oid, String price, boolean isYue) {
        Intent intent = new Intent(context, MinePayTypeActivity.class);
        intent.putExtra("oid", oid);
        intent.putExtra("price", price);
        intent.putExtra("isYue", isYue);
        context.startActivity(intent);
    }

    /**
     * Replaced in initData by the intent extras; getStringExtra returns null when an extra is
     * absent, so these empty defaults do not survive a missing extra.
     */
    String oid = "";
    String price = "";
    /* 支付类型
     * 1 是支付宝支付 2是微信支付3余额支付*/
    int type = -1;
    /**
     * When true, initData hides mYueElin. The type field above stays -1 until a check box is
     * clicked, and submit refuses to pay while it is -1.
     */
    boolean isYue = false;


    @Override
    public void setPresenter(MinePayTypeContract.Presenter presenter) {

    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if initEvent's subscription never reached onSubscribe.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void initTitle() {
        hideTitleView();
    }

    @Override
    public void initView() {
        // Pads the top bar down by the stored status bar height; devices below KITKAT keep the
        // layout's own padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fragmentOneSearchL.setPadding(0, Constans.P_STATUSBAR_HEIGHT, 0, 0);
        }
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            oid = getIntent().getStringExtra("oid");
            price = getIntent().getStringExtra("price");
            isYue = getIntent().getBooleanExtra("isYue", false);
        }
        if (isYue) {
            mYueElin.setVisibility(View.GONE);
        }
        mZhifuPriceTv.setText(price);
        // The balance comes from local storage, not from a server request on this screen.
        mYueTv.setText(StorageHelper.getYuePrice());

    }

    @Override
    public void getData() {

    }

    @Override
    public void initEvent() {
        // Any String posted on the bus is treated as a payment outcome: it is shown and the screen
        // closes. observeOn the main thread makes the toast and finish run on the UI thread.
        RxBus2.getInstance().toObservable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can dispose it.
                        disposable = d;
                    }

                    @Override
                    public void onNext(String result) {
                        showToast(result);
                        finish();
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
    public int getLayoutId() {
        return R.layout.activity_pay_type;
    }

    @Override
    public MinePayTypeContract.Presenter createPresenter() {
        return new MinePayTypePresenter(this);
    }


    /**
     * One handler serves every bound click; the three check boxes behave like a radio group
     * because each click explicitly checks one box and unchecks the other two.
     */
    @OnClick({R.id.icon_back, R.id.crash_wx_check, R.id.crash_zfb_check,
            R.id.crash_yue_check, R.id.order_submit_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.crash_wx_check:
                // 微信
                type = 2;

                // Clicking an already checked box toggles it off before this runs; setting it back
                // to true keeps the chosen method visibly selected.
                mWxCheck.setChecked(true);
                mZfbCheck.setChecked(false);
                mYueCheck.setChecked(false);
                break;
            case R.id.crash_zfb_check:
                // 阿里
                type = 1;

                mWxCheck.setChecked(false);
                mZfbCheck.setChecked(true);
                mYueCheck.setChecked(false);
                break;
            case R.id.crash_yue_check:
                // 余额
                type = 3;

                mWxCheck.setChecked(false);
                mZfbCheck.setChecked(false);
                mYueCheck.setChecked(true);
                break;

            case R.id.order_submit_tv:

                // -1 means no method has been picked, so only a toast is shown and nothing is
                // sent.
                if (type == -1) {
                    showToast("请选择支付方式");
                } else {

                    // Both gateway types call the three-argument zhifu with an empty second
                    // argument; setZhifuResults later routes the response by type.
                    if (type == 1) {
                        // 阿里
                        mPresenter.zhifu(oid, "", String.valueOf(type));
                    } else if (type == 2) {
                        // 微信
                        mPresenter.zhifu(oid, "", String.valueOf(type));
                    } else {
                        // 余额支付
                        // 密码弹框
                        showPasswordDialog();
                    }
                }

                break;
        }
    }

    /**
     * Message code for the Alipay result; handleMessage ignores any other code.
     */
    public static final int SDK_PAY_FLAG = 0x55;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only "9000" (success) and "4000" (failure) close the screen. "6001", "8000"
                    // and any other status only show a toast and leave the user here.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showToast("支付成功");
                        finish();

                    } else if (resultStatus.equals("4000")) {
                        showToast("支付失败");
                        finish();
                    } else if (resultStatus.equals("6001")) {
                        showToast("支付取消");
                    } else if (resultStatus.equals("8000")) {
                        showToast("支付结果确认中");

                    } else {
                        showToast("支付错误");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * payV2 blocks while the Alipay flow runs, so it is called on a new thread; the result map
     * returns to the main thread through mHandler with SDK_PAY_FLAG.
     */
    private void startPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MinePayTypeActivity.this);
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
     * Called by the presenter after zhifu. For type 1, results.getData() is passed to Alipay as
     * the order string; for type 2 it is parsed as JSON into WxPayEntity; any other type simply
     * closes the screen.
     */
    @Override
    public void setZhifuResults(ResZhifuResults results) {
        if (type == 1) {
            // 阿里
            startPay(results.getData());
        } else if (type == 2) {
            /*微信*/
            onWxZhifu(results.getData());
        } else {
            // 余额
            finish();
        }
    }

    /**
     * Balance payment outcome: whatever the message says, it is shown and the screen closes.
     */
    @Override
    public void setzhifuyue(String msg) {
        showToast(msg);
        finish();
    }

    // 密码弹框
    private void showPasswordDialog() {
        // The layout is inflated without a parent because the dialog becomes its container through
        // setContentView.
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_password, null);

        final Dialog dialog = new Dialog(MinePayTypeActivity.this);
        dialog.setContentView(view);

        LinearLayout moneyLin = view.findViewById(R.id.dialog_crash_lin);
        // INVISIBLE hides the amount row but keeps its space in the dialog layout.
        moneyLin.setVisibility(View.INVISIBLE);

        TextView moneyTv = view.findViewById(R.id.crash_money_tv);
        // PasswordText calls onComplete when input is finished; the two-argument zhifu sends the
        // order id with the password, and the dialog is dismissed right after the request starts.
        PasswordText passwordtext = view.findViewById(R.id.password);
        passwordtext.setPasswordTextListener(new PasswordText.PasswordTextListener() {
            @Override
            public void onComplete(String password) {
                //输入完毕逻辑
                mPresenter.zhifu(oid, password);
                dialog.dismiss();
            }

        });
        dialog.show();
    }

    /*唤起微信支付*/
    private void onWxZhifu(String datas) {
        // Copies the server's payment fields into a PayReq; packageValue is the fixed "Sign=WXPay"
        // value the WeChat SDK uses for app payments.
        WxPayEntity payEntity = ParseUtil.parseObject(datas, WxPayEntity.class);
        PayReq request = new PayReq();

        request.appId = payEntity.getAppid();
        request.partnerId = payEntity.getPartnerid();
        request.prepayId = payEntity.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payEntity.getNoncestr();
        request.timeStamp = payEntity.getTimestamp();
        request.sign = payEntity.getSign();
        App.mWxApi.sendReq(request);
    }
}
