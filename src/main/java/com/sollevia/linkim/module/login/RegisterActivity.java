/*
 * Runs the sign-up screen. There is a phone field, an SMS-code field with a get-code button, a
 * password field and a confirm-password field. The get-code button asks the presenter for a code
 * only when the phone field has text. Submit requires all four fields to be non-empty, then calls
 * the presenter's register. The result comes back through setRegisterResults, which shows the
 * message and closes the screen. Both the back icon and the go-to-login link simply close the
 * screen.
 */
package com.sollevia.linkim.module.login;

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
import com.sollevia.linkim.module.login.contract.RegisterContract;
import com.sollevia.linkim.module.login.contract.impl.RegisterPresenter;
import com.sollevia.linkim.utils.Constans;

public class RegisterActivity extends BaseActivity<RegisterContract.Presenter> implements RegisterContract.View {


    @BindView(R.id.register_phone_edt)
    EditText mPhoneEdt;
    @BindView(R.id.register_yzm_edt)
    EditText mYzmEdt;
    @BindView(R.id.register_yzm_get_tv)
    TextView mGetSmsTv;
    @BindView(R.id.register_password_edt)
    EditText mPasswordEdt;
    @BindView(R.id.register_confirm_password_edt)
    EditText mConfirmPwdEdt;
    /**
     * This header container gets top padding in initView.
     */
    @BindView(R.id.fragment_one_search_L)
    RelativeLayout fragmentOneSearchL;


    /**
     * Opened from LoginActivity's two register links.
     */
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, RegisterActivity.class));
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
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        // On KitKat and later, the stored status bar height is added as top padding, so the header
        // sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fragmentOneSearchL.setPadding(0, Constans.P_STATUSBAR_HEIGHT, 0, 0);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    @Override
    public RegisterContract.Presenter createPresenter() {
        return new RegisterPresenter(this);
    }


    @OnClick({R.id.register_yzm_get_tv, R.id.icon_back, R.id.register_login_tv, R.id.register_submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_yzm_get_tv://获取验证码
                if (!TextUtils.isEmpty(getPhone()))
                    mPresenter.getSms(getPhone());
                else
                    showToast("请输入手机号码");
                break;
            // This case has no break, so back and go-to-login both just finish, returning to the
            // login screen that started this one.
            case R.id.icon_back://回退
            case R.id.register_login_tv://前往登录
                finish();
                break;
            case R.id.register_submit_tv://提交
                if (!isEmpty())
                    mPresenter.register(getPhone(), getPass(), getRePass(),getSms());
                break;
        }
    }

    @Override
    public void setRegisterResults(String msg) {
        // The message is shown and the screen closes on every call, whatever the message says.
        showToast(msg);
        finish();
    }

    @Override
    public void setSms() {

    }

    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {

    }

    @Override
    public void setSmsBackTime(String txt, boolean bo) {
        // The caller controls both the text and whether the button can be tapped again, for
        // example during a resend countdown.
        mGetSmsTv.setEnabled(bo);
        mGetSmsTv.setText(txt);
    }

    /**
     * 验证信息
     */
    private boolean isEmpty() {
        // Fields are checked in screen order: phone, code, password, confirm. Only the first empty
        // one is reported. Text is not trimmed, so spaces count as input.
        if (TextUtils.isEmpty(getPhone())) {
            showToast("请输入手机号码");
            return true;
        } else if (TextUtils.isEmpty(getSms())) {
            showToast("请输入验证码");
            return true;
        } else if (TextUtils.isEmpty(getPass())) {
            showToast("请输入密码");
            return true;
        } else if (TextUtils.isEmpty(getRePass())) {
            showToast("请确认密码");
            return true;
        }
        return false;
    }

    private String getPhone() {
        return mPhoneEdt.getText().toString();
    }

    private String getSms() {
        return mYzmEdt.getText().toString();
    }

    private String getPass() {
        return mPasswordEdt.getText().toString();
    }

    private String getRePass() {
        return mConfirmPwdEdt.getText().toString();
    }
}
