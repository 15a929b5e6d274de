/*
 * A search entry screen that keeps recent search keys in mData. The list is loaded from
 * StorageHelper history slot 1 on every resume and shown in a five-column grid. A key from the
 * keyboard search action, the submit button or a history item is moved to the front of the list,
 * saved as JSON and passed to HomeSearchResultsActivity. The delete icon asks for confirmation,
 * then empties both the stored slot and the list. The delete area stays visible only while the
 * history is non-empty.
 */
package com.sollevia.linkim.module.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.module.mine.adpter.SearchHisAdpter;
import com.sollevia.linkim.utils.Constans;
import com.sollevia.linkim.utils.ParseUtil;
import com.sollevia.linkim.utils.StorageHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends BaseActivity {
    @BindView(R.id.search_delete_rel)          RelativeLayout mSearchDeleteRel;
    @BindView(R.id.search_content_et)          EditText       mSearchEt;
    @BindView(R.id.search_histoy_recy)         RecyclerView   mRecy;
    @BindView(R.id.search_submit_tv)           TextView       mSearchTv;
    @BindView(R.id.fragment_one_search_L)      RelativeLayout fragmentOneSearchL;
    /**
     * In-memory history, newest first; it is replaced on each resume and mutated by saveSearchKeys
     * and the delete dialog.
     */
    private   List<String>      mData = new ArrayList<>();
    SearchHisAdpter mAdp;
    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeSearchActivity.class));
    }
    @Override public void getData() {

    }

    @Override public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 19 up, pads the header down by Constans.P_STATUSBAR_HEIGHT.
            fragmentOneSearchL.setPadding(0, Constans.P_STATUSBAR_HEIGHT, 0, 0);
        }
        mAdp = new SearchHisAdpter(this);
        mRecy.setAdapter(mAdp);
        mRecy.setLayoutManager(new GridLayoutManager(this,5));
    }

    @Override protected void onResume() {
        // Reloading on every resume picks up keys saved before HomeSearchResultsActivity opened,
        // so the grid is current when the user comes back.
        mData = StorageHelper.getHistory(1);
        mAdp.setData(mData);
        // The delete controls appear only when there is something to delete.
        if (mData.size()!=0){
            mSearchDeleteRel.setVisibility(View.VISIBLE);
        }else{
            mSearchDeleteRel.setVisibility(View.INVISIBLE);
        }
        super.onResume();
    }

    @Override public void initData() {

    }

    @Override public void initEvent() {
        mAdp.setSearchHisListener(new SearchHisAdpter.SearchHisListener() {
            // Tapping a history entry saves it again, which moves it to the front before the
            // search opens.
            @Override public void onItemClick(String path) {
                saveSearchKeys(path);
                HomeSearchResultsActivity.start(HomeSearchActivity.this,path);
            }
        });
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            //点击搜索的时候隐藏软键盘
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ((InputMethodManager) HomeSearchActivity.this.getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(HomeSearchActivity.this.getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Removes every space, not just the outer ones, so "red shoe " becomes "redshoe".
                String key = mSearchEt.getText().toString().replaceAll(" ", "");
                // A blank or all-space input shows a prompt and opens no search.
                if (TextUtils.isEmpty(key)) {
                    showToast("请输入搜索内容");
                    // Returning true consumes the search action in both branches.
                    return true;
                }
                saveSearchKeys(key);
                HomeSearchResultsActivity.start(HomeSearchActivity.this, key);
                return true;
            }
            // Other editor actions are not consumed, so they keep their default handling.
            return false;
        });
    }

    @OnClick({R.id.icon_back, R.id.search_delete_im, R.id.search_submit_tv})
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.search_delete_im:
                showDeleteDialog();
                break;
            case R.id.search_submit_tv:
                // Same trim, validate, save and launch steps as the keyboard search action.
                String key = mSearchEt.getText().toString().replaceAll(" ", "");
                if (TextUtils.isEmpty(key)) {
                    showToast("请输入搜索内容");
                    return;
                }
                saveSearchKeys(key);
                HomeSearchResultsActivity.start(HomeSearchActivity.this, key);
                break;
        }
    }
    /**
     * 存储搜索内容
     */
    private void saveSearchKeys(String key) {
        // Removing the key first keeps it from appearing twice. For example, with [x, y], saving y
        // gives [y, x], and saving z gives [z, y, x].
        if (!mData.isEmpty()) {
            mData.remove(key);
            mData.add(0, key);
            // The whole list is written as JSON, overwriting history slot 1.
            StorageHelper.saveHistory(ParseUtil.toJson(mData),1);
        } else {
            // With an empty list there is nothing to reorder, so the key is simply added.
            mData.add(key);
            StorageHelper.saveHistory(ParseUtil.toJson(mData),1);
        }
    }
    /**
     * 删除确认dialog
     */
    private void showDeleteDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_search_layout, null);
        TextView mDeleteConfim = (TextView) view.findViewById(R.id.delete_confirm);
        TextView mDeleteCancle = (TextView) view.findViewById(R.id.delete_cancle);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        // Outside taps do not close the dialog, so the user closes it with the confirm or cancel
        // button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        mDeleteCancle.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dialog.dismiss();
            }
        });
        mDeleteConfim.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Overwrites the stored history with an empty string, so the next onResume reads
                // whatever getHistory returns for that.
                StorageHelper.saveHistory("",1);
                showToast("删除成功");
                // Clearing the in-memory list as well makes the next saveSearchKeys start from an
                // empty history.
                mData.clear();
                mAdp.setData(mData);
                dialog.dismiss();
                // Hides the delete area to match the now-empty grid.
                mSearchDeleteRel.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override public BasePresenter createPresenter() {
        // The screen has no presenter; all its logic lives in this activity.
        return null;
    }

    @Override protected boolean getretunData() {
        return true;
    }

    @Override protected void initTitle() {
        // The shared title bar is hidden because the layout has its own header with a back icon.
        hideTitleView();
    }
}
