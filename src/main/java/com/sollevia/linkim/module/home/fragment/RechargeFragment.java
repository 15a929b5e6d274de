/*
 * Shows a recharge screen for a phone number, where four fixed amounts fill a three-column grid.
 * Tapping one, or confirming a typed amount, sends a recharge request through the presenter;
 * rechargeResults then opens the payment-method screen with the returned order id. The header
 * switches between a member view, showing grade name and discount, and a non-member offer,
 * refreshed from StorageHelper on every resume and every time the fragment is shown again. Every
 * user action first sends users who are not logged in to the login screen. The class also holds a
 * password dialog that submits the order id to the presenter, and an Alipay PayTask path that runs
 * off the main thread and reports its status code through a Handler.
 */
package com.sollevia.linkim.module.home.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.sollevia.linkim.R;
import com.sollevia.linkim.entity.PayResult;
import com.sollevia.linkim.framework.BaseFragment;
import com.sollevia.linkim.http.res.ResRecharge;
import com.sollevia.linkim.http.res.ResZhifuResults;
import com.sollevia.linkim.module.home.HomeRechargeJLActivity;
import com.sollevia.linkim.module.home.adpter.RechargeAdpter;
import com.sollevia.linkim.module.home.contract.RechargeContract;
import com.sollevia.linkim.module.home.contract.impl.RechargePresenter;
import com.sollevia.linkim.module.home.entity.RechargeEntity;
import com.sollevia.linkim.module.login.LoginActivity;
import com.sollevia.linkim.module.mine.MinePayTypeActivity;
import com.sollevia.linkim.module.mine.MineVipIntrouceActivity;
import com.sollevia.linkim.module.mine.MineYHQActivity;
import com.sollevia.linkim.utils.StorageHelper;
import com.sollevia.linkim.weight.PasswordText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargeFragment extends BaseFragment<RechargeContract.Presenter>implements RechargeContract.View{

    @BindView(R.id.recharge_phone_edt)
    EditText mPhoneEdt;
    @BindView(R.id.recharge_jine_edt)
    EditText mJineEdt;
    @BindView(R.id.recharge_recy)
    RecyclerView mRecy;
    @BindView(R.id.tip_1)
    TextView mTip1;
    @BindView(R.id.tip_1_2)
    TextView mTip1_2;
    @BindView(R.id.tip_2)
    TextView mTip2;
    @BindView(R.id.recharge_zhekou_tv)
    TextView mZhekouTv;
    @BindView(R.id.tip_2_2)
    TextView mTip2_2;

    /**
     * Despite its id, this text view shows the member grade name, and it is hidden for
     * non-members.
     */
    @BindView(R.id.recharge_status_tv)
    TextView mRankTv;
    RechargeAdpter mAdp;
    /**
     * rechargs and orders are parallel arrays read by the same index, and each orders entry is
     * 0.75 of its amount, e.g. 50 gives 37.5 and 500 gives 375.
     */
    private String[]rechargs = new String[]{
            "50", "100", "200", "500",
    };
    private String[]orders = new String[]{
            "37.5", "75", "150", "375",
    };
    /**
     * Amount of the most recent recharge request; it is kept because rechargeResults receives only
     * the order id but must pass the amount on to the payment screen.
     */
    private String baseMoney="";
    /**
     * Order id from the last recharge result; it stays empty until a result arrives, and it is
     * what the password dialog submits.
     */
    String oid = "";
    /**
     * Sent as "1" with the password in the presenter's zhifu call; nothing in this class changes
     * it.
     */
    int type = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void initView(View root) {
        // initData and initEvent both use mAdp, so the adapter has to exist before they run.
        mAdp = new RechargeAdpter(getHolderActivity());
        mRecy.setLayoutManager(new GridLayoutManager(getHolderActivity(), 3));
        mRecy.setAdapter(mAdp);

    }

    /**
     * Refreshing on resume picks up login or membership changes made on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        onStatusChanged();
    }

    /**
     * Builds one entity per fixed amount, with ids 0 to 3 matching the array index.
     */
    @Override
    protected void initData() {
        List<RechargeEntity>list = new ArrayList<>();
        for (int n = 0; n < rechargs.length; n++) {
            RechargeEntity en = new RechargeEntity();
            en.setId(n);
            en.setPrice(rechargs[n]);
            en.setOrderpay(orders[n]);
            list.add(en);
        }
        mAdp.setData(list);
    }

    @Override
    protected void initEvent() {
        mAdp.setRechargeListener(new RechargeAdpter.RechargeListener() {
            @Override
            public void onItemClick(RechargeEntity en) {
                // The tapped entity always carries a price, so only login and phone are checked.
                // baseMoney is set before the request so that rechargeResults can read it.
                if(StorageHelper.isLogin()){
                    if(!TextUtils.isEmpty(getPhone())){
                        baseMoney = en.getPrice();
                        mPresenter.recharge(getPhone(),en.getPrice(),0);
                    }   else {
                        showToast("请输入手机号码");
                    }
                }   else{
                    LoginActivity.start(getHolderActivity());
                }
            }
        });
    }

    @Override
    protected RechargeContract.Presenter createPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    public void setPresenter(RechargeContract.Presenter presenter) {

    }

    /**
     * A fragment that is hidden and shown again does not receive onResume, so the header is
     * refreshed here whenever hidden turns false.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("wqdqdqdqwdqw","boolean:"+hidden);
        if(!hidden) {
            onStatusChanged();
        }
    }
    /**
     * Rewrites the header texts and phone field from StorageHelper and redraws the grid so items
     * can reflect the current membership state.
     */
    private void onStatusChanged(){
        if(StorageHelper.isVip()){
            //会员
            mTip1.setText("会员等级：");
            mTip1_2.setVisibility(View.VISIBLE);
            mRankTv.setVisibility(View.VISIBLE);
            mTip1_2.setText("");
            SpannableString ss = new SpannableString(StorageHelper.getGradeName());
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#EA1E53"));
            // Colours characters 0 and 1 of the grade name; setSpan needs the name to have at
            // least two characters, so a one-character name makes it throw.
            ss.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mRankTv.setText(ss);
            mTip2.setText("享受平台充值：");
            mZhekouTv.setText(StorageHelper.getDisString());
            mTip2_2.setText("折");
            if(mAdp!=null)
                mAdp.notifyDataSetChanged();
            // Members get their stored phone prefilled, while the other branch clears the field,
            // so a number typed by a non-member is wiped on every resume or re-show.
            mPhoneEdt.setText(StorageHelper.getUserPhone());
        }   else{
            mPhoneEdt.setText("");
            //非会员
            mTip1.setText("申请成为会员");
            mTip1_2.setVisibility(View.GONE);
            mRankTv.setVisibility(View.GONE);
            mTip2.setText("即可享受充值");
            mZhekouTv.setText("8.8折");
            mTip2_2.setText("优惠");
            if(mAdp!=null)
                mAdp.notifyDataSetChanged();
        }
    }

    /**
     * Handles confirm, coupons, recharge history and the membership panel; each case sends users
     * who are not logged in to LoginActivity first.
     */
    @OnClick({R.id.confirm_id, R.id.recharge_jilu_tv, R.id.center_layout, R.id.use_coupon_lvt})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.confirm_id:
                if(StorageHelper.isLogin()){
                    if(!TextUtils.isEmpty(getPhone())){
                        // Only emptiness is checked; the typed amount goes to the presenter and
                        // into baseMoney exactly as entered.
                        if(!TextUtils.isEmpty(getMoney())){
                            baseMoney = getMoney();
                            mPresenter.recharge(getPhone(),getMoney(),0);
                        }   else{
                            showToast("请选择/输入金额");
                        }
                    }   else{
                        showToast("请输入电话号码");
                    }
                }   else{
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.use_coupon_lvt:
                if(StorageHelper.isLogin()){
                    MineYHQActivity.start(getHolderActivity());
                }   else{
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.recharge_jilu_tv:
                if(StorageHelper.isLogin()){
                    HomeRechargeJLActivity.start(getHolderActivity());
                }   else{
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.center_layout:
                // For a logged-in member this tap does nothing; only non-members are taken to the
                // membership introduction.
                if(StorageHelper.isLogin()){
                    if(!StorageHelper.isVip()){
                        //不是会员
                        MineVipIntrouceActivity.start(getHolderActivity());
                    }
                }   else{
                    LoginActivity.start(getHolderActivity());
                }
                break;

        }
    }

    /**
     * Opens the payment-method screen with the new order id and baseMoney. If two requests
     * overlap, the amount passed is whichever was sent last.
     */
    @Override
    public void rechargeResults(ResRecharge results) {
        oid = results.getOid();
        MinePayTypeActivity.start(getHolderActivity(),oid,baseMoney,true);
    }

    @Override
    public void zhifuresults(ResZhifuResults results) {
    }

    @Override
    public void zhifuyue(String msg) {
        showToast(msg);
    }

    private String getPhone(){
        return mPhoneEdt.getText().toString();
    }

    private String getMoney(){
        return mJineEdt.getText().toString();
    }

    /**
     * Builds a dialog from dialog_input_password with its cash section hidden. When the
     * PasswordText reports a complete entry, the current oid, the password and type go to the
     * presenter, and the dialog closes.
     */
    private void showPasswordDialog(){
        View dialogView = LayoutInflater.from(getHolderActivity()).inflate(R.layout.dialog_input_password,null);
        final Dialog dialog = new Dialog(getHolderActivity());
        dialog.setContentView(dialogView);
        LinearLayout dialogCrashLin = (LinearLayout)dialogView.findViewById(R.id.dialog_crash_lin);
        dialogCrashLin.setVisibility(View.GONE);
        TextView crashMoneyTv = (TextView)dialogView.findViewById(R.id.crash_money_tv);
        PasswordText pt = (PasswordText)dialogView.findViewById(R.id.password);
        pt.setPasswordTextListener(new PasswordText.PasswordTextListener() {
            @Override
            public void onComplete(String password) {
                Log.d("dwqwdwqdwqdw","支付密码已输入");
                mPresenter.zhifu(oid,password,String.valueOf(type));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     *
     * @param orderInfo 订单信息
     */
    private void startPay(final String orderInfo){

        // payV2 blocks until the payment flow ends, so it runs on a new thread and hands its
        // result map back as a message tagged SDK_PAY_FLAG.
        Runnable payRunable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(getHolderActivity());
                // 调用支付接口，获取支付结果
                Map<String,String>result = alipay.payV2(orderInfo,true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posting through mHandler moves the result off the worker thread, so the toasts
                // in handleMessage run on the handler's looper thread.
                mHandler.sendMessage(msg);
            }

        };
        // 必须异步调用

        Thread payThread = new Thread(payRunable);
        payThread.start();

    }

    /**
     * Only tags pay messages for mHandler; any value works as long as the sender and the handler
     * use the same one.
     */
    public static final int SDK_PAY_FLAG = 85;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg){
            switch (msg.what){
                case SDK_PAY_FLAG:{
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String,String>)msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    //"9000"代表支付成功
                    if(resultStatus.equals("9000")){
                        showToast("支付成功");
                    }else{
                        //"8000"代表支付结果确认中
                        if(resultStatus.equals("8000")){
                            showToast("支付结果确认中");
                        }else if(resultStatus.equals("4000")){
                            showToast("支付失败");
                        }else if(resultStatus.equals("6001")){
                            showToast("支付取消");
                        }else{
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
}
