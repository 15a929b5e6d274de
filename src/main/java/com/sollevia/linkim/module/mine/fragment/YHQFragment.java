/*
 * Shows one category of coupon entries in a refresh list and lets the user buy a top-up amount for
 * a phone number. It uses the same lazy-load gate as the order list: the first refresh is posted
 * once the fragment is both visible and has its view. Each refresh asks the presenter for getYHQ
 * with the category id and count taken from the arguments, and the presenter fills the adapter
 * through setYHQ. Later resumes or visibility changes request getTotalYHQ instead of reloading the
 * list. Tapping an entry opens an amount dialog whose submit calls recharge. rechargeResults and
 * zhifuresults show the outcome or open the payment screen.
 */
package com.sollevia.linkim.module.mine.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseFragment;
import com.sollevia.linkim.http.res.ResRecharge;
import com.sollevia.linkim.module.mine.MinePayTypeActivity;
import com.sollevia.linkim.module.mine.adpter.YHQAdpter;
import com.sollevia.linkim.module.mine.contract.YHQContract;
import com.sollevia.linkim.module.mine.contract.impl.YHQPresenter;
import com.sollevia.linkim.module.mine.entity.YHQEntity;

import java.util.List;

public class YHQFragment extends BaseFragment<YHQContract.Presenter> implements YHQContract.View {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.yhq_recy)
    RecyclerView mRecy;

    /**
     * Count from the "num" argument, 0 when missing, sent together with _id in every getYHQ
     * request.
     */
    private int num;

    /**
     * Gate flags for lazyLoad: this one turns true in onViewCreated, isVisible follows
     * setUserVisibleHint, and isFirst turns false after the first load.
     */
    private boolean isPrepared = false;
    public boolean isVisible;
    private boolean isFirst = true;

    private int _id = -1;
    private String content;
    /**
     * Posts the delayed first refresh on the Looper of the thread that constructs the fragment.
     */
    private Handler handler = new Handler();
    YHQAdpter mAdp;
    private String order_type;
    /**
     * Amount choice for showyouhuiquan: 0→"50", 1→"100", 2→"200", 3→"300", 4→"500". Each dialog
     * starts at 0, the amount it shows highlighted.
     */
    private int type = 0;//充值类型

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yhq;
    }

    @Override
    protected void initView(View view) {
        // Load-more is off and onLoadMore below is empty, so the list only changes through
        // refresh.
        refresh.setEnableLoadMore(false);
        mAdp = new YHQAdpter(getHolderActivity());
        mRecy.setLayoutManager(new LinearLayoutManager(getHolderActivity()));
        mRecy.setAdapter(mAdp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first load, resuming only asks the presenter for getTotalYHQ and does not
        // re-run the list refresh.
        if (!isFirst) {
            if (!isFirst) {
                mPresenter.getTotalYHQ(_id);
            }
        }
    }

    @Override
    protected void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Every refresh sends the same _id and num; no page number is tracked here.
                mPresenter.getYHQ(_id, num);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });

        mAdp.setYHQListener(new YHQAdpter.YHQListener() {
            @Override
            public void onItemClick(YHQEntity m) {
                // The tapped entity is not passed on; every entry opens the same amount dialog.
                showyouhuiquan();
            }
        });
    }

    @Override
    protected YHQContract.Presenter createPresenter() {
        return new YHQPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as ready before lazyLoad checks it, so this call starts the first load
        // when the fragment is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            // Once the first load is done, becoming visible again only requests getTotalYHQ; the
            // list itself is reloaded only when the user pulls to refresh.
            if (!isFirst) {
                mPresenter.getTotalYHQ(_id);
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
        // Read again on every call and before the gate, so _id, num and the other argument fields
        // are set even when no load follows.
        Bundle arguments = getArguments();
        if (arguments != null) {
            _id = arguments.getInt("parent_id", -1);
            content = arguments.getString("title", "");
            order_type = arguments.getString("ordertype", "");
            num = arguments.getInt("num", 0);
        }
        // Loads once only, after both onViewCreated and a visible hint, in either order.
        if (!isVisible || !isPrepared || !isFirst) {
            return;
        }
        isFirst = false;
        getDataList();
    }

    protected void onInvisible() {
    }

    private void getDataList() {

        // Runs the refresh 100 ms later instead of inside the lifecycle call; autoRefresh then
        // invokes onRefresh, which calls getYHQ.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh.autoRefresh();
            }
        }, 100);

    }

    @Override
    public void setPresenter(YHQContract.Presenter presenter) {

    }


    @Override
    public void setYHQ(List<YHQEntity> m) {
        // A response that arrives while the bound refresh view is null is dropped.
        if (refresh != null) {
            mAdp.setData(m);
            if (refresh.isLoading()) {
                mAdp.addData(m);
            }
            // Both finish calls run, so whichever indicator is showing stops.
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void rechargeResults(String m) {
        // Shows the presenter's message, then requests getTotalYHQ again for the same _id.
        showToast(m);
        mPresenter.getTotalYHQ(_id);
    }

    @Override
    public void zhifuresults(ResRecharge m) {
        // Passes the oid and money of the response to MinePayTypeActivity, where the payment
        // continues.
        MinePayTypeActivity.start(getHolderActivity(), m.getOid(), m.getMoney());
    }

    private void showPayInfoDialog() {
        LayoutInflater inflater = LayoutInflater.from(getHolderActivity());
        View view = inflater.inflate(R.layout.dialog_phone_input, null);
        final Dialog dialog = new Dialog(getHolderActivity());
        dialog.setContentView(view);

        ImageView close_im = view.findViewById(R.id.close_im);
        EditText phoneedt = view.findViewById(R.id.dialog_phone_edt);
        TextView submit_tv = view.findViewById(R.id.dialog_submit_tv);
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(phoneedt.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }
                mPresenter.recharge(phoneedt.getText().toString(), "50", 1);
                dialog.dismiss();
            }
        });

        close_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showyouhuiquan() {
        LayoutInflater inflater = LayoutInflater.from(getHolderActivity());
        View view = inflater.inflate(R.layout.dialog_user_youhuiquan, null);
        final Dialog dialog = new Dialog(getHolderActivity());
        dialog.setContentView(view);
        // Reset each time the dialog opens, so a choice made in an earlier dialog is not reused.
        type = 0;

        ImageView close_im = view.findViewById(R.id.close_im);
        EditText phoneedt = view.findViewById(R.id.phone_edt);
        TextView submit_tv = view.findViewById(R.id.dialog_submit_tv);
        TextView tv100 = view.findViewById(R.id.tv100);
        TextView tv200 = view.findViewById(R.id.tv200);
        TextView tv300 = view.findViewById(R.id.tv300);
        TextView tv500 = view.findViewById(R.id.tv500);
        final TextView tv50 = view.findViewById(R.id.tv50);

        // Each of the five amount views sets type to its own index. It takes the select background
        // and white text and gives the other four the unselect background and grey text, so after
        // any tap only one looks chosen.
        tv50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                tv50.setBackgroundResource(R.drawable.shape_chongzhi_select);
                tv50.setTextColor(getResources().getColor(R.color.white));
                tv100.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv100.setTextColor(getResources().getColor(R.color.text_deep_gary));
                tv200.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv200.setTextColor(getResources().getColor(R.color.text_deep_gary));
                tv300.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv300.setTextColor(getResources().getColor(R.color.text_deep_gary));
                tv500.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv500.setTextColor(getResources().getColor(R.color.text_deep_gary));
            }
        });
        tv100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                tv100.setBackgroundResource(R.drawable.shape_chongzhi_select);
                tv100.setTextColor(getResources().getColor(R.color.white));
                tv200.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv200.setTextColor(getResources().getColor(R.color.text_deep_gary));
                tv300.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv300.setTextColor(getResources().getColor(R.color.text_deep_gary));
                tv500.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv500.setTextColor(getResources().getColor(R.color.text_deep_gary));
                tv50.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv50.setTextColor(getResources().getColor(R.color.text_deep_gary));
            }
        });
        tv200.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                tv200.setBackgroundResource(R.drawable.shape_chongzhi_select);
                tv200.setTextColor(getResources().getColor(R.color.white));
                tv100.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv100.setTextColor(getResources().getColor(R.color.text_deep_gary));
                tv300.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv300.setTextColor(getResources().getColor(R.color.text_deep_gary));
                tv500.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv500.setTextColor(getResources().getColor(R.color.text_deep_gary));
                tv50.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv50.setTextColor(getResources().getColor(R.color.text_deep_gary));
            }
        });
        tv300.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 3;
                tv300.setBackgroundResource(R.drawable.shape_chongzhi_select);
                tv300.setTextColor(getResources().getColor(R.color.white));
                tv200.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv200.setTextColor(getResources().getColor(R.color.text_deep_gary));
                tv100.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv100.setTextColor(getResources().getColor(R.color.text_deep_gary));
                tv500.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv500.setTextColor(getResources().getColor(R.color.text_deep_gary));
                tv50.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv50.setTextColor(getResources().getColor(R.color.text_deep_gary));
            }
        });
        tv500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 4;
                tv500.setBackgroundResource(R.drawable.shape_chongzhi_select);
                tv500.setTextColor(getResources().getColor(R.color.white));
                tv200.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv200.setTextColor(getResources().getColor(R.color.text_deep_gary));
                tv300.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv300.setTextColor(getResources().getColor(R.color.text_deep_gary));
                tv100.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv100.setTextColor(getResources().getColor(R.color.text_deep_gary));
                tv50.setBackgroundResource(R.drawable.shape_chongzhi_unselect);
                tv50.setTextColor(getResources().getColor(R.color.text_deep_gary));
            }
        });

        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty phone number shows a toast and leaves the dialog open; otherwise the
                // request is sent and the dialog closes.
                if (TextUtils.isEmpty(phoneedt.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }
                // The starting "100" is overwritten for every type from 0 to 4. For example,
                // tapping tv300 sets type 3, so money becomes "300"; with no tap, type stays 0 and
                // money is "50".
                String money = "100";
                if (type == 1) {
                    money = "100";
                } else if (type == 2) {
                    money = "200";
                } else if (type == 3) {
                    money = "300";
                } else if (type == 4) {
                    money = "500";
                } else if (type == 0) {
                    money = "50";
                }
                // The phone number is read again at submit time, the amount is sent as a string,
                // and the third argument is always 1.
                mPresenter.recharge(phoneedt.getText().toString(), money, 1);
                dialog.dismiss();
            }
        });

        // Closing sends no request; type keeps its value only until the next dialog resets it.
        close_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
