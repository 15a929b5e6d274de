/*
 * Sets a new six-digit pay password after SMS verification. The header is padded below the status
 * bar, both password fields are capped at six characters, and the stored phone number is shown for
 * display only. onClick routes the buttons: the code button asks the presenter to send an SMS to
 * the stored phone, and submit runs the isEmpty checks before passing password, confirmation and
 * code to the presenter. The presenter replies through setSms, setSmsBackTime and
 * setPayPwdResults, and the last of these records the pay password as set and closes the screen.
 */
package com.sollevia.linkim.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.module.mine.contract.ChangedPayContract;
import com.sollevia.linkim.module.mine.contract.impl.ChangedPayPresenter;
import com.sollevia.linkim.utils.Constans;
import com.sollevia.linkim.utils.StorageHelper;

/**
 * 更换支付密码
 */
public class ChangedPayActivity extends BaseActivity<ChangedPayContract.Presenter> implements ChangedPayContract.View{

    @BindView(R.id.fragment_one_search_L)
    RelativeLayout fragmentOneSearchL;
    @BindView(R.id.changedpwd_phone_edt)
    TextView mPhoneEdt;
    @BindView(R.id.changedpwd_yzm_edt)
    EditText mYzmEdt;
    @BindView(R.id.changedpwd_yzm_get_tv)
    TextView mYzmGetTv;
    @BindView(R.id.changedpwd_password_edt)
    EditText mPasswordEdt;
    @BindView(R.id.changedpwd_confirm_password_edt)
    EditText mConfirmPwdEdt;

    public static void start(Context mContext){
        Intent intent = new Intent(mContext,ChangedPayActivity.class);
        mContext.startActivity(intent);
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
    public int getLayoutId() {
        return R.layout.activity_changed_pay;
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above, the header's top padding is set to the stored status bar
            // height, which pushes its content down.
            fragmentOneSearchL.setPadding(0,Constans.P_STATUSBAR_HEIGHT,0,0);
        }
        //设置最大输入密码
        mPasswordEdt.setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});
        mConfirmPwdEdt.setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});
    }

    @Override
    public void initData() {
        // The SMS request does not read this view; it takes the phone from StorageHelper again.
        mPhoneEdt.setText(StorageHelper.getUserPhone());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public ChangedPayContract.Presenter createPresenter() {
        return new ChangedPayPresenter(this);
    }

    @OnClick({R.id.changed_pwd_submit_tv, R.id.icon_back,R.id.changedpwd_yzm_get_tv})
    public void onClick(View v){
        switch (v.getId()){
            case  R.id.changed_pwd_submit_tv:
                // isEmpty returns true when a check fails and has already shown its toast, so in
                // that case nothing reaches the presenter.
                if(!isEmpty()){
                    mPresenter.getPayPwd(getPass(),getConfirmPass(),getYzm());
                }

                break;
            case R.id.icon_back:
                finish();
                break;
            case R.id.changedpwd_yzm_get_tv:
                //发验证码
                    mPresenter.getSms(StorageHelper.getUserPhone());
                break;
        }
    }


    @Override
    public void setPayPwdResults(String data) {
        //跟新标记
        StorageHelper.setPayPwd(true);
        showToast(data);
        finish();

    }

    @Override
    public void setSms(String data) {
        showToast(data);
    }

    @Override
    public void setSmsBackTime(String s, boolean enb) {
        // The presenter sets both the label and whether the view can be clicked, so while it
        // passes false the user cannot request another code.
        mYzmGetTv.setEnabled(enb);
        mYzmGetTv.setText(s);

    }

    /**
     * 验证
     */
    private boolean isEmpty(){
        // The checks run in order and stop at the first failure, so only one toast appears. For
        // code "8812", password "123456" and confirmation "123465", the mismatch toast shows and
        // the length check never runs.
        if(TextUtils.isEmpty(getYzm())){
            showToast("请输入验证码");
            return true;
        }
        if(TextUtils.isEmpty(getPass())){
            showToast("请输入新密码");
            return true;
        }
        if(TextUtils.isEmpty(getConfirmPass())){
            showToast("请确认密码");
            return true;
        }

        if(!getPass().equals(getConfirmPass())){
            showToast("两次密码输入不一致");
            return true;
        }
        // With matching six-character entries this passes; with "12345" in both fields the
        // six-digit prompt shows.
        if(getPass().length()!=6){
            showToast("请输入六位数交易密码");
            return true;
        }

        return false;
    }

    public void setPresenter(ChangedPayContract.Presenter presenter) {

    }

    private String getYzm(){
        return mYzmEdt.getText().toString();
    }

    private String getPass(){
        return mPasswordEdt.getText().toString();
    }

    private String getConfirmPass(){
        return mConfirmPwdEdt.getText().toString();
    }
}
