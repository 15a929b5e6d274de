/*
 * Shows either an HTML string or a URL in a WebView with its own back button, title text and
 * progress bar. Callers start it through startWithContent or startWithUrl, which put the content
 * or URL, a content flag and the title into the intent. Because getretunData returns true,
 * BaseActivity.onCreate runs initView to configure the WebView, initData to read the extras and
 * start loading, and initEvent to attach the back action and the progress callbacks. The shared
 * title bar is hidden and no presenter is created.
 */
package com.sollevia.linkim.framework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sollevia.linkim.R;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;

public class CommonWebActivity extends BaseActivity {

    /**
     * Intent extra keys written by the two start methods and read back in getBaseInfo.
     */
    public static final String COMMONWEBCONTENT = "commoncontent";
    public static final String COMMONWEBISCONTENT = "iscontent";
    public static final String COMMONWEBURL = "commonurl";
    public static final String COMMONWEBTITLE = "commonwebtitle";
    private ImageView mBackIm;
    private TextView mTitleTv;
    private WebView mRichDetailWebView;
    private ProgressBar mProgressBar;
    /**
     * Set once any resource starts loading and never reset; read in onReceivedError.
     */
    private boolean m_IsLoadResource = false;
    private boolean isContent = false;
    private String mCommonUrl = "";
    private String mCommonContent = "";
    private String mTitle = "";


    /**
     * Marks the intent as content, so loadUrl sends commonContent straight to the WebView;
     * commonContent must be non-null because loadUrl calls getBytes on it.
     */
    public static void startWithContent(Context context, String commonContent, String title) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(COMMONWEBCONTENT, commonContent);
        intent.putExtra(COMMONWEBISCONTENT, true);
        intent.putExtra(COMMONWEBTITLE, title);
        context.startActivity(intent);
    }


    public static void startWithUrl(Context context, String commonUrl, String title) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(COMMONWEBURL, commonUrl);
        intent.putExtra(COMMONWEBISCONTENT, false);
        intent.putExtra(COMMONWEBTITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {

        // The WebView is always set here, since initView runs from onCreate for this screen; it is
        // stopped, stripped of JavaScript and history and destroyed before the base class checks
        // its presenter, which is null for this screen.
        mRichDetailWebView.stopLoading();
        mRichDetailWebView.getSettings().setJavaScriptEnabled(false);
        mRichDetailWebView.clearHistory();
        mRichDetailWebView.removeAllViews();
        mRichDetailWebView.destroy();
        super.onDestroy();
    }

    @Override
    protected boolean getretunData() {
        return true;
    }


    @Override
    protected void initTitle() {
        // The base title bar is hidden; web_back_im and web_title_tv in this layout take its
        // place.
        hideTitleView();
    }

    @Override
    public void initView() {
        mBackIm = findViewById(R.id.web_back_im);
        mTitleTv = findViewById(R.id.web_title_tv);
        mRichDetailWebView = findViewById(R.id.common_web_webview);
        mProgressBar = findViewById(R.id.common_progress_bar);
        // The WebView is configured before initData starts the first load.
        settingWeb();
    }

    @Override
    public void initData(){
        // Extras are read first so the title and the load choice can use them; an empty or missing
        // title leaves the layout's text unchanged.
        getBaseInfo();
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
        }
        loadUrl();
    }

    @Override
    public void initEvent() {
        mBackIm.setOnClickListener(view -> finish());
        // Below 100 the bar is shown and set to the value, so 45 shows 45; at 100 it is hidden.
        mRichDetailWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view,newProgress);
                if (newProgress <= 99){
                    if (mProgressBar.getVisibility() != View.VISIBLE){
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }else {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });

        // Page start shows the bar and page finish hides it, alongside the progress callback
        // above.
        mRichDetailWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                m_IsLoadResource = true;
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                view.stopLoading();
                if(m_IsLoadResource)
                {
                }
                else{
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    private void settingWeb() {
        // clearCache(true) also drops disk files, and the reload is issued before the settings
        // below are applied.
        mRichDetailWebView.clearCache(true);
        mRichDetailWebView.reload();
        mRichDetailWebView.setHorizontalScrollBarEnabled(false);
        mRichDetailWebView.setVerticalScrollBarEnabled(false);
        {
            mRichDetailWebView.getSettings().setDomStorageEnabled(true);
            mRichDetailWebView.getSettings().setAppCacheEnabled(true);
            mRichDetailWebView.getSettings().setAllowFileAccess(true);
            mRichDetailWebView.getSettings().setAllowContentAccess(true);

            mRichDetailWebView.getSettings().setDatabaseEnabled(true);
            mRichDetailWebView.getSettings().setSavePassword(true);
            mRichDetailWebView.getSettings().setSaveFormData(true);

            // 8 * 1024 * 1024 = 8388608 bytes, an 8 MiB app cache limit.
            mRichDetailWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
            mRichDetailWebView.getSettings().setLoadsImagesAutomatically(true);
            mRichDetailWebView.getSettings().setJavaScriptEnabled(true);
            mRichDetailWebView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
            mRichDetailWebView.getSettings().setLoadWithOverviewMode(true);
            try {
                // setPageCacheCapacity is reached by reflection with a capacity of 5; if the
                // lookup or call throws, the two window settings that follow in the try block are
                // skipped too.
                mRichDetailWebView.getSettings().getClass().getMethod("setPageCacheCapacity",new Class[]{Integer.TYPE}).invoke(mRichDetailWebView.getSettings(),new Object[]{Integer.valueOf(5)});
                mRichDetailWebView.getSettings().setSupportMultipleWindows(true);
                mRichDetailWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            //设置getSettings().setAllowUniversalAccessFromFileURLs(false);仅针对Android 4.1以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mRichDetailWebView.getSettings().setAllowFileAccessFromFileURLs(false);
                mRichDetailWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            }
            mRichDetailWebView.getSettings().setBuiltInZoomControls(true); //设置显示缩放按钮
            mRichDetailWebView.getSettings().setDisplayZoomControls(false);        //为了配合setBuiltInZoomControls使用，用于隐藏webview自带缩放按钮
            mRichDetailWebView.getSettings().setUseWideViewPort(true);   //将图片调整到手机屏幕适合的大小
            mRichDetailWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不缓存

        }
    }

    private void getBaseInfo() {
        if (getIntent() != null) {
            // Missing extras give false for the flag and null for the strings, replacing the
            // empty-string defaults.
            isContent = getIntent().getBooleanExtra(COMMONWEBISCONTENT,false);
            mCommonContent = getIntent().getStringExtra(COMMONWEBCONTENT);
            mCommonUrl = getIntent().getStringExtra(COMMONWEBURL);
            mTitle = getIntent().getStringExtra(COMMONWEBTITLE);
        }
    }

    private void loadUrl() {

        // The flag from getBaseInfo picks inline HTML or a network load of mCommonUrl.
        if (isContent){
            // The charset travels in the MIME type. The content goes base64-encoded, so '#' and '%'
            // in it are not read as URL syntax.
            mRichDetailWebView.loadData(Base64.encodeToString(mCommonContent.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING),"text/html; charset=UTF-8", "base64");
        }else {
            mRichDetailWebView.loadUrl(mCommonUrl);
        }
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
        return R.layout.common_web;
    }
}
