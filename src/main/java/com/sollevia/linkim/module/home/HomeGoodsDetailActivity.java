/*
 * Shows one product's detail page. The product id from the launching intent drives presenter
 * requests for detail, favourite status and bargain rules, and the contract's view methods receive
 * the results to fill the banner, title, price, HTML description and spec list. Fields shared
 * between those callbacks and the click handler (selected spec, stock, chosen quantity) feed the
 * buy, add-to-cart and start-bargain requests. Bargain and invite-link results open one of two
 * share dialogs that send a webpage message through App.mWxApi, using the first banner image,
 * loaded in the background, as thumbnail. An RxBus2 subscription made in initEvent reports a
 * successful bargain share to the presenter and is disposed in onDestroy.
 */
package com.sollevia.linkim.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sollevia.linkim.R;
import com.sollevia.linkim.app.App;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.http.res.ResBuyResults;
import com.sollevia.linkim.http.res.ResFaqiKanjia;
import com.sollevia.linkim.http.res.ResGoodsDetail;
import com.sollevia.linkim.http.res.ResGoodsIsCollect;
import com.sollevia.linkim.http.res.ResInvationUrl;
import com.sollevia.linkim.module.home.contract.HomeGoodsDetailContract;
import com.sollevia.linkim.module.home.contract.impl.HomeGoodsDetailPresenter;
import com.sollevia.linkim.module.home.entity.SpecEntity;
import com.sollevia.linkim.module.login.LoginActivity;
import com.sollevia.linkim.utils.DpUtils;
import com.sollevia.linkim.utils.GlideImageLoader;
import com.sollevia.linkim.utils.RxBus2;
import com.sollevia.linkim.utils.StorageHelper;
import com.sollevia.linkim.weight.dialog.HomeTipDialog;
import com.sollevia.linkim.weight.dialog.ShareDialog;
import com.sollevia.linkim.weight.dialog.SpecDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HomeGoodsDetailActivity extends BaseActivity<HomeGoodsDetailContract.Presenter> implements HomeGoodsDetailContract.View {

    /**
     * Mirrors the favourite state; the favourite click reads it to choose between cancel and add.
     * It is changed only by the result callbacks, not by the click itself.
     */
    private boolean isCollect = false;
    @BindView(R.id.detail_banner)
    Banner mBanner;
    @BindView(R.id.detail_total_num)
    TextView mTotalNum;
    @BindView(R.id.detail_current_num)
    TextView mCurrentNum;
    @BindView(R.id.web)
    WebView mRichDetailWebView;
    @BindView(R.id.detail_goods_title_tv)
    TextView mGoodsTitleTv;
    @BindView(R.id.detail_goods_price)
    TextView mGoodsPriceTv;
    @BindView(R.id.goods_detail_base_spec_tv)
    TextView mBaseSpecTv;
    @BindView(R.id.spect_tv)
    TextView mSpecTv;
    @BindView(R.id.item_cart_num_tv)
    TextView mGoodsNumTv;
    @BindView(R.id.is_collect_im)
    ImageView mCollectIm;
    private Disposable disposable;
    /**
     * Spec list, cleared and refilled by setSpectData and handed to the spec dialog when that
     * dialog is first created.
     */
    private List<SpecEntity> mData = new ArrayList<>();
    private SpecDialog specDialog;
    /**
     * Currently chosen spec; null until setSpectData gets a non-empty list, and while null the
     * buy, cart and bargain requests fall back to the page's id and a spec id of 0.
     */
    private SpecEntity selectEntity;
    /**
     * Product id from the intent extra; stays -1 when the extra is absent.
     */
    private int id = -1;
    private ShareDialog shareDialog;
    private ShareDialog shareDialog2;
    /**
     * Written from the background task in initNetWorkImage and read when building share messages;
     * while null (not loaded yet, or load failed) shares go out without a thumbnail.
     */
    private Bitmap currentbitmap;
    /**
     * Upper bound for the plus button, written by setGoodsDetil, setSpectData and the spec chosen
     * in the spec dialog.
     */
    private int stock = 1;
    /**
     * Chosen quantity; the minus button keeps it at least 1 and the plus button caps it at stock.
     */
    private int currentnum = 1;
    /**
     * Price and title are kept here so they can be passed to the spec dialog when it is first
     * built.
     */
    private String goodsprice = "";
    private String gooodstitle = "";
    /**
     * Rule text for the rule dialog; empty until setKanjiaRule runs.
     */
    private String kanjiacontent = "";
    /**
     * Link shared by the bargain dialog, set together with kanjiaid in setFaqiKanjia.
     */
    private String kanjiaurl = "";
    /**
     * -1 means no bargain is pending, so a share-success event is not reported.
     */
    private int kanjiaid = -1;
    /**
     * Link shared by the invite dialog, set in setInvitationUrl.
     */
    private String sharelink = "";

    /**
     * The id travels as the "id" extra and is read back in initView.
     */
    public static void start(Context context, int id) {
        Intent starter = new Intent(context, HomeGoodsDetailActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ending the bus subscription here stops its observer from calling the presenter after the
        // activity is gone; nulling it avoids a second dispose.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    protected void initTitle() {
        hideTitleView();
    }

    @Override
    public void initView() {
        // With no intent, or no extra, id keeps -1 and the requests in initData are sent with -1.
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", -1);
        }
        // Settings are applied here so they are in place before setGoodsDetil loads the
        // description.
        initWebView();
    }

    private void setCurrent() {

    }

    @Override
    public void initData() {
        mPresenter.getGoodsDetail(id);
        mPresenter.isGoodsCollect(id);
        mPresenter.getKanjiaRule();
    }

    @Override
    public void initEvent() {
        // Subscribing on io and observing on the main thread lets onNext call into the presenter
        // and views from the UI thread; the Disposable is captured in onSubscribe for onDestroy.
        RxBus2.getInstance().toObservable(String.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(String s) {
                Log.d("dwqdqdwqdwqdwqdwqwdq", "分享成功");
                // Every String posted on RxBus2 reaches this observer. Only this exact text calls
                // kanjiacallback, with kanjiaid from the last setFaqiKanjia; the invite-link shares
                // set it back to -1, so their success reports no bargain.
                if ("分享成功".equals(s) && kanjiaid != -1) {
                    mPresenter.kanjiacallback(kanjiaid);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }


    @Override
    public HomeGoodsDetailContract.Presenter createPresenter() {
        return new HomeGoodsDetailPresenter(this);
    }

    /**
     * Builds the banner with four empty image strings, using the same style and page listener as
     * setBannerData.
     */
    private void initBanner() {
        List<String> images = new ArrayList();

        for (int i = 0; i < 4; i++) {
            images.add("");
        }

        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //设置指示器位置
        mBanner.setIndicatorGravity(0);
        //设置图片加载器
        mBanner.setImages(images).setImageLoader(new GlideImageLoader()).start();


        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager positions start at 0, so the first page shows 1; mTotalNum supplies
                // the "/N" part.
                mCurrentNum.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The dialog is built once with the full state; later opens only push the current selection
     * and quantity before showing it again.
     */
    private void showSpecDialog() {
        if (specDialog == null) {
            if (selectEntity != null) {
                // The spec label is refreshed from the current selection before the dialog is
                // first shown.
                mSpecTv.setText(selectEntity.getTitle());
            }
            specDialog = new SpecDialog();
            specDialog.setSelectData(selectEntity);
            specDialog.setData(mData);
            specDialog.setStock(stock);
            specDialog.setGoodsName(gooodstitle);
            specDialog.setGoodsPrice(goodsprice);
            specDialog.setSpecDialogNum(currentnum);
            specDialog.show(getSupportFragmentManager(), "specdialog");
            specDialog.setSpecDialogListener(new SpecDialog.SpecDialogListener() {
                // Picking a spec replaces stock, so the page's plus button is then capped by that
                // spec's stock; the price label follows the spec too.
                @Override
                public void onCheckSelect(SpecEntity entity) {
                    selectEntity = entity;
                    stock = entity.getStocknum();
                    mSpecTv.setText(entity.getTitle());
                    goodsprice = entity.getPrice();
                    mGoodsPriceTv.setText(entity.getPrice());
                }

                @Override
                public void onSubmitClick(SpecEntity entity, int currentNum) {
                    // The quantity is stored in every case, but the quantity label and price are
                    // updated only when a spec comes back.
                    currentnum = currentNum;
                    if (entity != null) {
                        mGoodsNumTv.setText(String.valueOf(currentnum));
                        goodsprice = entity.getPrice();
                        mGoodsPriceTv.setText(entity.getPrice());
                    }
                }

                @Override
                public void currentNum(int num) {
                    currentnum = num;
                    mGoodsNumTv.setText(String.valueOf(currentnum));
                }
            });
        } else {
            specDialog.setSelectData(selectEntity);
            specDialog.setSpecDialogNum(currentnum);
            specDialog.show(getSupportFragmentManager(), "specdialog");
        }
    }

    @Override
    public void getData() {

    }

    @Override
    public void setSpectData(List<SpecEntity> data) {
        // An empty list empties mData but leaves the selection, stock and label as they were.
        mData.clear();
        mData.addAll(data);
        if (data.size() > 0) {
            // The loop does not stop at the first match, so the last entry with is_default 1 wins;
            // for flags 0, 1, 1 the third spec is chosen.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getIs_default() == 1) {
                    selectEntity = data.get(i);
                }
            }
            if (selectEntity != null) {
                stock = selectEntity.getStocknum();
                mSpecTv.setText(selectEntity.getTitle());
            } else {
                // With no default found and no earlier selection, the first spec is used.
                selectEntity = data.get(0);
                if (selectEntity != null) {
                    stock = selectEntity.getStocknum();
                    mSpecTv.setText(data.get(0).getTitle());
                }
            }
        }
    }

    @Override
    public void setBannerData(List<String> data) {
        if (data.size() > 0) {
            // Only the first image URL is fetched as a bitmap, for share thumbnails; an empty list
            // leaves currentbitmap unset.
            initNetWorkImage(data.get(0), this);
        }

        List<String> images = new ArrayList();
        for (int i = 0; i < data.size(); i++) {
            images.add(data.get(i));
        }


        // Shown next to mCurrentNum; an empty list shows "/0".
        mTotalNum.setText("/" + String.valueOf(data.size()));
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //设置指示器位置
        mBanner.setIndicatorGravity(0);
        //设置图片加载器
        mBanner.setImages(images).setImageLoader(new GlideImageLoader()).start();

        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentNum.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setGoodsDetil(ResGoodsDetail data) {
        mGoodsTitleTv.setText(data.getGoods_name());
        mGoodsPriceTv.setText(data.getGoods_price());
        mBaseSpecTv.setText(data.getGoods_title());
        // The description HTML is rewritten first so its images fit the screen width.
        String newData = getNewData(data.getGoods_desc());
        // The charset is given in the MIME type so non-ASCII text in the description renders
        // correctly. The HTML goes base64-encoded, so '#' and '%' in it are not read as URL syntax.
        mRichDetailWebView.loadData(Base64.encodeToString(newData.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");
        // Stock here is the product's total; a later setSpectData or spec choice overwrites it, so
        // whichever runs last sets the plus button's cap.
        stock = data.getGoods_stock();
        goodsprice = data.getGoods_price();
        gooodstitle = data.getGoods_name();
    }

    @Override
    public void setAddCollectResults() {
        // Flag and icon change together so the next favourite click sends the opposite request.
        isCollect = true;
        mCollectIm.setImageResource(R.drawable.ic_sc_focus2);
    }

    @Override
    public void setAddCartResults(String results) {
        showToast(results);
    }

    @Override
    public void setCancleCollectResults() {
        isCollect = false;
        mCollectIm.setImageResource(R.drawable.ic_sc);
    }

    @Override
    public void setIsCollectResults(ResGoodsIsCollect data) {
        // Status 1 means already a favourite; any other value is treated as not.
        if (data.getStatus() == 1) {
            isCollect = true;
            mCollectIm.setImageResource(R.drawable.ic_sc_focus2);
        } else {
            isCollect = false;
            mCollectIm.setImageResource(R.drawable.ic_sc);
        }
    }

    @Override
    public void setKanjiaRule(String content) {
        kanjiacontent = content;
    }

    @Override
    public void setbuyImmediately(ResBuyResults data) {
        // The buy response is passed straight to the order screen.
        HomeSubmitOrderActivity.start(this, data);
    }

    @Override
    public void setFaqiKanjia(ResFaqiKanjia data) {
        // Id and url are stored before the dialog opens because the share methods read kanjiaurl
        // and the bus observer reads kanjiaid.
        kanjiaid = data.getBargain_id();
        kanjiaurl = data.getBargain_url();
        showShareDialog();

    }

    @Override
    public void setInvitationUrl(ResInvationUrl data) {
        // The share button only asks for the link; the dialog opens here once the link arrives.
        sharelink = data.getInvite_url();
        showShareDialog2();

    }

    @Override
    @OnClick({R.id.spect_lin, R.id.tip3, R.id.item_cart_num_less_tv, R.id.item_cart_num_add_tv, R.id.is_collect_lin, R.id.detail_goods_buy, R.id.detail_goods_add_cart, R.id.detail_goods_share, R.id.yaoqing_im, R.id.icon_back})
    public void onClick(View view) {
        // One handler bound by ButterKnife to ten view ids.
        switch (view.getId()) {
            case R.id.spect_lin:
                showSpecDialog();
                break;
            case R.id.tip3:
                showRuleDialog();
                break;
            case R.id.item_cart_num_less_tv:
                // From 1 a press gives 0, which is reset to 1, so the quantity never goes below 1.
                currentnum--;
                if (currentnum <= 0) {
                    currentnum = 1;
                }
                mGoodsNumTv.setText(String.valueOf(currentnum));
                break;
            case R.id.item_cart_num_add_tv:
                // With stock 3 and quantity 3 a press gives 4, which is clamped back to 3.
                currentnum++;
                if (currentnum >= stock) {
                    currentnum = stock;
                }
                mGoodsNumTv.setText(String.valueOf(currentnum));
                break;
            case R.id.is_collect_lin:
                // Sends the opposite of the current state; isCollect changes only when the add or
                // cancel result comes back.
                if (isCollect) {
                    mPresenter.getCancleCollect(id);
                } else {
                    mPresenter.getAddCollect(id);
                }
                break;
            case R.id.detail_goods_buy:
                // Without a login the login screen opens and no request is sent.
                if (StorageHelper.isLogin()) {
                    if (selectEntity == null) {
                        mPresenter.buyImmediately(0, id, 0, currentnum);
                    } else {
                        // With a spec chosen, its id is sent in place of 0 along with the page's
                        // product id.
                        mPresenter.buyImmediately(0, id, selectEntity.getId(), currentnum);
                    }
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.detail_goods_add_cart:
                if (StorageHelper.isLogin()) {
                    if (selectEntity == null) {
                        mPresenter.addCart(id, 0, currentnum);
                    } else {
                        // With a spec chosen, the product id comes from the spec's getGoodsid
                        // rather than from id.
                        mPresenter.addCart(selectEntity.getGoodsid(), selectEntity.getId(), currentnum);
                    }
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.detail_goods_share:
                mPresenter.getInvitationUrl();
                break;
            case R.id.icon_back:
                finish();
                break;
            case R.id.yaoqing_im:
                // Same fallback as add-to-cart: page id and spec id 0 when no spec is chosen.
                if (selectEntity == null) {
                    mPresenter.faqikanjia(id, 0);
                } else {
                    mPresenter.faqikanjia(selectEntity.getGoodsid(), selectEntity.getId());
                }
                break;
        }
    }

    private void showShareDialog() {
        // Built once and reused; sharetype(1) is set only on this bargain dialog, not on the
        // invite dialog.
        if (shareDialog == null) {
            shareDialog = new ShareDialog();
            shareDialog.sharetype(1);
            shareDialog.show(getSupportFragmentManager(), "sharedialog");
            shareDialog.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onItemClick(int position) {
                    // Position 0 shares to a chat session and position 2 to the timeline; any
                    // other position does nothing.
                    if (position == 0) {
                        shareWx();
                    } else if (2 == position) {
                        shareCircle();
                    }
                }
            });
        } else {
            shareDialog.show(getSupportFragmentManager(), "sharedialog");
        }
    }

    private void showRuleDialog() {
        // A new dialog is made on each click so it always shows the latest kanjiacontent.
        HomeTipDialog dialog = new HomeTipDialog(this);
        dialog.setContent(kanjiacontent);
        dialog.setTitle("砍价规则");
        dialog.setKnowListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showShareDialog2() {
        // Built once and reused; positions 0 and 2 map to the invite-link chat and timeline
        // shares.
        if (shareDialog2 == null) {
            shareDialog2 = new ShareDialog();
            shareDialog2.show(getSupportFragmentManager(), "sharedialog2");
            shareDialog2.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onItemClick(int position) {
                    if (position == 0) {
                        shareWx2();
                    } else if (2 == position) {
                        shareCircle2();
                    }
                }
            });
        } else {
            shareDialog2.show(getSupportFragmentManager(), "sharedialog2");
        }
    }

    private void initWebView() {
        // Clearing the cache and reloading happen before the WebView has loaded any data.
        mRichDetailWebView.clearCache(true);
        mRichDetailWebView.reload();
        mRichDetailWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mRichDetailWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        WebSettings webSettings = mRichDetailWebView.getSettings();
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setAppCacheEnabled(true);//开启 Application Caches 功能
        webSettings.setAllowFileAccess(false); // 不允许访问本地文件
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        webSettings.setDatabaseEnabled(true);//设置是否开启数据库存储API权限
        webSettings.setSavePassword(true);// 设置保存密码
        webSettings.setSaveFormData(true);// 设置保存表单数据
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);//设置 Application Caches 缓存目录的最大容量
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setJavaScriptEnabled(true); // 开启 JS 支持
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        webSettings.setLoadWithOverviewMode(true);
        try {
            // setPageCacheCapacity 不是公开 API，通过反射调用
            Class<?> clazz = mRichDetailWebView.getSettings().getClass();
            // Failures are only printed; the two window settings after this try are made either way.
            Method method = clazz.getMethod(
                    "setPageCacheCapacity", int.class);
            method.invoke(mRichDetailWebView.getSettings(), 5);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        mRichDetailWebView.getSettings().setSupportMultipleWindows(true); // 允许多开辟窗口
        mRichDetailWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过 JS 开启多开辟窗口
        // android 4.1+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mRichDetailWebView.getSettings().setAllowFileAccessFromFileURLs(false); // 不允许通过 URL 方式访问文件
            mRichDetailWebView.getSettings().setAllowUniversalAccessFromFileURLs(false); // 不允许通过 JS 方式访问文件
        }
        mRichDetailWebView.getSettings().setBuiltInZoomControls(true); //启动缩放功能
        mRichDetailWebView.getSettings().setDisplayZoomControls(false); //去掉缩放按钮
        mRichDetailWebView.getSettings().setUseWideViewPort(true);  // 增加自适应属性
        // The cache mode is set last among these calls.
        mRichDetailWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭 webview 中缓存
    }

    /**
     * 修改自定义标签的自适应手机
     */
    private String getNewData(String data) {
        String newHtml;
        // 获取Document
        Document document = Jsoup.parse(data);

        Elements mElementPre = document.select("p:has(img)");
        for (Element element : mElementPre) {
            element.attr("href");
            element.attr("style", "text-align:center");
            element.attr("max-width", (DpUtils.screnWidth()) + "px")
                    .attr("width", (DpUtils.screnWidth()) + "px")
                    .attr("height", "auto");
        }
        // 获取属性
        Elements mElement = document.select("img");
        for (Element element : mElement) {
            element.attr("href");
            //设置自适应属性
            element.attr("max-width", "100%")
                    .attr("width", (DpUtils.screnWidth()) + "px")
                    .attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
        }
        newHtml = document.toString();
        Log.i("newData:", document.toString());
        return newHtml;
    }


    /**
     * Shares the bargain link; scene comes from mTargetScene, so this goes to a chat session
     * rather than the timeline.
     */
    private void shareWx() {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = kanjiaurl;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpageObject;
        msg.description = "快来帮我砍价";
        msg.title = "快来帮我砍价";
        if (currentbitmap != null) {
            msg.setThumbImage(currentbitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the current time in milliseconds, unique enough to tell requests
        // apart.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = mTargetScene;
        App.mWxApi.sendReq(req);
    }

    /**
     * A null type gives just the millisecond time; "Req" gives "Req" followed by it, for example
     * "Req1234".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Chat-session scene used by shareWx and shareWx2.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    private void shareCircle() {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = kanjiaurl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "快来帮我砍价";
        msg.description = "快来帮我砍价";

        if (currentbitmap != null) {
            msg.setThumbImage(currentbitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("Req");
        req.message = msg;
        // The timeline scene is fixed here rather than read from mTargetScene.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        App.mWxApi.sendReq(req);
    }

    /**
     * PNG is lossless, so Bitmap.compress ignores the quality value 50. The bitmap is recycled
     * only after compressing, as a recycled bitmap can no longer be compressed.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 50, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void initNetWorkImage(String imgUrl, Activity context) {
        // Glide's submit().get() blocks until the image is ready, so it runs in doInBackground off
        // the main thread.
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    // The bitmap is stored in the field rather than returned, so onPostExecute
                    // always gets null; on failure the field keeps its previous value.
                    currentbitmap = Glide.with(context)
                            .asBitmap()
                            .load(imgUrl)
                            .submit()
                            .get();

                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap result) {
            }
        }.execute();
    }

    private void shareWx2() {
        // Title and description are fixed text; the link is the invite link from setInvitationUrl.
        kanjiaid = -1;
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = sharelink;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpageObject;
        msg.description = "联通畅享";
        msg.title = "联通畅享";
        if (currentbitmap != null) {
            msg.setThumbImage(currentbitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = mTargetScene;
        App.mWxApi.sendReq(req);
    }

    private void shareCircle2() {
        // Like shareWx2 but posted to the timeline scene, with the transaction built by
        // buildTransaction.
        kanjiaid = -1;

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = sharelink;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "联通畅享";
        msg.description = "联通畅享";

        if (currentbitmap != null) {
            msg.setThumbImage(currentbitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("Req");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        App.mWxApi.sendReq(req);
    }

    @Override
    public int getLayoutId() {
        // Layout holding the banner, WebView, spec row, quantity buttons and action buttons bound
        // above.
        return R.layout.activity_goods_detail;
    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    @Override
    public void setPresenter(HomeGoodsDetailContract.Presenter presenter) {
    }
}
