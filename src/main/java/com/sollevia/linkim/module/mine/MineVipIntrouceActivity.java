/*
 * Shows the membership introduction and drives buying it. The presenter feeds the list adapter
 * through setVipIntroduceData and the yearly price through setNianfeiMoney; the open button checks
 * whether a pay password exists and either shows the pay dialog or sends the user to set one.
 * Confirming the dialog calls presenter.buyVip, whose result in setBuyVip stores the order id and
 * opens the pay-type screen with that id and the stored price. When the presenter delivers a
 * payment result for type 1, startPay runs the payment SDK off the main thread and mHandler turns
 * the returned status into a toast.
 */
package com.sollevia.linkim.module.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.sollevia.linkim.R;
import com.sollevia.linkim.entity.PayResult;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.http.res.ResVipBuy;
import com.sollevia.linkim.http.res.ResZhifuResults;
import com.sollevia.linkim.module.mine.adpter.VipIntroduceAdpter;
import com.sollevia.linkim.module.mine.contract.MineVipIntrouceContract;
import com.sollevia.linkim.module.mine.contract.impl.MineVipIntroucePresenter;
import com.sollevia.linkim.module.mine.entity.VipIntroduceEntity;
import com.sollevia.linkim.utils.StorageHelper;
import com.sollevia.linkim.weight.PasswordText;
import com.sollevia.linkim.weight.dialog.PayDialog;

import java.util.List;
import java.util.Map;

public class MineVipIntrouceActivity extends BaseActivity<MineVipIntrouceContract.Presenter> implements MineVipIntrouceContract.View {
    @BindView(R.id.recy)
    RecyclerView mRecy;
    @BindView(R.id.vip_introduce_type_tv)
    TextView mTypeTv;
    @BindView(R.id.vip_introduce_type_eng_tv)
    TextView mTypeEngTv;
    @BindView(R.id.vip_introduce_price_tv)
    TextView mPriceTv;

    VipIntroduceAdpter mAdp;
    /**
     * Yearly price as delivered by the presenter; it stays "" until setNianfeiMoney runs, and it
     * feeds both the pay dialog and the pay-type screen.
     */
    private String money = "";
    private int type = 1;  //	支付方式(1:支付宝)
    /**
     * Filled by setBuyVip and sent together with the password from showPasswordDialog.
     */
    private String oid = "";   //	订单id

    public static void start(Context context) {
        Intent intent = new Intent(context, MineVipIntrouceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mAdp = new VipIntroduceAdpter(this);
        mRecy.setNestedScrollingEnabled(false);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mAdp);
    }

    @Override
    protected void initTitle() {

        tv_title.setText("会员介绍");
        initBlackTitle();
    }

    @Override
    public void initData() {
        mPresenter.getVipIntroduceData();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void getData() {

    }

    @Override
    public MineVipIntrouceContract.Presenter createPresenter() {
        return new MineVipIntroucePresenter(this);
    }

    @Override
    public void setPresenter(MineVipIntrouceContract.Presenter presenter) {

    }

    @Override
    public void setVipIntroduceData(List<VipIntroduceEntity> list) {
        mAdp.setData(list);
    }

    @Override
    public void setNianfeiMoney(String money) {
        this.money = money;
        // For a price of "198" the label reads "198/年", the price followed by a per-year suffix.
        mPriceTv.setText(money + "/年");
    }

    @Override
    public void setBuyVip(ResVipBuy resVipBuy) {
        oid = resVipBuy.getOid();
        // Payment continues on MinePayTypeActivity, which receives the new order id and the cached
        // price.
        MinePayTypeActivity.start(this, oid, money);
    }

    @Override
    public void setZhifuResults(ResZhifuResults resZhi) {
        // Only type 1 starts a payment; for any other value the result is ignored.
        if (type == 1) {  //支付宝
            startPay(resZhi.getData());
        }
    }

    private PayDialog payDialog;

    /**
     * The dialog is built once and reused; setMoney and the listener are set only on creation, so
     * later shows keep the amount captured the first time.
     */
    private void showPayDialog() {
        if (payDialog == null) {
            payDialog = new PayDialog();
            payDialog.setMoney(money);
            payDialog.setPayDialogListener(new PayDialog.PayDialogListener() {
                @Override
                public void onSubmit() {
                    // Submitting the dialog only creates the order; its id comes back through
                    // setBuyVip.
                    mPresenter.buyVip();
                }
            });
            payDialog.show(getSupportFragmentManager(), "paydailog");
        } else {
            payDialog.show(getSupportFragmentManager(), "paydailog");
        }
    }

    /**
     * Builds a fresh dialog on each call with the dialog_crash_lin section hidden; once the
     * PasswordText reports a complete entry, the order id, the password and the type as a string
     * such as "1" go to presenter.zhifu and the dialog closes.
     */
    private void showPasswordDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_input_password, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(v);
        View crashLin = v.findViewById(R.id.dialog_crash_lin);
        crashLin.setVisibility(View.GONE);
        TextView money = v.findViewById(R.id.crash_money_tv);
        PasswordText passwordText = v.findViewById(R.id.password);
        passwordText.setPasswordTextListener(new PasswordText.PasswordTextListener() {
            @Override
            public void onComplete(String s) {
                Log.d("dwqwdwqdwqdw", "支付密码已输入");
                mPresenter.zhifu(oid, s, String.valueOf(type));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static final int SDK_PAY_FLAG = 85;
    /**
     * Created when the activity is constructed on the main thread, so handleMessage runs there and
     * can show toasts for the result coming from the payment thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        showToast("支付成功");
                    } else {
                        // Any status other than the four matched strings falls through to the
                        // generic error toast.
                        if (resultStatus.equals("4000")) {
                            showToast("支付失败");
                        } else if (resultStatus.equals("6001")) {
                            showToast("支付取消");
                        } else if (resultStatus.equals("8000")) {
                            showToast("支付结果确认中");
                        } else {
                            showToast("支付错误");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_introduce;
    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    /**
     * payV2 blocks until the payment flow finishes, so calling it on the main thread would freeze
     * the UI.
     */
    private void startPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MineVipIntrouceActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // Tagging the message with SDK_PAY_FLAG lets handleMessage pick it out; other what
                // values are ignored there.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在后台线程中发起支付，结果经 mHandler 回到主线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @OnClick({R.id.act_title_main_left, R.id.vip_introduce_kaitong_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_title_main_left:
                finish();
                break;
            case R.id.vip_introduce_kaitong_tv:
                // Without a stored pay password the purchase flow is not entered, and the user is
                // sent to SetPayPwdActivity instead.
                if (StorageHelper.isSetPayPwd()) {
                    showPayDialog();
                } else {
                    SetPayPwdActivity.start(this);
                }
                break;
        }
    }
}
