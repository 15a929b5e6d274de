/*
 * Links the address form to its presenter: initTitle reads the id extra, initData asks the
 * presenter for that address when editing, setAddressDetail copies the reply into the four fields,
 * and submit validates the input before calling either the add or the edit method.
 * setAddressResults shows the message it is given and finishes the screen. The id field is the
 * only state these steps share, so initData depends on initTitle having already stored it.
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
import com.sollevia.linkim.http.res.ResAddressDetail;
import com.sollevia.linkim.module.mine.contract.MineAddAddressContract;
import com.sollevia.linkim.module.mine.contract.impl.MineAddAddressPresenter;

/**
 * 新增/编辑收货地址. Without an "id" extra the form creates an address; with one it loads that
 * address and saves changes to it. Closes after the server accepts.
 */
public class MineAddAddressActivity extends BaseActivity<MineAddAddressContract.Presenter> implements MineAddAddressContract.View {

    @BindView(R.id.add_address_name_edt)
    EditText mNameEdt;
    @BindView(R.id.add_address_phone_edt)
    EditText mPhoneEdt;
    @BindView(R.id.add_address_area_edt)
    EditText mAreaEdt;
    @BindView(R.id.add_address_detail_edt)
    EditText mDetailEdt;

    /**
     * The address being edited, or -1 for a new one.
     */
    private int id = -1;

    /**
     * Create mode: no extra is passed, so initTitle falls back to -1.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MineAddAddressActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passing -1 here behaves like start(context), since -1 is the create marker.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, MineAddAddressActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        // With no extra the default -1 picks the create title here and skips the fetch in
        // initData.
        id = getIntent().getIntExtra("id", -1);
        tv_title.setText(id == -1 ? "新增收货地址" : "编辑收货地址");
        initBlueTitle();
    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Only edit mode fetches; in create mode the fields start empty.
        if (id != -1) {
            mPresenter.getAddressDetail(id);
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public MineAddAddressContract.Presenter createPresenter() {
        return new MineAddAddressPresenter(this);
    }

    @Override
    public void setPresenter(MineAddAddressContract.Presenter presenter) {

    }

    /**
     * Replaces whatever the user has typed so far with the fetched values.
     */
    @Override
    public void setAddressDetail(ResAddressDetail data) {
        mNameEdt.setText(data.getName());
        mPhoneEdt.setText(data.getTel());
        mAreaEdt.setText(data.getArea());
        mDetailEdt.setText(data.getDetail());
    }

    /**
     * Finishing returns to the previous screen; the address list reloads in its onRestart.
     */
    @Override
    public void setAddressResults(String str) {
        showToast(str);
        finish();
    }

    @OnClick({R.id.act_title_main_left, R.id.add_address_submit_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_title_main_left:
                finish();
                break;
            case R.id.add_address_submit_tv:
                submit();
                break;
        }
    }

    /**
     * Trims every field first, so spaces alone count as empty; checks run in form order and stop
     * at the first empty field.
     */
    private void submit() {
        String name = mNameEdt.getText().toString().trim();
        String phone = mPhoneEdt.getText().toString().trim();
        String area = mAreaEdt.getText().toString().trim();
        String detail = mDetailEdt.getText().toString().trim();
        // E.g. name filled but phone blank: only the phone prompt shows and no request is sent.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            showToast("请输入所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            showToast("请输入详细地址");
            return;
        }
        // The presenter sends the third argument as area and the fourth as detail.
        if (id == -1) {
            mPresenter.addAddressData(name, phone, area, detail);
        } else {
            // Edit passes the id from the extra with the trimmed fields.
            mPresenter.editAddressData(id, name, phone, area, detail);
        }
    }
}
