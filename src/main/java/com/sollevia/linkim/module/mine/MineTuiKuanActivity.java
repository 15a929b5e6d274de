/*
 * Lets the user request a refund for one order by typing a reason. start passes the order id as
 * the "oid" extra, initData copies it into the oid field, and the submit click sends the id and
 * reason through the presenter. When the presenter reports back via setTuikan, the screen posts an
 * event on RxBus2, shows the returned message and closes.
 */
package com.sollevia.linkim.module.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.module.mine.contract.MineTuiKuanContract;
import com.sollevia.linkim.module.mine.contract.impl.MineTuiKuanPresenter;
import com.sollevia.linkim.utils.RxBus2;

public class MineTuiKuanActivity extends BaseActivity<MineTuiKuanContract.Presenter> implements MineTuiKuanContract.View {

    /**
     * Stays "" only if the activity has no intent; a launch without the extra leaves it null,
     * since getStringExtra returns null for a missing key.
     */
    private String oid = "";
    @BindView(R.id.tuikuan_content_edt)
    EditText mContentEdt;

    public static void start(Context context, String oid) {
        Intent intent = new Intent(context, MineTuiKuanActivity.class);
        intent.putExtra("oid", oid);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
    }

    @Override
    protected void initTitle() {
        tv_title.setText("申请退款");
        initBlueTitle();
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            oid = getIntent().getStringExtra("oid");
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void getData() {

    }

    @Override
    public MineTuiKuanContract.Presenter createPresenter() {
        return new MineTuiKuanPresenter(this);
    }

    @Override
    public void setPresenter(MineTuiKuanContract.Presenter presenter) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuikuan;
    }

    @Override
    public void setTuikan(String msg) {
        // Broadcasts the plain string event so any RxBus2 subscriber can react to the finished
        // refund request before this screen closes.
        RxBus2.getInstance().post("退款");
        showToast(msg);
        finish();
    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    /**
     * Both ids are wired to this method by the generated binding class, so each case must match
     * one of the ids listed in the annotation.
     */
    @OnClick({R.id.act_title_main_left, R.id.tuikuan_submit_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_title_main_left:
                finish();
                break;
            case R.id.tuikuan_submit_tv:
                // TextUtils.isEmpty only tests for null or length zero, so a reason of three
                // spaces passes this check and is sent as is.
                if (!TextUtils.isEmpty(mContentEdt.getText().toString())) {
                    mPresenter.getTuikuan(oid, mContentEdt.getText().toString());
                } else {
                    showToast("请输入原因");
                }

                break;
        }
    }

}
