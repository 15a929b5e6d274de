/*
 * Application startup: stores the instance for static access and installs an RxJava error handler.
 * It then initialises the helper utilities, the default refresh header and footer, and crash
 * reporting, and keeps a WeChat API handle in a static field.
 */
package com.sollevia.linkim.app;

import android.app.Application;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.sollevia.linkim.utils.DpUtils;
import com.sollevia.linkim.utils.StorageHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public class App extends Application {

    public static IWXAPI mWxApi;
    /**
     * Set in onCreate, so getApplication returns null until that has run.
     */
    public static Application app;



    public static Application getApplication(){
        return app;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        app=this;
        // Installed before the rest of the setup, so undelivered Rx errors from this point on go
        // to the handler.
        initRxError();
        DpUtils.init(this);
        StorageHelper.init(this);

        // These default creators apply to every SmartRefreshLayout that does not set its own
        // footer or header.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context);
        });

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //指定为经典Header
            return new ClassicsHeader(context);
        });



        CrashReport.initCrashReport(getApplicationContext());


        registerToWX();
    }

    private void initRxError() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //忽略未被处理的 Rx 异常，避免应用崩溃
            }
        });
    }

    /**
     * The same app id string is used both to create the handle and to register it.
     */
    private void registerToWX() {
        //第二个参数是指你应用在微信开放平台上的AppID
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将该app注册到微信
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

}
