/*
 * Shows a refreshable list of bargain items for a parent id taken from the fragment arguments. The
 * list loads lazily the first time the fragment is both visible and has its view created, then
 * again on every later resume. A refresh empties the adapter and asks the presenter for the list,
 * which comes back through setKanjiaList. Adapter callbacks start an immediate purchase, request a
 * bargain link that is then shared to WeChat through a dialog, or open the goods detail page;
 * Alipay results come back from a worker thread through a Handler.
 */
package com.sollevia.linkim.module.mine.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollevia.linkim.R;
import com.sollevia.linkim.app.App;
import com.sollevia.linkim.entity.PayResult;
import com.sollevia.linkim.entity.WxPayEntity;
import com.sollevia.linkim.framework.BaseFragment;
import com.sollevia.linkim.http.res.ResBuyResults;
import com.sollevia.linkim.http.res.ResFaqiKanjia;
import com.sollevia.linkim.module.home.HomeGoodsDetailActivity;
import com.sollevia.linkim.module.home.HomeSubmitOrderActivity;
import com.sollevia.linkim.module.mine.MineOrderActivity;
import com.sollevia.linkim.module.mine.adpter.KanjiaListAdpter;
import com.sollevia.linkim.module.mine.contract.KanjiaListContract;
import com.sollevia.linkim.module.mine.contract.impl.KanjiaListPresenter;
import com.sollevia.linkim.module.mine.entity.KanjiaListEntity;
import com.sollevia.linkim.utils.ParseUtil;
import com.sollevia.linkim.weight.dialog.ShareDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KanjiaListFragment extends BaseFragment<KanjiaListContract.Presenter> implements KanjiaListContract.View {



    @BindView(R.id.recy)
    RecyclerView mRecy;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Mirrors the user-visible hint; lazyLoad only loads while this is true.
     */
    public boolean isVisible;
    /**
     * Set in onViewCreated, so lazyLoad never starts a refresh before the bound views exist.
     */
    private boolean isPrepared = false;
    /**
     * True until the first load; after that lazyLoad does nothing and onResume triggers the
     * refreshes instead.
     */
    private boolean isFirst = true;
    private String order_type;
    /**
     * Read from the "parent_id" argument, stays -1 when it is missing, and is the id passed to
     * getKanjiaList.
     */
    private int _id = -1;//父id
    private String content;
    KanjiaListAdpter mAdp;

    private Handler handler = new Handler();



    @Override
    public void onDestroy() {
        super.onDestroy();
        mAdp.cancle();
        mAdp.clearTvData();
    }

    @Override
    protected void initView(View view) {
        refresh.setEnableLoadMore(false);
        mAdp = new KanjiaListAdpter(getHolderActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getHolderActivity());
        mRecy.setLayoutManager(manager);
        mAdp.setLinearLayoutManager(manager);
        mRecy.setAdapter(mAdp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before the first load so that the initial load comes only from lazyLoad; after
        // that, every return to the fragment reloads the list.
        if (!isFirst) {
            refresh.autoRefresh();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected KanjiaListContract.Presenter createPresenter() {
        return new KanjiaListPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    /**
     * The hint can arrive before or after onViewCreated; both paths call lazyLoad, and whichever
     * call comes second, with both flags set, starts the load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 显示时加载数据，只加载一次
     */
    protected void onVisible() {
        lazyLoad();
    }

    protected void lazyLoad() {
        // Arguments are read again on every call, before the gate, so _id, content and order_type
        // get set even when no load follows.
        Bundle arguments = getArguments();
        if (arguments != null) {
            _id = arguments.getInt("parent_id", -1);
            content = arguments.getString("title", "");
            order_type = arguments.getString("ordertype", "");
        }
        // Example: if the hint is true before the view exists, isPrepared is false and this
        // returns; onViewCreated then sets isPrepared, and its call loads and clears isFirst so no
        // later call repeats it.
        if (!isVisible || !isPrepared || !isFirst) {
            return;
        }
        isFirst = false;
        //加载数据
        getDataList();

    }

    private void getDataList() {

        // autoRefresh is posted 100 ms later, and the refresh listener in initEvent then sends the
        // actual request.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh.autoRefresh();
            }
        }, 100);

    }

    protected void onInvisible() {
    }

    @Override
    protected void initEvent() {

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The adapter clean-up runs at once; the list is emptied and the request is sent
                // 200 ms later.
                mAdp.cancle();
                mAdp.clearTvData();
                //加载数据
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<KanjiaListEntity> list = new ArrayList<>();
                        mAdp.setData(list);
                        mPresenter.getKanjiaList(_id);
                    }
                },200);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        mAdp.setKanjiaListListener(new KanjiaListAdpter.KanjiaListListener() {
            @Override
            public void onBuy(KanjiaListEntity entity) {
                //立即购买
                int mNum = entity.getNum()==0?1:entity.getNum();
                // A stored count of 0 is sent as 1 and any other count is sent unchanged, so
                // getNum 0 gives quantity 1 and getNum 3 gives 3; the result arrives in
                // setbuyImmediately.
                mPresenter.buyImmediately(2,entity.getGoodsid(),entity.getGoods_spec_id(),mNum,entity.getId());
            }

            // Requests a bargain link; setFaqiKanjia stores it and opens the share dialog.
            @Override
            public void onShare(KanjiaListEntity entity) {
                //去邀人砍价
                mPresenter.faqikanjia(entity.getGoodsid(),entity.getGoods_spec_id());
            }

            @Override
            public void onItemClick(KanjiaListEntity entity) {
                HomeGoodsDetailActivity.start(getHolderActivity(),entity.getGoodsid());
            }
        });


    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kanjia;
    }

    @Override
    public void setPresenter(KanjiaListContract.Presenter presenter) {

    }



    @Override
    public void setKanjiaList(List<KanjiaListEntity> entities) {
        if (refresh != null) {
            // A refresh replaces the adapter contents and a load-more appends to them; if neither
            // is running, the list is not applied. Both finish calls run either way, so any
            // running indicator stops.
            if (refresh.isRefreshing()) {
                mAdp.setData(entities);
            }
            if (refresh.isLoading()) {
                mAdp.addData(entities);
            }
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void setFaqiKanjia(ResFaqiKanjia resFaqiKanjia) {
        // The link has to be stored before the dialog opens, because both share methods read
        // kanjiaurl.
        kanjiaurl = resFaqiKanjia.getBargain_url();
        showShareDialog();
    }

    @Override
    public void setbuyImmediately(ResBuyResults results) {
        HomeSubmitOrderActivity.start(getHolderActivity(),results);

    }


    private ShareDialog shareDialog;


    private void showShareDialog() {
        // The dialog and its listener are created once, and later calls only show it again;
        // position 0 shares to a chat, position 2 to the timeline, and any other position does
        // nothing.
        if (shareDialog == null) {
            shareDialog = new ShareDialog();
            shareDialog.sharetype(1);
            shareDialog.show(getChildFragmentManager(), "sharedialog");
            shareDialog.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onItemClick(int position) {
                    if (position == 0) {//分享到好友
                        shareWx();
                    } else if (2 == position) {//分享到朋友圈
                        shareCircle();
                    }
                }
            });
        } else {
            shareDialog.show(getChildFragmentManager(), "sharedialog");
        }

    }


    /**
     * 通过微信分享到好友
     */
    private void shareWx() {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = kanjiaurl;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.description = "好友砍价";
        msg.title = "快来帮我砍价";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // mTargetScene starts as the chat scene and nothing here reassigns it; the transaction is
        // the current millisecond time.
        req.scene = mTargetScene;
        App.mWxApi.sendReq(req);

    }

    /**
     * 通过微信分享到朋友圈
     */
    private void shareCircle() {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = kanjiaurl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "快来帮我砍价";//标题
        msg.description = "快来帮我砍价";
        // The app logo is passed with recycle set, so the decoded bitmap is unusable once
        // bmpToByteArray returns.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.applogo);
        msg.thumbData = bmpToByteArray(thumb, true);  // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("Req");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;//朋友圈
        App.mWxApi.sendReq(req);


    }

    /**
     * 分类标识
     */
    private String buildTransaction(final String type) {
        // A null type gives just the millisecond time; otherwise the type is put in front, for
        // example "Req" followed by the current millis.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG ignores the quality value of 100; recycling has to come after compress, because the
        // pixels are gone afterwards.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so the bytes already copied into
            // result are unaffected.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //支付宝
    public static final int SDK_PAY_FLAG = 0x55;

    /**
     * Created along with the fragment, so it handles messages on the thread that built the
     * fragment; startPay posts the Alipay result map here under SDK_PAY_FLAG.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Each listed status shows its own toast; the 9000, 4000 and 6001 branches
                    // also open the order list, while 8000 and any unlisted status only show a
                    // toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        showToast("支付成功");
                        MineOrderActivity.start(getHolderActivity());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, 500);

                    } else if (resultStatus.equals("4000")) {
                        MineOrderActivity.start(getHolderActivity());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, 500);
                        showToast("支付失败");
                    } else if (resultStatus.equals("6001")) {
                        showToast("支付取消");
                        MineOrderActivity.start(getHolderActivity());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, 500);
                    } else if (resultStatus.equals("8000")) {
                        showToast("支付结果确认中");
                    } else {
                        showToast("支付错误");

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付业务
     */
    private void startPay(final String info) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, which is why it runs on a new thread
                // and hands its result to mHandler instead of touching the UI.
                PayTask alipay = new PayTask(getHolderActivity());
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    private String kanjiaurl="";
    private void onWxZhifu(String result) {
        // The response string is parsed into WxPayEntity and copied field by field into a PayReq;
        // only the package value is a fixed string.
        WxPayEntity entity = ParseUtil.parseObject(result, WxPayEntity.class);
        PayReq request = new PayReq();
        request.appId = entity.getAppid();
        request.partnerId = entity.getPartnerid();
        request.prepayId = entity.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = entity.getNoncestr();
        request.timeStamp = entity.getTimestamp();
        request.sign = entity.getSign();
        App.mWxApi.sendReq(request);
    }


}
