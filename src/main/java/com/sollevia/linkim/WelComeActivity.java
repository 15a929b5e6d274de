/*
 * Landing screen that shows an about text and a flipping list of notice titles, and sends the
 * bottom icons to HomeActivity or to message details. It is created with a HomePresenter, and
 * initData asks that presenter for base info. Results come back through the HomeContract.View
 * callbacks setAboutInfo and setResMsgInfo, which fill the content text and the notice flipper.
 * The id field links the notices to the notice text: setResMsgInfo records the first message id,
 * and tapping the notice text opens that message. The flipper only flips between onResume and
 * onPause.
 */
package com.sollevia.linkim;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.http.res.ResAbout;
import com.sollevia.linkim.http.res.ResMsg;
import com.sollevia.linkim.module.home.HomeActivity;
import com.sollevia.linkim.module.home.contract.HomeContract;
import com.sollevia.linkim.module.home.contract.impl.HomePresenter;
import com.sollevia.linkim.module.mine.MineMessageDetailActivity;

import java.util.List;

public class WelComeActivity extends BaseActivity<HomeContract.Presenter> implements HomeContract.View {

    @BindView(R.id.wel_content_tv)
    TextView mContentTv;
    @BindView(R.id.wel_notice_tv)
    TextView mNoticeTv;
    @BindView(R.id.vf)
    ViewFlipper mViewFipper;

    /**
     * Holds the id of the first notice from the latest setResMsgInfo call. It stays -1 until a
     * non-empty list arrives, and that -1 is what a notice tap passes on.
     */
    private int id = -1;

    @Override
    protected void initTitle() {
            hideTitleView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // mPresenter comes from createPresenter below, so this request goes to a HomePresenter
        // bound to this view.
        mPresenter.getBaseInfo();
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected boolean getretunData() {
        return true;

    }

    @Override
    public void getData() {

    }

    @Override
    public void setAboutInfo(ResAbout resAbout) {
        mContentTv.setText(resAbout.getContent());

    }

    @Override
    protected void onResume(){
        super.onResume();
        // Skips flipping when the flipper reference has been cleared, and onPause does the same.
        if (mViewFipper!=null){
            mViewFipper.startFlipping();
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        if (mViewFipper!=null){
            mViewFipper.stopFlipping();
        }

    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {

    }

    @Override
    public HomeContract.Presenter createPresenter() {
        return new HomePresenter(this);
    }

    @OnClick({R.id.wel_home_im, R.id.wel_shop_im, R.id.wel_recharge_im, R.id.wel_cart_im, R.id.wel_mine_im, R.id.wel_notice_tv})
    public void onClick(View view) {
        // The home icon does nothing because this screen is already showing. The other four icons
        // each open HomeActivity with their own index from 0 to 3.
        switch (view.getId()) {
            case R.id.wel_home_im:
                //首页
                break;
            case R.id.wel_shop_im:
                //商城
                HomeActivity.start(this,0);
                break;
            case R.id.wel_recharge_im:
                //充值
                HomeActivity.start(this,1);
                break;
            case R.id.wel_cart_im:
                //购物车
                HomeActivity.start(this,2);

                break;
            case R.id.wel_mine_im:
                //我的
                HomeActivity.start(this,3);
                break;
            case R.id.wel_notice_tv:
                //公告
                MineMessageDetailActivity.start(this,id);

                break;
            default:
                break;
        }
    }

    @Override
    public void setResMsgInfo(List<ResMsg> mData) {

        // Removing the old pages first stops repeated calls from stacking them, so page i always
        // matches mData entry i.
        if (mViewFipper.getChildCount()!=0){
            mViewFipper.removeAllViews();
        }
        if (mData!=null){
            if (!mData.isEmpty()){
                id = mData.get(0).getId();
            }
            for (int i = 0; i <mData.size() ; i++) {
                // Adds one page per message, titled from that message. Inflating with a null
                // parent leaves the layout attributes of the item's root unapplied.
                View view = LayoutInflater.from(this).inflate(R.layout.viewfilpper_item,null);
                TextView tv = view.findViewById(R.id.item_tv);
                tv.setText(mData.get(i).getTitle());
                mViewFipper.addView(view);
            }
        }

        mViewFipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index of the page on screen picks the message. For example, with three
                // messages and the second page showing, index 1 opens mData.get(1). The bounds
                // check covers a null or empty list, for which no page exists.
                int displayedChild = mViewFipper.getDisplayedChild();
                if (mData!=null&&displayedChild>=0&&displayedChild<mData.size()){
                    MineMessageDetailActivity.start(WelComeActivity.this,mData.get(displayedChild).getId());
                }
            }
        });
    }


}
