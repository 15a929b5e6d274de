/*
 * Shows the about text: initData asks the presenter for the content, and setAbout renders the HTML
 * string it returns into the text view. The back icon finishes the activity, and the header is
 * padded down by the status bar height on API 19 and up.
 */
package com.sollevia.linkim.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.module.mine.contract.AboutContract;
import com.sollevia.linkim.module.mine.contract.impl.AboutPresenter;
import com.sollevia.linkim.utils.Constans;

public class AboutActivity extends BaseActivity<AboutContract.Presenter> implements AboutContract.View {

    @BindView(R.id.about_content)
    TextView mContentTv;
    @BindView(R.id.fragment_one_search_L)
    RelativeLayout fragmentOneSearchL;

    /**
     * Launches this screen with a plain intent carrying no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initTitle() {
        hideTitleView();
    }

    @Override
    public void initView() {
        // Below API 19 the header keeps its layout padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fragmentOneSearchL.setPadding(0, Constans.P_STATUSBAR_HEIGHT, 0, 0);
        }
    }

    @Override
    public void initData() {
        mPresenter.getAbout();
    }


    @Override
    public AboutContract.Presenter createPresenter() {
        return new AboutPresenter(this);
    }

    @OnClick({R.id.icon_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back:
                finish();
                break;
        }
    }

    @Override
    public void setAbout(String content) {
        // Html.fromHtml parses the string as HTML, so tags such as <br> become line breaks and
        // styling rather than literal text.
        mContentTv.setText(Html.fromHtml(content));
    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void setPresenter(AboutContract.Presenter presenter) {

    }
}
