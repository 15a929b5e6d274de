/*
 * Shows goods search results for a term passed in through the Intent and lets the user search
 * again or open a result's detail screen. initData reads the term into content and calls
 * autoRefresh. The refresh listener's onRefresh sends content to the presenter, which answers
 * through setSearchContentData, and that fills the adapter and ends the refresh. The keyboard
 * search key and the submit button both strip spaces from the input, move the term to the front of
 * stored history slot 1, set content and refresh again, so content must be set before each
 * autoRefresh.
 */
package com.sollevia.linkim.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.module.home.adpter.SearchResultsAdpter;
import com.sollevia.linkim.module.home.contract.HomeSearchResultsContract;
import com.sollevia.linkim.module.home.contract.impl.HomeSearchResultsPresenter;
import com.sollevia.linkim.module.home.entity.SearchResultsEntity;
import com.sollevia.linkim.utils.Constans;
import com.sollevia.linkim.utils.ParseUtil;
import com.sollevia.linkim.utils.StorageHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchResultsActivity extends BaseActivity<HomeSearchResultsContract.Presenter> implements HomeSearchResultsContract.View {


    @BindView(R.id.fragment_one_search_L)
    RelativeLayout fragmentOneSearchL;
    @BindView(R.id.search_content_et)
    EditText mSearchEt;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recy)
    RecyclerView mRecy;
    @BindView(R.id.search_submit_tv)
    TextView mSearchTv;

    SearchResultsAdpter mAdp;
    /**
     * Replaced by the list read from StorageHelper.getHistory(1) on every saveSearchKeys call, so
     * this initial empty list is never written out.
     */
    private List<String> mData = new ArrayList<>();//本地搜索记录

    /**
     * The term sent to the presenter on each refresh; set from the Intent extra and then from each
     * non-empty typed search.
     */
    private String content = "";

    /**
     * The extra key "content" must match the key read back in initData.
     */
    public static void start(Context mContext, String content) {
        Intent intent = new Intent(mContext, HomeSearchResultsActivity.class);
        intent.putExtra("content", content);
        mContext.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        hideTitleView();
    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_results;
    }

    @Override
    public void initView() {
        // On API 19 and above, the search bar is pushed down by Constans.P_STATUSBAR_HEIGHT; older
        // versions keep the layout's own padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fragmentOneSearchL.setPadding(0, Constans.P_STATUSBAR_HEIGHT, 0, 0);
        }
        // With load more off, results arrive only through refresh, so setSearchContentData
        // normally takes its replace branch.
        refresh.setEnableLoadMore(false);
        mAdp = new SearchResultsAdpter(this);
        mRecy.setAdapter(mAdp);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            content = getIntent().getStringExtra("content");
            mSearchEt.setText(content);
        }
        // getData is empty, so this refresh is what issues the first search, through onRefresh.
        refresh.autoRefresh();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reads content at the time of the refresh, not when the listener was set, so
                // later searches reuse this same listener.
                mPresenter.getSearchContent(content);
            }
        });


        mAdp.setSearchAdpListener(new SearchResultsAdpter.SearchAdpListener() {
            @Override
            public void onItemClick(SearchResultsEntity entity) {
                HomeGoodsDetailActivity.start(HomeSearchResultsActivity.this, entity.getId());
            }
        });


        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏键盘
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Removes every space, not only the ends: "red shoe" becomes "redshoe" before it
                // is saved and searched.
                String searchs = mSearchEt.getText().toString().replaceAll(" ", "");
                // Input made only of spaces is treated as empty: a toast is shown, and nothing is
                // saved or refreshed, but the action is still consumed.
                if (TextUtils.isEmpty(searchs)) {
                    showToast("请输入搜索内容");
                } else {
                    saveSearchKeys(searchs);
                    content = searchs;
                    refresh.autoRefresh();
                }
                return true;
            }
            // Other editor actions fall through to the default handling.
            return false;
        });
    }

    @Override
    public HomeSearchResultsContract.Presenter createPresenter() {
        return new HomeSearchResultsPresenter(this);
    }

    @Override
    public void setPresenter(HomeSearchResultsContract.Presenter presenter) {

    }


    /**
     * Keeps history slot 1 most-recent-first with no repeats and writes it back as JSON. For
     * example, [a, b] searching b gives [b, a], and then searching c gives [c, b, a]. The list is
     * not trimmed here, so it grows with each new term.
     */
    private void saveSearchKeys(String searchs) {
        mData = StorageHelper.getHistory(1);
        if (!mData.isEmpty()) {
            if (mData.contains(searchs)) {
                // remove(Object) drops the earlier copy before it is reinserted at index 0, so a
                // repeated term moves to the front instead of being listed twice.
                mData.remove(searchs);
                mData.add(0, searchs);
                StorageHelper.saveHistory(ParseUtil.toJson(mData), 1);
            } else {
                mData.add(0, searchs);
                StorageHelper.saveHistory(ParseUtil.toJson(mData), 1);
            }
        } else {
            mData.add(searchs);
            StorageHelper.saveHistory(ParseUtil.toJson(mData), 1);
        }
    }

    @Override
    @OnClick({R.id.icon_back, R.id.search_submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            // Same checks and steps as the keyboard search path, so both entry points save history
            // and refresh in the same way.
            case R.id.search_submit_tv:
                String searchs = mSearchEt.getText().toString().replaceAll(" ", "");
                if (TextUtils.isEmpty(searchs)) {
                    showToast("请输入搜索内容");
                } else {
                    saveSearchKeys(searchs);
                    content = searchs;
                    refresh.autoRefresh();
                }
                break;
        }
    }

    @Override
    public void setSearchContentData(List<SearchResultsEntity> data) {
        // refresh is null once the bindings are cleared, so a presenter reply that arrives after
        // that is ignored.
        if (refresh != null) {
            // isLoading appends a page and isRefreshing replaces the list. Both finish calls then
            // run whichever state was active.
            if (refresh.isLoading()) {
                mAdp.addData(data);
            }
            if (refresh.isRefreshing()) {
                mAdp.setData(data);
            }
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }

    }

    @Override
    protected boolean getretunData() {
        return true;
    }
}
