/*
 * Shows one category of orders as a pull-to-refresh list and routes each order to the screen that
 * matches its status. The first load waits until the fragment is both visible and has its view. It
 * then triggers the refresh layout, whose onRefresh asks the presenter for page 1. The presenter
 * answers through setOrderList, which replaces or appends items depending on which gesture is
 * still running. Taps and order buttons open other screens or call the presenter. Confirm and
 * cancel results, as well as later resumes or visibility changes, start a new refresh.
 */
package com.sollevia.linkim.module.mine.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollevia.linkim.R;
import com.sollevia.linkim.entity.PayResult;
import com.sollevia.linkim.framework.BaseFragment;
import com.sollevia.linkim.http.res.ResZhifuResults;
import com.sollevia.linkim.module.mine.MineOrderDFHDDetailActivity;
import com.sollevia.linkim.module.mine.MineOrderDFKDDetailActivity;
import com.sollevia.linkim.module.mine.MineOrderDSHDetailActivity;
import com.sollevia.linkim.module.mine.MineOrderTKCGDetailActivity;
import com.sollevia.linkim.module.mine.MineOrderYWCDetailActivity;
import com.sollevia.linkim.module.mine.MinePayTypeActivity;
import com.sollevia.linkim.module.mine.MineTuiKuanActivity;
import com.sollevia.linkim.module.mine.OrderLogisticsSearchActivity;
import com.sollevia.linkim.module.mine.adpter.OrderAdpter;
import com.sollevia.linkim.module.mine.contract.OrderListContract;
import com.sollevia.linkim.module.mine.contract.impl.OrderListPresenter;
import com.sollevia.linkim.module.mine.entity.OrderEntity;
import com.sollevia.linkim.weight.PasswordText;

import java.util.List;
import java.util.Map;

