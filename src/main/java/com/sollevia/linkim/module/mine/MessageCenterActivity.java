/*
 * Shows the message centre as a vertical RecyclerView list. initView builds MessageCenterAdpter
 * and attaches it, initData asks the presenter for messages, and the presenter hands the list back
 * through setMessageData into the adapter. initEvent registers an item listener that opens
 * MineMessageDetailActivity with the tapped position, and the back icon finishes the activity.
 */
package com.sollevia.linkim.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.module.mine.adpter.MessageCenterAdpter;
import com.sollevia.linkim.module.mine.contract.MessageCenterContract;
import com.sollevia.linkim.module.mine.contract.impl.MessageCenterPresenter;
import com.sollevia.linkim.module.mine.entity.MessageEntity;
import com.sollevia.linkim.utils.Constans;

import java.util.List;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity<MessageCenterContract.Presenter> implements MessageCenterContract.View{

    @BindView(R.id.fragment_one_search_L)
    RelativeLayout fragmentOneSearchL;
    @BindView(R.id.message_recy)
    RecyclerView mRecy;
    /**
     * mAdp is created only in initView.
     */
    MessageCenterAdpter mAdp;

    public static void start(Context mContext){
        Intent intent = new Intent(mContext, MessageCenterActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        hideTitleView();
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
        return R.layout.activity_message_center;
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fragmentOneSearchL.setPadding(0,Constans.P_STATUSBAR_HEIGHT,0,0);
        }
        // Because mAdp is assigned here, initView must run before initEvent and setMessageData,
        // which both dereference it.
        mAdp = new MessageCenterAdpter(this);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mAdp);


    }

    @Override
    public void initData() {
        // The result does not come back as a return value; it arrives later through
        // setMessageData.
        mPresenter.getMessage();
    }

    @Override
    public void initEvent() {
        mAdp.setMessageListener(new MessageCenterAdpter.MessageListener() {
            @Override
            public void onItemClick(int position) {
                // Only the list index is passed on, not the MessageEntity, so the detail screen
                // receives the position as the adapter reports it.
                MineMessageDetailActivity.start(MessageCenterActivity.this,position);
            }
        });

    }

    @Override
    public MessageCenterContract.Presenter createPresenter() {
        return new MessageCenterPresenter(this);
    }

    @Override
    public void setMessageData(List<MessageEntity> mEntity) {
        // The presenter's list goes to the adapter as it is.
        mAdp.setData(mEntity);
    }

    public void setPresenter(MessageCenterContract.Presenter presenter) {

    }

    @OnClick({R.id.icon_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.icon_back:
                finish();
                break;
        }
    }



}
