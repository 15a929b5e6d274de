/*
 * Changes a password using an SMS code sent to the user's phone. The header is padded below the
 * status bar, the phone number is filled from StorageHelper, and onClick routes the code, submit
 * and back buttons. The code button reads the phone back from the displayed field and shows a
 * toast instead of calling the presenter when that field is blank. Submit only checks that the
 * code, password and confirmation are non-empty before passing them to mPresenter.getPayPwd.
 * setPayPwdResults shows the presenter's message and leaves the screen open.
 */
package com.sollevia.linkim.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.module.mine.contract.ChangedPwdContract;
import com.sollevia.linkim.module.mine.contract.impl.ChangedPwdPresenter;
import com.sollevia.linkim.utils.Constans;
import com.sollevia.linkim.utils.StorageHelper;

public class ChangedPwdActivity extends BaseActivity<ChangedPwdContract.Presenter> implements ChangedPwdContract.View{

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
        Intent intent = new Intent(mContext,ChangedPwdActivity.class);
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
        return R.layout.activity_changed_pwd;
    }

    @Override
    public void initView() {
        // On API 19 and above, the header is pushed down by the stored status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fragmentOneSearchL.setPadding(0,Constans.P_STATUSBAR_HEIGHT,0,0);
        }



    }

    @Override
    public void initData() {
        // getPhone reads this view back later, so an empty stored phone makes the code button show
        // a toast.
        mPhoneEdt.setText(StorageHelper.getUserPhone());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public ChangedPwdContract.Presenter createPresenter() {
        return new ChangedPwdPresenter(this);
    }

    @OnClick({R.id.changed_pwd_submit_tv, R.id.icon_back,R.id.changedpwd_yzm_get_tv})
    public void onClick(View v){
        switch (v.getId()){
            case  R.id.changed_pwd_submit_tv:
                // There is no equality or length check here, so a password "abc" with confirmation
                // "abd" passes isEmpty and reaches the presenter unchanged.
                if(!isEmpty()){
                    mPresenter.getPayPwd(getPass(),getConfirmPass(),getYzm());
                }

                break;
            case R.id.icon_back:
                finish();
                break;
            case R.id.changedpwd_yzm_get_tv:
                //发验证码
                if(!TextUtils.isEmpty(getPhone())){
                    mPresenter.getSms(getPhone());
                }else {
                    showToast("请输入手机号码");
                }

                break;
        }
    }


    @Override
    public void setPayPwdResults(String data) {
        // Unlike the pay-password screen, nothing is stored and the activity stays open after the
        // result.
        showToast(data);

    }

    @Override
    public void setSms(String data) {
        showToast(data);
    }

    @Override
    public void setSmsBackTime(String s, boolean enb) {
        // The label text and enabled state come directly from the presenter's arguments.
        mYzmGetTv.setEnabled(enb);
        mYzmGetTv.setText(s);

    }

    /**
     * 验证
     */
    private boolean isEmpty(){
        // Stops at the first empty field, so only one toast appears. With the code filled and the
        // password blank, the password prompt shows and the confirmation is not checked.
        if(TextUtils.isEmpty(getYzm())){
            showToast("请输入验证码");
            return true;
        }
        if(TextUtils.isEmpty(getPass())){
            showToast("请输入密码");
            return true;
        }
        if(TextUtils.isEmpty(getConfirmPass())){
            showToast("请确认密码");
            return true;
        }

        return false;
    }

    public void setPresenter(ChangedPwdContract.Presenter presenter) {

    }

    private String getPhone(){
        return mPhoneEdt.getText().toString();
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
