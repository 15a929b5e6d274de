/*
 * Binds a phone number to a third-party login: the openid, nickname and head picture arrive as
 * intent extras, the user types a phone number and SMS code, and submit sends all five to the
 * presenter's getThreeLogin. On success it returns result code 86 with a back extra and finishes.
 * If the presenter calls setThreeLoginError, it opens SetLoginPwdActivity with the same data and,
 * when that screen returns the back extra, passes the same result up and finishes too.
 */
package com.sollevia.linkim.module.mine;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.module.mine.contract.BindPhoneContract;
import com.sollevia.linkim.module.mine.contract.impl.BindPhonePresenter;
import com.sollevia.linkim.utils.Constans;

public class BindPhoneActivity extends BaseActivity<BindPhoneContract.Presenter> implements BindPhoneContract.View {

    @BindView(R.id.register_phone_edt)
    EditText mPhoneEdt;
    @BindView(R.id.register_yzm_edt)
    EditText mYzmEdt;
    @BindView(R.id.register_yzm_get_tv)
    TextView mGetSmsTv;
    @BindView(R.id.fragment_one_search_L)
    RelativeLayout fragmentOneSearchL;
    /**
     * Third-party account data read from the launching intent in initData; each stays null if its
     * extra is missing.
     */
    private String nickname;
    private String openid;
    private String head;

    @Override
    protected void initTitle() {
        hideTitleView();
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fragmentOneSearchL.setPadding(0, Constans.P_STATUSBAR_HEIGHT, 0, 0);
        }
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            nickname = getIntent().getStringExtra("nickname");
            openid = getIntent().getStringExtra("openid");
            head = getIntent().getStringExtra("head");
        }
    }

    @Override
    public BindPhoneContract.Presenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    private String getPhone(){
        return mPhoneEdt.getText().toString();
    }

    private String getSms(){
        return mYzmEdt.getText().toString();
    }
    @OnClick({R.id.register_yzm_get_tv, R.id.icon_back, R.id.register_submit_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.icon_back:
                finish();
                break;
            case R.id.register_yzm_get_tv://发送验证码
                // The SMS request is sent only with a non-empty phone; the code field is not
                // checked here.
                if (!TextUtils.isEmpty(getPhone())) {
                    mPresenter.getSms(getPhone());
                }else {
                    showToast("请输入手机号码");
                }
                break;
            case R.id.register_submit_tv://微信登录
                // isEmpty shows its own toast, so an empty field simply stops the submit here.
                if (!isEmpty()){
                    mPresenter.getThreeLogin(openid, nickname, head, getPhone(), getSms());
                }

                break;
            default:
                break;
        }
    }

    /**
     * Returns true for the first empty field it finds, checking phone before code, so only one
     * toast shows per tap.
     */
    private boolean isEmpty() {
        if (TextUtils.isEmpty(getPhone())) {
            showToast("请输入手机号码");
            return true;
        }
        if (TextUtils.isEmpty(getSms())) {
            showToast("请输入验证码");
            return true;
        }
        return false;
    }

    @Override
    public void setLoginResults() {
        Intent intent = new Intent();
        intent.putExtra("back", "返回");
        // 86 with a back extra is the result this screen gives its caller on each successful
        // finish, whether from here or from onActivityResult.
        this.setResult(86, intent);
        finish();
    }

    @Override
    public void setSms() {
        showToast("发送短信成功，请注意查收");
    }

    @Override
    public void setSmsBackTime(String time, boolean enabled) {
        mGetSmsTv.setEnabled(enabled);
        mGetSmsTv.setText(time);
    }

    /**
     * 一个新的微信账号
     */
    @Override
    public void setThreeLoginError() {
        // Reads the code straight from the field, the same value getSms() returns.
        Intent intent = new Intent(this, SetLoginPwdActivity.class);
        //微信id
        intent.putExtra("openid", openid);
        //手机号
        intent.putExtra("phone", getPhone());
        //短信验证码
        intent.putExtra("code", mYzmEdt.getText().toString());
        //微信头像
        intent.putExtra("head", head);
        //微信名
        intent.putExtra("nickname", nickname);
        // Request code 85; onActivityResult does not check it.
        startActivityForResult(intent, 85);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        // Any returned intent whose back extra matches, whatever its request or result code,
        // passes result 86 on and closes this screen, so both screens close in turn.
        if ("返回".equals(data.getStringExtra("back"))) {
            Intent intent = new Intent();
            intent.putExtra("back", "返回");
            this.setResult(86, intent);
            finish();
        }
    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void setPresenter(BindPhoneContract.Presenter presenter) {

    }


}
