/*
 * Activity that receives WeChat SDK callbacks and turns them into RxBus2 events. onCreate hands
 * its launching intent to the shared App.mWxApi, which calls back onResp with the result. onResp
 * switches on the error code. A successful response whose type equals RETURN_MSG_TYPE_SHARE posts
 * a share-success string. Any other successful non-pay response is read as a SendAuth.Resp and its
 * auth code is posted. The BaseActivity hooks are empty, no presenter is created, and each onResp
 * branch closes the activity.
 */
package com.sollevia.linkim.wxapi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;

import com.sollevia.linkim.R;
import com.sollevia.linkim.app.App;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.utils.RxBus2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";

    /**
     * These are compared against BaseResp.getType(), not against the error code.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享
    private Context mContext;
    private Handler mHandler = new Handler();
    private boolean isFinish = false;

    @Override
    protected boolean getretunData() {
        return false;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // handleIntent parses the WeChat intent and dispatches to onReq or onResp on this handler,
        // so the activity only lives long enough to relay one result.
        App.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_pay_result;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {

    }


    //微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq baseReq) {

    }

    //发送到微信请求的响应结果
    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("dwqdwqdsssddwqwqdwqdqwd", "baseResp:" + baseResp.errCode + ",type:" + baseResp.getType());
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            // Denied and cancelled responses share one path: nothing is posted on the bus, the
            // activity just closes.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.d("dwqdwqdsssddwqwqdwqdqwd", "登录用户取消");
                if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                } else {
                    int type = baseResp.getType();
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                } else if (baseResp.getType() == RETURN_MSG_TYPE_SHARE) {
                    RxBus2.getInstance().post("分享成功");
                } else {
                    isFinish = true;
                    // The cast relies on every successful response that is neither pay nor share
                    // being an auth response; another type would throw ClassCastException here.
                    String code = ((SendAuth.Resp) baseResp).code;
                    Log.d("dwqdwqdsssddwqwqdwqdqwd", "登录成功回调,获取code" + code);
                    // The code travels as a plain String on the same bus that carries the
                    // share-success message.
                    RxBus2.getInstance().post(code);
                    finish();
                }
                finish();
                break;
            // Any other error code closes the activity without notifying subscribers.
            default:
                finish();
                break;
        }
    }

}
