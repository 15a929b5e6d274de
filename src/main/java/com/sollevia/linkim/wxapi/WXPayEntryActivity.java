/*
 * Activity that receives WeChat payment results and reports them through RxBus2 and a toast.
 * onCreate passes its intent to App.mWxApi.handleIntent, which calls back onResp. For pay
 * responses, success posts and shows "支付成功", while cancel or denial posts and shows "支付失败". Every
 * onResp branch ends with finish(). The remaining BaseActivity hooks are empty and no presenter is
 * created.
 */
package com.sollevia.linkim.wxapi;

import android.content.Context;
import android.os.Bundle;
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
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private Context mContext;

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
        // Without this call onResp is never invoked and the activity would stay open on the result
        // layout.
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
            // Although default is written first, Java still matches the explicit case labels below
            // before falling back here, so only unlisted error codes take this path.
            default:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only pay commands produce an event; other successful response types close
                // silently.
                if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    RxBus2.getInstance().post("支付成功");
                    showToast("支付成功");
                    finish();
                } else {
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            // Denial and cancellation are treated alike. Non-pay types post nothing and just
            // finish.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.d("dwqdwqdsssddwqwqdwqdqwd", "登录用户取消");
                if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    RxBus2.getInstance().post("支付失败");
                    showToast("支付失败");
                }
                finish();
                break;
        }
    }


}
