/*
 * Shows one message's title, creation time and content. start passes the message id as the int
 * extra "id"; initData reads it and asks the presenter for the detail, and the answer comes back
 * through setMesssageDetail, which fills the three bound TextViews.
 */
package com.sollevia.linkim.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.http.res.ResMessageDetail;
import com.sollevia.linkim.module.mine.contract.MineMessageDetailContract;
import com.sollevia.linkim.module.mine.contract.impl.MineMessageDetailPresenter;

/**
 * Description: 消息详情
 */
public class MineMessageDetailActivity extends BaseActivity<MineMessageDetailContract.Presenter> implements MineMessageDetailContract.View {

    @BindView(R.id.title)
    TextView mTitleTv;
    @BindView(R.id.time)
    TextView mTimeTv;
    @BindView(R.id.webview)
    TextView mRichDetailWebView;

    public static void start(Context mContext, int posi) {
        Intent intent = new Intent(mContext, MineMessageDetailActivity.class);
        intent.putExtra("id", posi);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initTitle() {
        tv_title.setText("详情");
        initBlueTitle();
    }


    @Override
    public void initView() {
        settingWeb();
    }




    @Override
    public void
    initData() {
        if (getIntent() != null) {
            // Without the extra the id is -1, and that value is still passed to the presenter.
            int id = getIntent().getIntExtra("id", -1);
            mPresenter.getMessageDetail(id);
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public MineMessageDetailContract.Presenter createPresenter() {
        // Builds the presenter with this activity, which implements the contract's View.
        return new MineMessageDetailPresenter(this);
    }

    @Override
    public void setPresenter(MineMessageDetailContract.Presenter presenter) {

    }

    @Override
    protected boolean getretunData() {
        return true;
    }


    @OnClick({R.id.act_title_main_left})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // The back view in the title bar closes the screen.
            case R.id.act_title_main_left: {
                finish();
            }

            default:
                break;
        }
    }

    private void settingWeb() {

    }



    @Override
    public void setMesssageDetail(ResMessageDetail str) {

        // Expects a non-null detail, since each getter is called on it directly.
        mTitleTv.setText(str.getTitle());
        mTimeTv.setText(str.getCreate_time());
       mRichDetailWebView.setText(str.getContent());//设置详情内容
    }


    @Override
    public void getData() {

    }
}
