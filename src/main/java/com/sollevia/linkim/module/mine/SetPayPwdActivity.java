/*
 * Screen for setting a payment password for the first time: the user types a six-digit password
 * twice and an SMS code, and the presenter does the network work. initView limits both password
 * fields to six characters, and initData shows the stored phone number. onClick sends the code
 * button to getSms and sends the submit button to getPayPwd once the local checks pass. The
 * presenter reports back through setSms, setSmsBackTime and setPayPwdResults. The last of these
 * records the password as set and closes the screen.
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

public class SetPayPwdActivity extends BaseActivity<ChangedPayContract.Presenter> implements ChangedPayContract.View {

    @BindView(R.id.fragment_one_search_L)
    RelativeLayout fragmentOneSearchL;
    @BindView(R.id.setpaypwd_password_edt)
    EditText mPwdEdt;
    @BindView(R.id.setpaypwd_confirm_password_edt)
    EditText mConfirmPwdEdt;
    @BindView(R.id.changedpwd_phone_edt)
    TextView mPhoenEdt;
    @BindView(R.id.changedpwd_yzm_edt)
    EditText mYzmEdt;
    @BindView(R.id.changedpwd_yzm_get_tv)
    TextView mYzmGetTv;

    /**
     * Passes no extras, because the screen reads the phone number from StorageHelper itself.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,SetPayPwdActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void initTitle() {
        hideTitleView();
    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_paypwd;
    }

    @Override
    public void initView() {
        // Pushes the header down by the stored status-bar height so the content clears the status
        // bar on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 4.4及以上
            fragmentOneSearchL.setPadding(0, Constans.P_STATUSBAR_HEIGHT, 0, 0);
        }
        // The length filter stops typing past six characters, so the check in isEmpty only has to
        // catch passwords that are too short.
        mPwdEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mConfirmPwdEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

        mPhoenEdt.setText(StorageHelper.getUserPhone());

    }

    @Override
    public ChangedPayContract.Presenter createPresenter() {
        return new ChangedPayPresenter(this);
    }

    @Override
    @OnClick({R.id.setpaypwd_submit_tv,R.id.icon_back,R.id.changedpwd_yzm_get_tv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.changedpwd_yzm_get_tv:
                // The code is requested for the stored phone, not for the displayed text; they
                // hold the same value because initData copies one into the other.
                mPresenter.getSms(StorageHelper.getUserPhone());
                break;
            case R.id.icon_back:
                finish();
                break;
            case R.id.setpaypwd_submit_tv:
                // isEmpty already shows a toast for the first failed check, so the request goes
                // out only when every check passes.
                if(isEmpty()){
                }else{
                    mPresenter.getPayPwd(getPass(),getConfirmPass(),getYzm());
                }

                break;
        }

    }

    /**
     * Returns true and shows a toast for the first problem found, checking in this order: code,
     * password, confirmation, match, length. Example: a password and confirmation that are both
     * "123" pass the match check and stop at the six-digit check.
     */
    private boolean isEmpty(){
        if(TextUtils.isEmpty(getYzm())){
            showToast("请输入验证码");
            return true;
        }

        if(TextUtils.isEmpty(getPass())){
            showToast("请输入支付密码");
            return true;
        }

        if(TextUtils.isEmpty(getConfirmPass())){
            showToast("请确认支付密码");
            return true;
        }

        if(!getPass().equals(getConfirmPass())){
            showToast("两次密码输入不一致");
            return true;
        }
        if(getPass().length()!=6){
            showToast("请输入六位数交易密码");
            return true;
        }
        return false;
    }

    private String getPhone(){
        return mPhoenEdt.getText().toString();
    }

    private String getYzm(){
        return mYzmEdt.getText().toString();
    }

    private String getPass(){
        return mPwdEdt.getText().toString();
    }

    private String getConfirmPass(){
        return mConfirmPwdEdt.getText().toString();
    }

    @Override
    public void setPayPwdResults(String msg) {
        // Stores locally that a payment password now exists, and only then shows the server
        // message and closes the screen.
        StorageHelper.setPayPwd(true);
        showToast(msg);
        finish();
    }

    @Override
    public void setSms(String msg) {
        showToast(msg);
    }

    @Override
    public void setSmsBackTime(String txt, boolean isEnabled) {
        mYzmGetTv.setEnabled(isEnabled);
        mYzmGetTv.setText(txt);
    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    @Override
    public void setPresenter(ChangedPayContract.Presenter presenter) {

    }
}
