/*
 * Fragment counterpart of BaseActivity. onCreateView records the status bar height in Constans,
 * switches the host activity to immersive mode, inflates getLayoutId and binds ButterKnife. It
 * then replaces the presenter, creates the loading dialog and calls initView, initData and
 * initEvent in that order. The host activity captured in onAttach is used for the dialog and for
 * opening LoginActivity.
 */
package com.sollevia.linkim.framework;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.sollevia.linkim.module.login.LoginActivity;
import com.sollevia.linkim.utils.Constans;
import com.sollevia.linkim.utils.LoadingDialog;
import com.sollevia.linkim.utils.StatusBarUtil;
import com.sollevia.linkim.utils.StorageHelper;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements UsualFragmentOperator {
    protected T mPresenter;
    private Dialog mDialog;
    /**
     * Set in onAttach, which runs before onCreateView, so the dialog built there has a context.
     */
    private Activity mActivity;
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getIdentifier returns 0 without a status_bar_height dimen, giving -1; the value
        // overwrites the static field that BaseActivity also writes.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        int statusBarHeight;
        if (resourceId > 0) {
            statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = -1;
        }
        Constans.P_STATUSBAR_HEIGHT = statusBarHeight;

        StatusBarUtil.setImmersiveStatusBar(getActivity(), true);
        view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // A re-created view gets a new presenter, so the one of the old view is detached first.
        if (mPresenter != null) {
            mPresenter.detch();
        }
        mPresenter = createPresenter();
        // The dialog is made only after createPresenter, so on first creation createPresenter must
        // not call showLoadingDialog.
        initProgressDialog();
        // initView receives the inflated root so subclasses find their views in it.
        initView(view);
        initData();
        initEvent();
        return view;
    }

    protected abstract void initEvent();

    protected abstract void initData();

    protected abstract void initView(View view);

    protected abstract int getLayoutId();

    private void initProgressDialog() {
        mDialog = LoadingDialog.createLoadingDialog(getHolderActivity(), "加载中...");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    protected abstract T createPresenter();

    /**
     * 获取承载的activity
     */
    public Activity getHolderActivity() {
        return mActivity;
    }

    @Override
    public void onDestroy() {
        // Runs when the fragment itself is destroyed, not when only its view is, and detaches the
        // current presenter.
        if (mPresenter != null) {
            mPresenter.detch();
        }
        super.onDestroy();
    }

    @Override
    public void onToLogin() {
        // Same session reset as BaseActivity.onToLogin, then LoginActivity is started from the
        // host activity.
        StorageHelper.saveToken("");
        StorageHelper.saveIsVip(false);
        StorageHelper.setDis(0.0f);
        StorageHelper.setYuePrice("0.00");
        StorageHelper.setProfit("0.00");
        StorageHelper.setUserPhone("");
        StorageHelper.setPayPwd(false);
        LoginActivity.start(getHolderActivity());
    }

    @Override
    public void onAccountJinYong() {

    }

    private int showDialog = 0;

    /**
     * Same nesting counter as BaseActivity: a show while hidden resets the count to 1, and a
     * dismiss closes the dialog only when the count reaches 0.
     */
    @Override
    public void showLoadingDialog() {
        if (mDialog.isShowing()) {
            showDialog++;
        } else {
            showDialog = 1;
            mDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        showDialog--;
        if (showDialog <= 0) {
            if (mDialog != null) LoadingDialog.closeDialog(mDialog);
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; otherwise getHolderActivity stays null.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

}