public class OrderListFragment extends BaseFragment<OrderListContract.Presenter> implements OrderListContract.View {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recy)
    RecyclerView mRecy;

    /**
     * Page number sent with each list request; onRefresh resets it to 1 and onLoadMore advances it
     * by one before requesting.
     */
    private int page = 1;

    /**
     * Together with isVisible and isFirst this gates lazyLoad: it turns true in onViewCreated,
     * isVisible follows setUserVisibleHint, and isFirst turns false after the first load so that
     * later visits refresh directly.
     */
    private boolean isPrepared = false;
    public boolean isVisible;
    private boolean isFirst = true;

    /**
     * Category id from the "parent_id" argument, sent with every list request; it stays -1 when
     * the fragment has no arguments.
     */
    private int _id = -1;
    private String content;
    /**
     * Built at field initialization, so it posts to the Looper of the thread that constructs the
     * fragment; getDataList uses it to delay the first refresh.
     */
    private Handler handler = new Handler();
    OrderAdpter mAdp;
    private String order_type;
    private int type = 1;
    private String oid = "";

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View view) {
        // Load-more is switched off, so only the refresh callback below fetches data unless this
        // is turned on again.
        refresh.setEnableLoadMore(false);
        mAdp = new OrderAdpter(getHolderActivity());
        mRecy.setLayoutManager(new LinearLayoutManager(getHolderActivity()));
        mRecy.setAdapter(mAdp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until the first lazy load has run; after that, each resume re-runs the refresh,
        // so returning from any screen started here reloads page 1.
        if (!isFirst) {
            refresh.autoRefresh();
        }
    }

    @Override
    protected void initEvent() {
        // Every autoRefresh call in this class ends up in onRefresh here, which is the only place
        // page is reset to 1.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.getOrderList(_id, page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                mPresenter.getOrderList(_id, page);
            }
        });
        mAdp.setOrderListener(new OrderAdpter.OrderListener() {
            // Chooses the detail screen from m.getType(). A value outside 1 to 5 opens nothing,
            // and only status 5 also passes getRet_status.
            @Override
            public void onItemClick(OrderEntity m) {
                // 订单状态 1.待付款 2.待发货 3.待收货 4.已完成 5.退款
                if (m.getType() == 1) {
                    MineOrderDFKDDetailActivity.start(getHolderActivity(), m.getId());
                } else if (m.getType() == 2) {
                    MineOrderDFHDDetailActivity.start(getHolderActivity(), m.getId());
                } else if (m.getType() == 3) {
                    MineOrderDSHDetailActivity.start(getHolderActivity(), m.getId());
                } else if (m.getType() == 4) {
                    MineOrderYWCDetailActivity.start(getHolderActivity(), m.getId());
                } else if (m.getType() == 5) {
                    MineOrderTKCGDetailActivity.start(getHolderActivity(), m.getId(), m.getRet_status());
                }
            }

            @Override
            public void onTuikanClick(OrderEntity m) {
                MineTuiKuanActivity.start(getHolderActivity(), m.getOid());
            }

            @Override
            public void onQuerenClick(OrderEntity m) {
                // The presenter's answer arrives in setConfirmOrderResults, which shows it and
                // refreshes the list.
                mPresenter.confirmOrder(m.getOid());
            }

            @Override
            public void onWuliuClick(OrderEntity m) {
                OrderLogisticsSearchActivity.start(getHolderActivity(), m.getOid(), m.getTitle());
            }

            @Override
            public void onCancleClick(OrderEntity m) {
                // Answered through setCancleOrderResults, which shows the message and refreshes
                // the list.
                mPresenter.cancleOrder(m.getOid());
            }

            @Override
            public void onPayClick(final OrderEntity m) {
                // Payment takes place in MinePayTypeActivity; onResume reloads the list when the
                // user comes back.
                MinePayTypeActivity.start(getHolderActivity(), m.getOid(), m.getOrderprice());
            }
        });
    }

    @Override
    protected OrderListContract.Presenter createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as ready before lazyLoad checks it; if the fragment was already made
        // visible, this call is the one that starts the first load.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the hint arrives true before onViewCreated, lazyLoad returns on isPrepared, and
        // onViewCreated's own lazyLoad then loads. Once isFirst is false, becoming visible
        // refreshes here and lazyLoad returns early.
        if (this.getUserVisibleHint()) {
            if (!isFirst) {
                refresh.autoRefresh();
            }
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void lazyLoad() {
        // Arguments are read again on every call and before the gate, so _id, content and
        // order_type are set even when no load follows.
        Bundle arguments = getArguments();
        if (arguments != null) {
            _id = arguments.getInt("parent_id", -1);
            content = arguments.getString("title", "");
            order_type = arguments.getString("ordertype", "");
        }
        // Loads once only, when the view exists and the fragment is visible, whichever of the two
        // happens last.
        if (!isVisible || !isPrepared || !isFirst) {
            return;
        }
        isFirst = false;
        getDataList();
    }

    protected void onInvisible() {
    }

    private void getDataList() {

        // Starts the refresh 100 ms later through handler instead of inside the lifecycle
        // callback; autoRefresh then runs onRefresh, which requests page 1.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh.autoRefresh();
            }
        }, 100);

    }

    @Override
    public void setPresenter(OrderListContract.Presenter presenter) {

    }

    @Override
    public void setOrderList(List<OrderEntity> m) {
        // A response can arrive while the bound refresh view is null; the items are then dropped.
        if (refresh != null) {
            // The gesture still running decides the update: a load appends the page and a refresh
            // replaces the list. If neither is running, the items are ignored, but both finish
            // calls still run.
            if (refresh.isLoading()) {
                mAdp.addData(m);
            }
            if (refresh.isRefreshing()) {
                mAdp.setData(m);
            }
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void setCancleOrderResults(String m) {
        showToast(m);
        // Reloads page 1 so that the cancelled order is fetched again with the rest of the list.
        refresh.autoRefresh();
    }

    @Override
    public void setConfirmOrderResults(String m) {
        showToast(m);
        refresh.autoRefresh();
    }

    @Override
    public void setZhifuResults(ResZhifuResults m) {

    }

    private void showPasswordDialog() {
        LayoutInflater inflater = LayoutInflater.from(getHolderActivity());
        View view = inflater.inflate(R.layout.dialog_input_password, null);
        final Dialog dialog = new Dialog(getHolderActivity());
        dialog.setContentView(view);
        LinearLayout la = view.findViewById(R.id.dialog_crash_lin);
        la.setVisibility(View.GONE);
        TextView crash_money_tv = view.findViewById(R.id.crash_money_tv);
        PasswordText mPasswordText = view.findViewById(R.id.password);
        mPasswordText.setPasswordTextListener(new PasswordText.PasswordTextListener() {
            @Override
            public void onComplete(String str) {
                mPresenter.zhifu(oid, str, String.valueOf(type));

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        showToast("支付成功");
                    } else if (resultStatus.equals("4000")) {
                        showToast("支付失败");
                    } else if (resultStatus.equals("6001")) {
                        showToast("支付取消");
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

    public static final int SDK_PAY_FLAG = 0x55;

    private void startPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getHolderActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
