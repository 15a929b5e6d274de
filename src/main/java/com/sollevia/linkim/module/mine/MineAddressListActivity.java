package com.sollevia.linkim.module.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.module.mine.adpter.AddressAdpter;
import com.sollevia.linkim.module.mine.contract.MineAddressListContract;
import com.sollevia.linkim.module.mine.contract.impl.MineAddressListPresenter;
import com.sollevia.linkim.module.mine.entity.AddressEntity;
import com.sollevia.linkim.weight.slideswaphelper.SlideSwapHelper;

import java.util.List;

/**
 * 收货地址. Lists the addresses: the check box makes one the default, the pen edits it, sliding a
 * row to the left uncovers its delete button, and the bottom button adds a new one. Started with
 * the boolean extra "isSelect" it is a picker: tapping a row returns its "id", "name", "phone" and
 * "address" to the caller and closes.
 */
public class MineAddressListActivity extends BaseActivity<MineAddressListContract.Presenter> implements MineAddressListContract.View {

    @BindView(R.id.address_recy)
    RecyclerView mRecy;

    AddressAdpter mAdp;
    SlideSwapHelper mSlideHelper;
    /**
     * True when started for a result.
     */
    private boolean isSelect;

    public static void start(Context context) {
        Intent intent = new Intent(context, MineAddressListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        tv_title.setText(isSelect ? "选择收货地址" : "收货地址");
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
        return R.layout.activity_address_list;
    }

    @Override
    public void initView() {
        mAdp = new AddressAdpter(this);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mAdp);
        mSlideHelper = new SlideSwapHelper();
        mSlideHelper.attachToRecyclerView(mRecy);
    }

    @Override
    public void initData() {
        mPresenter.getAddressList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the add or edit form: show what it saved.
        mPresenter.getAddressList();
    }

    @Override
    public void initEvent() {
        mAdp.setAddressListener(new AddressAdpter.AddressListener() {
            @Override
            public void onItemClick(AddressEntity data) {
                if (isSelect) {
                    Intent intent = new Intent();
                    intent.putExtra("id", data.getId());
                    intent.putExtra("name", data.getName());
                    intent.putExtra("phone", data.getPhone());
                    intent.putExtra("address", data.getAddress());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    MineAddAddressActivity.start(MineAddressListActivity.this, data.getId());
                }
            }

            @Override
            public void onEdit(AddressEntity data) {
                MineAddAddressActivity.start(MineAddressListActivity.this, data.getId());
            }

            @Override
            public void onMorenClick(AddressEntity data, boolean isSelect) {
                // The click has toggled the box itself; redraw so only the default stays ticked.
                mAdp.notifyDataSetChanged();
                if (!isSelect) {
                    mPresenter.setMoren(data.getId());
                }
            }
        });
        mAdp.setSildeItemListener(new AddressAdpter.SildeItemListener() {
            @Override
            public void onDeleteClick(AddressEntity data) {
                mPresenter.getDeleteAddressList(data.getId());
            }
        });
    }

    @Override
    public MineAddressListContract.Presenter createPresenter() {
        return new MineAddressListPresenter(this);
    }

    @Override
    public void setPresenter(MineAddressListContract.Presenter presenter) {

    }

    @Override
    public void setAddressList(List<AddressEntity> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMoren() == 1) {
                mAdp.setSelectData(data.get(i));
                break;
            }
        }
        // Rows are rebound in place, so an open row must be closed first.
        mSlideHelper.closeOpened(false);
        mAdp.setData(data);
    }

    @Override
    public void setDefaultResults(String str) {
        showToast(str);
        mPresenter.getAddressList();
    }

    @Override
    public void setDeleteResults(String str) {
        showToast(str);
        mPresenter.getAddressList();
    }

    @OnClick({R.id.act_title_main_left, R.id.address_add_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_title_main_left:
                finish();
                break;
            case R.id.address_add_tv:
                MineAddAddressActivity.start(this);
                break;
        }
    }
}
