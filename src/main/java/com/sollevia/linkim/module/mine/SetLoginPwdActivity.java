/*
 * Lets a user set a login password after a third-party sign-in. The presenter drives the SMS step:
 * getSms(phone) sends a code, setSmsBackTime updates the button's text and enabled state, and
 * setSms confirms the send. Submit checks that both password fields are filled and equal, then
 * calls getThreeLogin. On success the presenter calls setLoginResults, which returns result code
 * 86 to the caller and closes the screen.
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
import com.sollevia.linkim.module.mine.contract.SetLoginPwdContract;
import com.sollevia.linkim.module.mine.contract.impl.SetLoginPwdPresenter;
import com.sollevia.linkim.utils.Constans;

public class SetLoginPwdActivity extends BaseActivity<SetLoginPwdContract.Presenter> implements SetLoginPwdContract.View {

    @BindView(R.id.setpaypwd_password_edt)
    EditText mPwdEdt;
    @BindView(R.id.register_yzm_get_tv)
    TextView mGetSmsTv;
    @BindView(R.id.setpaypwd_confirm_password_edt)
    EditText mConfirmPwdEdt;
    @BindView(R.id.register_yzm_edt)
    EditText mYzmEdt;
    @BindView(R.id.fragment_one_search_L)
    RelativeLayout fragmentOneSearchL;
    /**
     * phone, nickname, head and code come only from intent extras and are forwarded unchanged to
     * the presenter.
     */
    private String phone;
    private String nickname;
    private String head;
    private String openid;
    private String code;

    /**
     * Only openid is put here; the other extras read in initData stay null unless the launching
     * code adds them itself.
     */
    public static void start(Context context,String openid) {
        Intent intent = new Intent(context, SetLoginPwdActivity.class);
        intent.putExtra("openid", openid);
        context.startActivity(intent);
    }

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
            openid = getIntent().getStringExtra("openid");
            phone = getIntent().getStringExtra("phone");
            nickname = getIntent().getStringExtra("nickname");
            head = getIntent().getStringExtra("head");
            code  = getIntent().getStringExtra("code");

        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public SetLoginPwdContract.Presenter createPresenter() {
        return new SetLoginPwdPresenter(this);
    }

    @Override
    @OnClick({R.id.register_yzm_get_tv, R.id.icon_back, R.id.setpaypwd_submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_yzm_get_tv://验证码
                // The code is sent to the phone handed in by intent, not to a number typed on this
                // screen.
                mPresenter.getSms(phone);

                break;
            case R.id.icon_back://返回
                finish();
                break;
            case R.id.setpaypwd_submit_tv: //提交
                // isEmpty has already shown a toast when it returns true, so submit just stops.
                if (isEmpty()) return;
                // Exact string comparison with no trimming: "abc" and "abc " count as different.
                if (getPwd().equals(getConfirmPwd())) {
                    // A code typed here (after asking for a new one) is sent instead of the one
                    // handed on.
                    String typed = mYzmEdt.getText().toString();
                    mPresenter.getThreeLogin(openid,getPwd(),phone,nickname,head,TextUtils.isEmpty(typed) ? code : typed);
                } else {
                    showToast("两次输入密码不一致");
                }
                break;
            default:
                break;
        }
    }

    private String getPwd() {
        return mPwdEdt.getText().toString();
    }

    private String getConfirmPwd() {
        return mConfirmPwdEdt.getText().toString();
    }

    /**
     * The password field is checked first, so at most one toast shows, and the confirm field is
     * checked only when the first is filled.
     */
    private boolean isEmpty() {
        if (TextUtils.isEmpty(mPwdEdt.getText().toString())) {
            showToast("请输入密码");
            return true;
        } else if (TextUtils.isEmpty(mConfirmPwdEdt.getText().toString())) {
            showToast("请确认密码");
            return true;
        }
        return false;
    }


    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setloginpwd;
    }

    @Override
    protected boolean getretunData() {
        return true;
    }


    @Override
    public void setPresenter(SetLoginPwdContract.Presenter presenter) {

    }

    /**
     * A caller that used startActivityForResult receives code 86 with the extra "back".
     */
    @Override
    public void setLoginResults() {
        Intent intent = new Intent();
        intent.putExtra("back", "返回");
        setResult(86, intent);
        finish();
    }

    @Override
    public void setSms() {
        showToast("发送短信成功，请注意查收");
    }

    /**
     * Both values come from the presenter; passing false disables the button, which blocks new
     * code requests until it is enabled again.
     */
    @Override
    public void setSmsBackTime(String texts, boolean onclick) {
        mGetSmsTv.setEnabled(onclick);
        mGetSmsTv.setText(texts);
    }

    private String getSms() {
        return mYzmEdt.getText().toString();
    }
}
