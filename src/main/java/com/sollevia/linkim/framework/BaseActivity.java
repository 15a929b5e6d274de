/*
 * Base screen that places each subclass layout under a shared title bar and fixes the setup order.
 * onCreate sets activity_base, finds the title views, lets the subclass style the title, and
 * creates the loading dialog and the presenter. It then stores the title and status bar heights in
 * Constans and runs either initChild or getData. initChild inflates getLayoutId into the content
 * container, binds ButterKnife and calls initView, initData and initEvent. A counter keeps the
 * loading dialog open until every show has a matching dismiss.
 */
package com.sollevia.linkim.framework;

import android.app.Dialog;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.LifecycleRegistryOwner;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.sollevia.linkim.R;
import com.sollevia.linkim.module.login.LoginActivity;
import com.sollevia.linkim.utils.Constans;
import com.sollevia.linkim.utils.LoadingDialog;
import com.sollevia.linkim.utils.StatusBarUtil;
import com.sollevia.linkim.utils.StorageHelper;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements LifecycleRegistryOwner
        , UsualViewOperator, View.OnClickListener {
    protected T mPresenter;
    LifecycleRegistry mRegistry = new LifecycleRegistry(this);
    private Dialog mDialog;
    private boolean misInitChild;
    //布局绑定
    View lineview;
    /**
     * Filled by findViewById in onCreate before initTitle runs; null before that.
     */
    public ImageView btn_left;
    public TextView btn_right;
    public TextView tv_title;
    LinearLayout title_R;
    LinearLayout ly_content;


    /**
     * 是否直接初始化子界面
     *
     * @return true 直接初始化子界面，false 调用 getData()
     */
    protected abstract boolean getretunData();

    /**
     * getretunData() 返回 false 时调用
     */
    public abstract void getData();

    public int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    /**
     * Detaches the presenter first; a null from createPresenter skips this.
     */
    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detch();
        }
        super.onDestroy();
    }

    public boolean isImmersiveStatusBar() {
        return true;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_base);
        lineview = findViewById(R.id.act_title_main_R_line);
        btn_left = findViewById(R.id.act_title_main_left);
        btn_right = findViewById(R.id.act_title_main_right);
        tv_title = findViewById(R.id.act_title_main_content);
        title_R = findViewById(R.id.act_title_main_R);
        ly_content = findViewById(R.id.titleView);
        // initTitle runs before createPresenter, so it may use the title views but not mPresenter.
        initTitle();
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // The dialog exists before createPresenter and initChild, so both may show loading.
        initProgressDialog();
        mPresenter = createPresenter();
        countHight();
        setOnclick();
        // With false, onCreate only calls getData and leaves the content container empty; the
        // subclass layout appears only if initChild is called later.
        if (getretunData()) {
            initChild();
        } else {
            getData();
        }

    }

    private void setOnclick() {
        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        tv_title.setOnClickListener(this);
    }


    /**
     * 计算框顶部的高度
     */
    private void countHight() {
        int statusBarHeight;
        // measure(0, 0) passes UNSPECIFIED specs, so the bar reports its full wanted height before
        // layout.
        title_R.measure(0, 0);
        //测量控件高度
        int titleHeight = title_R.getMeasuredHeight();
        // getIdentifier returns 0 when no status_bar_height dimen exists, and -1 is stored
        // instead.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = -1;
        }
        // These static Constans fields are shared by every screen, so the latest onCreate wins; a
        // 120 px title and a 72 px status bar give BASE_TITLE_HEIGHT 192.
        Constans.BASE_TITLE_HEIGHT = titleHeight + statusBarHeight;
        Constans.P_STATUSBAR_HEIGHT = statusBarHeight;
        // Unless isFull returns true, from KitKat on the title bar gets top padding equal to the
        // status bar height.
        if (!isFull() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            title_R.setPadding(0, Constans.P_STATUSBAR_HEIGHT, 0, 0);
        }
        Log.d("dwqdqdwqdqw", "高度:" + Constans.P_STATUSBAR_HEIGHT);
    }


    /**
     * The layout must be added before ButterKnife.bind so the bound views exist, and initView
     * precedes initData and initEvent so they can use those views.
     */
    public void initChild() {
        setContentLayout();
        //绑定ButterKnife
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        misInitChild = true;
    }

    public boolean isInitChile() {
        return misInitChild;
    }

    private View contentView;

    /**
     * Inflating with a null root discards the layout's root params, so MATCH_PARENT in both
     * directions is set by hand.
     */
    protected void setContentLayout() {
        contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(getLayoutId(), null);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(params);
        if (ly_content != null)
            ly_content.addView(contentView);
    }

    private void initProgressDialog() {
        mDialog = LoadingDialog.createLoadingDialog(this, "加载中...");
    }


    public abstract void initEvent();

    public abstract void initData();

    public abstract void initView();

    public abstract int getLayoutId();

    @NonNull
    @Override
    public LifecycleRegistry getLifecycle() {
        return mRegistry;
    }


    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private int showDialog = 0;

    /**
     * Handles nested requests: two shows then one dismiss leave the dialog open (count 2 to 1),
     * and the second dismiss reaches 0 and closes it. A show while the dialog is hidden resets the
     * count to 1.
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

    /**
     * 获取presenter
     */
    public abstract T createPresenter();

    /**
     * Created during construction, so setImm and unImm post to the constructing thread's looper.
     */
    private Handler handler = new Handler();


    /**
     * 是否全屏显示
     */
    protected boolean isFull() {
        return false;
    }

    /**
     * 普通的title
     */
    protected abstract void initTitle();

    /**
     * 登录过期
     */
    @Override
    public void onToLogin() {
        // Resets the stored token, flags, amounts and phone to empty, false or zero values, then
        // opens LoginActivity without finishing this activity.
        StorageHelper.saveToken("");
        StorageHelper.saveIsVip(false);
        StorageHelper.setDis(0.0f);
        StorageHelper.setYuePrice("0.00");
        StorageHelper.setProfit("0.00");
        StorageHelper.setUserPhone("");
        StorageHelper.setPayPwd(false);

        LoginActivity.start(this);
    }

    @Override
    public void onAccountJinYong() {

    }

    /**
     * No-op for the title views wired in setOnclick; subclasses override it.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * 沉浸白色
     */
    protected void setImm() {
        // Runs 500 ms later; unImm posts with the same delay, so of two quick calls the later one
        // takes effect last.
        handler.postDelayed(() -> {
            StatusBarUtil.setImmersiveStatusBar(this, true);
            StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        }, 500);
    }

    /**
     * 沉浸黑色
     */
    protected void unImm() {
        handler.postDelayed(() -> {
            StatusBarUtil.setImmersiveStatusBar(this, false);
            StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.black));
        }, 500);
    }

    /**
     * 是否是全屏界面
     */
    protected boolean isFullScreen() {
        return false;
    }


    public void hideTitleView() {
        // Hides the divider and the whole title bar; CommonWebActivity calls this from initTitle.
        lineview.setVisibility(View.GONE);
        title_R.setVisibility(View.GONE);
    }

    /**
     * 渐变背景样式
     */
    protected void initBlueTitle() {
        // Both title styles set the same back icon and text colours and differ only in the bar
        // background.
        title_R.setBackgroundResource(R.drawable.shape_graint);
        btn_left.setImageResource(R.drawable.ic_nav_back);
        btn_right.setTextColor(getResources().getColor(R.color.text_normal_gary));
        tv_title.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 黑色背景样式
     */
    protected void initBlackTitle() {
        title_R.setBackgroundColor(getResources().getColor(R.color.bg_black));
        btn_left.setImageResource(R.drawable.ic_nav_back);
        btn_right.setTextColor(getResources().getColor(R.color.text_normal_gary));
        tv_title.setTextColor(getResources().getColor(R.color.white));
    }
}
