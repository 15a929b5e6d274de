/*
 * Runs the login screen, which has a password form and an SMS-code form that share one submit
 * button, plus a WeChat sign-in path. onClick switches between the two forms by flipping
 * isYzmLogin and view visibility. On submit it checks that the active form's fields are filled,
 * then hands phone and secret to the presenter. For WeChat, wxLogin sends an auth request, and the
 * resulting code comes back as a String on RxBus2, which initData subscribed to through wxhuidiao.
 * That code is exchanged for a token, then for the user's profile, and the openid, nickname and
 * avatar are passed to the presenter's third-party login. If that login reports
 * setThreeLoginError, the same three values are forwarded to BindPhoneActivity.
 */
package com.sollevia.linkim.module.login;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.app.App;
import com.sollevia.linkim.entity.WxTokenEntitiy;
import com.sollevia.linkim.entity.WxUserInfoEntity;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.module.login.contract.LoginContract;
import com.sollevia.linkim.module.login.contract.impl.LoginPresenter;
import com.sollevia.linkim.module.mine.BindPhoneActivity;
import com.sollevia.linkim.utils.RxBus2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * The presenter comes from createPresenter, and its results come back through the View callbacks
 * such as setLoginResults, setSmsBackTime and setThreeLoginError.
 */
public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View {

    @BindView(R.id.login_yzm_phone_edt)
    EditText mYzmPhoneEdt;
    @BindView(R.id.login_yzm_yzm_edt)
    EditText mYzmYzmEdt;
    @BindView(R.id.login_yzm_get_tv)
    TextView mYzmGetTv;
    @BindView(R.id.login_phone_edt)
    EditText mLoginPhoneEdt;
    @BindView(R.id.login_password_edt)
    EditText mPasswordEdt;
    @BindView(R.id.password_login_lin)
    LinearLayout mPasswordLoginLin;
    @BindView(R.id.sms_login_lin)
    LinearLayout mSmsLoginLin;

    /**
     * Decides which form the submit button validates. It starts false, so submit uses the password
     * form until the SMS-code tab is tapped.
     */
    private boolean isYzmLogin=false;
    /**
     * Filled in by onSubscribe in wxhuidiao, so that onDestroy can cut off the RxBus2 stream.
     */
    private Disposable wxdisposable;
    /**
     * These start empty. openid is set once the token arrives, and nickname and iconurl once the
     * profile arrives. setThreeLoginError forwards whatever they hold at that moment.
     */
    private String openid="",nickname="",iconurl="";
    private int logintype=0;
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, LoginActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the reset mean the stream is disposed at most once, and no WeChat
        // code is handled after the screen is gone.
        if (wxdisposable!=null){
            wxdisposable.dispose();
            wxdisposable=null;
        }
    }

    @Override
    protected void initTitle() {
        hideTitleView();
    }

    @Override
    public void initData() {
        // Subscribing here means a code posted later by the WeChat result reaches onNext in this
        // activity.
        wxhuidiao();

    }


    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter(this);
    }



    @OnClick({R.id.login_yzm_get_tv, R.id.login_yzm_login_tv, R.id.login_phone_register_tv, R.id.login_password_login_tv, R.id.login_yzm_register_tv, R.id.login_submit_tv, R.id.login_wechat_im, R.id.login_xl_im})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_yzm_get_tv://获取验证码
                // A code is requested only when the SMS-form phone field has text. Button text and
                // enabled state are later updated through setSmsBackTime.
                if (!TextUtils.isEmpty(getPhone()))
                    mPresenter.getSms(getPhone());
                else
                    showToast("请输入手机号码");
                break;
            case R.id.login_yzm_login_tv://验证码登录
                // Switching tabs only swaps visibility. INVISIBLE keeps the hidden form's space in
                // the layout, and both forms keep their typed text.
                isYzmLogin=true;
                mSmsLoginLin.setVisibility(View.VISIBLE);
                mPasswordLoginLin.setVisibility(View.INVISIBLE);

                break;
            // This case has no break, so it falls through, and both register links open
            // RegisterActivity.
            case R.id.login_phone_register_tv://手机号注册

            case R.id.login_yzm_register_tv:
                RegisterActivity.start(this);
                break;
            case R.id.login_password_login_tv://默认登录登录
                isYzmLogin=false;
                mSmsLoginLin.setVisibility(View.INVISIBLE);
                mPasswordLoginLin.setVisibility(View.VISIBLE);
                break;
            case R.id.login_submit_tv:
                // The two forms use separate phone fields, mLoginPhoneEdt for the password form
                // and mYzmPhoneEdt for the SMS form. Each validator toasts the first empty field
                // and returns true, so the presenter is called only when both fields are filled.
                if (!isYzmLogin){//密码登录
                  if (!isPwdLoginEmpty()){
                      mPresenter.getPwdLogin(getPwdPhone(),getPwd());
                  }
                }else {//验证码登录
                    if (!isYzmLoginEmpty()){
                        mPresenter.getSmsLogin(getPhone(),getYzm());
                    }
                }

                break;
            case R.id.login_wechat_im://微信登录
                showToast("微信登录");
                wxLogin();
                break;
            // This option only shows a toast and starts no login.
            case R.id.login_xl_im://新浪微博
                showToast("新浪登录");
                break;
        }
    }

    @Override
    public void setLoginResults() {
        // On success the screen closes and returns to whatever launched it.
        showToast("登录成功");
        finish();
    }

    @Override
    public void setSms() {

    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {

    }

    @Override
    public void setSmsBackTime(String txt, boolean bo) {
        // The caller sets both label and clickability. For example, it can pass a countdown text
        // with false while waiting, then a resend label with true.
        mYzmGetTv.setEnabled(bo);
        mYzmGetTv.setText(txt);
    }

    @Override
    public void setThreeLoginError() {
        // The openid, nickname and "head" extras let the binding screen finish the third-party
        // account. The result comes back through onActivityResult, which does not check the
        // request code 85.
        Intent i=new Intent(this,BindPhoneActivity.class);
        i.putExtra("openid",openid);
        i.putExtra("nickname",nickname);
        i.putExtra("head",iconurl);
        startActivityForResult(i,85);
    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected boolean getretunData() {
        return true;
    }


    /**
     * 验证码登录获取数据
     */
    private boolean isYzmLoginEmpty() {
        // The phone is checked before the code, so only one toast appears per tap.
        if (TextUtils.isEmpty(getPhone())) {
            showToast("请输入手机号码");
            return true;
        } else if (TextUtils.isEmpty(getYzm())) {
            showToast("请输入验证码");
            return true;
        }
        return false;
    }
    /**
     * 密码登录手机号码密码
     */
    private boolean isPwdLoginEmpty() {
        if (TextUtils.isEmpty(getPwdPhone())) {
            showToast("请输入手机号码");
            return true;
        } else if (TextUtils.isEmpty(getPwd())) {
            showToast("请输入密码");
            return true;
        }
        return false;
    }

    /**
     * Each getter reads the live field text without trimming. A field holding only spaces passes
     * TextUtils.isEmpty and is sent as is.
     */
    private String getPhone() {
        return mYzmPhoneEdt.getText().toString();
    }

    private String getYzm() {
        return mYzmYzmEdt.getText().toString();
    }

    private String getPwdPhone() {
        return mLoginPhoneEdt.getText().toString();
    }

    private String getPwd() {
        return mPasswordEdt.getText().toString();
    }
    /**
     * 微信回调
     */
    private void wxhuidiao(){
        // Work is subscribed on the io scheduler but observed on the main thread, so onNext can
        // show dialogs and finish the activity.
        RxBus2.getInstance().toObservable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        wxdisposable=d;
                    }

                    @Override
                    public void onNext(String s) {
                        // The "退出" message closes the screen instead of being used as a code. Any
                        // other string is treated as a WeChat authorization code.
                        if (s.equals("退出")){
                            LoginActivity.this.finish();
                            return;
                        }
                        // The dialog stays up across both requests. It is dismissed by this token
                        // request's error handler, or by either callback in getWxUserInfo.
                        showLoadingDialog();
                        // This is the OAuth2 authorization-code exchange: app credentials, the
                        // code just received, and grant_type authorization_code.
                        Map<String, String> map = new HashMap<>();
                        map.put("appid", "YOUR_WX_APP_ID");
                        map.put("secret", "YOUR_WX_APP_SECRET");
                        map.put("code",s);
                        map.put("grant_type", "authorization_code");
                        Request.getIntence().getWxToken(map).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<WxTokenEntitiy>() {
                                    @Override
                                    public void accept(WxTokenEntitiy entity) throws Exception {
                                        // The field is saved before the profile request, so
                                        // setThreeLoginError can later send it even though
                                        // nickname and iconurl are still unset.
                                        openid=entity.getOpenid();
                                        getWxUserInfo(entity.getAccess_token(),entity.getOpenid());
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        dismissLoadingDialog();
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error here ends the whole RxBus2 subscription, so later WeChat codes
                        // are not handled on this screen.
                        dismissLoadingDialog();
                        Log.d("dwqdwqd","获取token错误:"+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    /**
     * Inside this method, the openid parameter hides the field of the same name. Both hold the
     * value saved in the token callback.
     */
    private void getWxUserInfo(String toke,String openid){
        Map<String, String> map = new HashMap<>();
        map.put("access_token", toke);
        map.put("openid", openid);
        Request.getIntence().getWxUserInfo(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WxUserInfoEntity>() {
                    @Override
                    public void accept(WxUserInfoEntity entity) throws Exception {
                        Log.d("dwqdwqd","wx:"+entity.getNickname());
                        dismissLoadingDialog();
                        logintype=2;
                        nickname=entity.getNickname();
                        iconurl= entity.getHeadimgurl();
                        // The profile values are stored in fields first, so a failed third-party
                        // login can still pass them to BindPhoneActivity.
                        mPresenter.getThreeLogin(openid,nickname,iconurl);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
                        Log.d("dwqdwqd","获取用户信息错误:"+throwable.getMessage());
                    }
                });
    }
    /**
     * The snsapi_userinfo scope is what allows the later profile request with the token. Any
     * exception while sending is printed and swallowed, so the user sees only the earlier toast.
     */
    public void wxLogin() {
        try {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";
            App.mWxApi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The screen closes only when the returned data carries "back" equal to "返回", whatever
            // the request or result code. Returning with no data leaves the login screen open.
            if (("返回").equals(data.getStringExtra("back"))) {
                this.finish();
            }
        }
    }
}
