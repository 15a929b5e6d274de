/*
 * Renders the "mine" tab of the home screen and routes its taps. On each onResume, loginStatus
 * checks StorageHelper.isLogin. Logged-in users see the profile block and trigger presenter
 * requests, while logged-out users see the login prompt with the default avatar. Answers are
 * applied through the View callbacks setUserInfo, setYHQ and setInvitationUrl, which fill the text
 * views. The WeChat share buttons first record the target in type and ask the presenter for the
 * invite link; setInvitationUrl then reads type to send either a chat share or a Moments share
 * through App.mWxApi.
 */
package com.sollevia.linkim.module.home.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meg7.widget.CircleImageView;
import com.sollevia.linkim.R;
import com.sollevia.linkim.app.App;
import com.sollevia.linkim.framework.BaseFragment;
import com.sollevia.linkim.http.res.ResInvationUrl;
import com.sollevia.linkim.http.res.ResUserInfo;
import com.sollevia.linkim.http.res.ResYHQ;
import com.sollevia.linkim.module.home.contract.MineContract;
import com.sollevia.linkim.module.home.contract.impl.MinePresenter;
import com.sollevia.linkim.module.login.LoginActivity;
import com.sollevia.linkim.module.mine.AboutActivity;
import com.sollevia.linkim.module.mine.MessageCenterActivity;
import com.sollevia.linkim.module.mine.MineAddressListActivity;
import com.sollevia.linkim.module.mine.MineCollectActivity;
import com.sollevia.linkim.module.mine.MineInvitationActivity;
import com.sollevia.linkim.module.mine.MineKanjiaListActivity;
import com.sollevia.linkim.module.mine.MineOrderActivity;
import com.sollevia.linkim.module.mine.MineShouyiActivity;
import com.sollevia.linkim.module.mine.MineTeam1Activity;
import com.sollevia.linkim.module.mine.MineTeamActivity;
import com.sollevia.linkim.module.mine.MineVipIntrouceActivity;
import com.sollevia.linkim.module.mine.MineYHQActivity;
import com.sollevia.linkim.module.mine.UserInfoActivity;
import com.sollevia.linkim.utils.StorageHelper;
import com.sollevia.linkim.weight.dialog.ShareDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * 首页-我的
 *
 */
public class MineFragment extends BaseFragment<MineContract.Presenter> implements MineContract.View {


    /**
     * Avatar image. setUserInfo loads it with Glide from the user's head URL, and loginStatus
     * resets it to the default drawable when logged out.
     */
    @BindView(R.id.mine_icon_im)
    CircleImageView mIconIm;

    /**
     * The login prompt and the profile block work as a pair: loginStatus makes exactly one of them
     * visible in both of its branches.
     */
    @BindView(R.id.mine_nologin_rel)
    RelativeLayout mNoLoginRel;

    @BindView(R.id.mine_hadlogin_rel)
    LinearLayout mHadLoginRel;    @BindView(R.id.fragment_one_search_L)
    RelativeLayout fragmentOneSearchL;

    @BindView(R.id.mine_nick_name_tv)
    TextView mNickNameTv;

    /**
     * Holds the coupon count that setYHQ writes, converted with String.valueOf.
     */
    @BindView(R.id.mine_youhuoquan_tv)
    TextView mYHQTv;

    @BindView(R.id.mine_user_rank_tv)
    TextView mUserRankTv;

    @BindView(R.id.mine_yaoqima_tv)
    TextView mYQMTv;

    @BindView(R.id.mine_total_shouyi_tv)
    TextView mShouyiTv;

    @BindView(R.id.mine_haoyou_tv)
    TextView mHyTv;

    /**
     * The expiry text and its label are always toggled together. setUserInfo hides both when Ytime
     * is empty, equals "0", or the user is not a VIP.
     */
    @BindView(R.id.daoqi_time_tv)
    TextView mDaoqiTimeTv;
    @BindView(R.id.daoqi_time_tip_tv)
    TextView mDaoqiTimeTipTv;
    /**
     * Created lazily by showShareDialog and kept, so later calls reuse the same dialog and the
     * same listener.
     */
    private ShareDialog shareDialog;

    private int type = 0; //0  QQ   1 微信  2 朋友圈
    /**
     * Filled by setInvitationUrl. The share methods copy it into the WeChat page object, so a
     * share sent before any URL has arrived carries an empty link.
     */
    private String inviteUrl = "";
    /**
     * Only shareWx reads this value; shareCircle always uses the Timeline scene instead.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession; //微信分享类型：分享到会话


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen such as LoginActivity refreshes
        // the panel and queries the presenter again.
        loginStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void setPresenter(MineContract.Presenter presenter) {

    }

    @Override
    protected MineContract.Presenter createPresenter() {
        // Builds the MinePresenter, passing this fragment as its view.
        return new MinePresenter(this);
    }


    /**
     * Single handler for every bound tap target. Most destinations need a session: the branch
     * checks StorageHelper.isLogin on each tap and opens LoginActivity instead when it is false.
     * About, VIP introduction, the login prompt and the three share buttons skip that check.
     */
    @OnClick({R.id.mine_userinfo_im, R.id.mine_userinfo_lin, R.id.shouyi_lin, R.id.mine_about_lin, R.id.mine_team_lin, R.id.mine_address_lin, R.id.mine_vip_introduce_lin,
            R.id.mine_all_order_tv, R.id.mine_order_dfk_lin, R.id.mine_order_dsh_lin, R.id.mine_order_shouhou_lin, R.id.mine_order_wancheng_lin, R.id.mine_kanjia_lin,
            R.id.mine_youhuiquan_lin, R.id.mine_msg_center_lin, R.id.mine_yaoqing_lin, R.id.mine_nologin_rel, R.id.mine_collect_lin, R.id.mine_qq_lin, R.id.mine_wx_lin,
            R.id.mine_pyq_lin, R.id.yhq_lin, R.id.haoyou_lin, R.id.mine_shouyi_lin})
    public void onClick(View view) {
        switch (view.getId()) {
            // The avatar and the user-info row lead to the same screen. Likewise shouyi_lin and
            // mine_shouyi_lin share one destination, and so do yhq_lin and mine_youhuiquan_lin;
            // each pair repeats the same branch.
            case R.id.mine_userinfo_im:
                if (StorageHelper.isLogin()) {
                    UserInfoActivity.start(getHolderActivity());
                } else {
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.mine_userinfo_lin:
                if (StorageHelper.isLogin()) {
                    UserInfoActivity.start(getHolderActivity());
                } else {
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.shouyi_lin:
                if (StorageHelper.isLogin()) {
                    MineShouyiActivity.start(getHolderActivity());
                } else {
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.mine_shouyi_lin:
                if (StorageHelper.isLogin()) {
                    MineShouyiActivity.start(getHolderActivity());
                } else {
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.yhq_lin:
                if (StorageHelper.isLogin()) {
                    MineYHQActivity.start(getHolderActivity());
                } else {
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.haoyou_lin:
                if (StorageHelper.isLogin()) {
                    MineTeamActivity.start(getHolderActivity());
                } else {
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.mine_about_lin:
                AboutActivity.start(getHolderActivity());
                break;
            case R.id.mine_address_lin:
                if (StorageHelper.isLogin()) {
                    MineAddressListActivity.start(getHolderActivity());
                } else {
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.mine_vip_introduce_lin:
                MineVipIntrouceActivity.start(getHolderActivity());
                break;
            case R.id.mine_all_order_tv:
                if (StorageHelper.isLogin()) {
                    MineOrderActivity.start(getHolderActivity());
                } else {
                    LoginActivity.start(getHolderActivity());
                }
                break;
            // The integer passed to MineOrderActivity selects which order list opens. The four
            // status rows pass 1, 3, 5 and 4, while the all-orders entry uses the one-argument
            // start.
            case R.id.mine_order_dfk_lin:
                if (StorageHelper.isLogin()) {
                    MineOrderActivity.start(getHolderActivity(), 1);
                } else {
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.mine_order_dsh_lin:
                if (StorageHelper.isLogin()) {
                    MineOrderActivity.start(getHolderActivity(), 3);
                } else {
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.mine_order_shouhou_lin:
                if (StorageHelper.isLogin()) {
                    MineOrderActivity.start(getHolderActivity(), 5);
                } else {
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.mine_order_wancheng_lin:
                if (StorageHelper.isLogin()) {
                    MineOrderActivity.start(getHolderActivity(), 4);
                } else {
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.mine_kanjia_lin:
                if (StorageHelper.isLogin()) {
                    MineKanjiaListActivity.start(getHolderActivity());
                } else {
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.mine_collect_lin:
                if (StorageHelper.isLogin()) {
                    MineCollectActivity.start(getHolderActivity());
                } else {
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.mine_msg_center_lin:
                if (StorageHelper.isLogin()) {
                    MessageCenterActivity.start(getHolderActivity());
                } else {
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.mine_team_lin:
                if (StorageHelper.isLogin()) {
                    MineTeam1Activity.start(getHolderActivity());
                } else {
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.mine_yaoqing_lin:
                if (StorageHelper.isLogin()) {
                    MineInvitationActivity.start(getHolderActivity());
                } else {
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.mine_youhuiquan_lin:
                if (StorageHelper.isLogin()) {
                    MineYHQActivity.start(getHolderActivity());
                } else {
                    LoginActivity.start(getHolderActivity());
                }
                break;
            case R.id.mine_nologin_rel:
                LoginActivity.start(getHolderActivity());
                break;
            case R.id.mine_qq_lin:
                // QQ sharing only shows a placeholder toast. It sets type to 0, and
                // setInvitationUrl sends nothing for that value.
                showToast("开发中...");
                type = 0;
                break;
            case R.id.mine_wx_lin:
                // type must be set before the request, so that setInvitationUrl knows which share
                // to send when the URL is delivered. A second share tap before the reply arrives
                // changes the target.
                type = 1;
                mPresenter.getInvitationUrl();
                break;
            case R.id.mine_pyq_lin:
                type = 2;
                mPresenter.getInvitationUrl();
                break;
        }
    }


    private void loginStatus() {
        // Login state is checked on every call rather than cached, because it can change while the
        // fragment is off screen.
        if (StorageHelper.isLogin()) {
            mNoLoginRel.setVisibility(View.GONE);
            mHadLoginRel.setVisibility(View.VISIBLE);
            // These requests run on each resume while logged in. setUserInfo and setYHQ apply the
            // profile answer and the coupon answer.
            mPresenter.getUserInfo();
            mPresenter.getYHQInfo();
            mPresenter.getWxPicImg();
        } else {
            // The avatar must be reset here; otherwise a Glide image from the previous session
            // would stay visible after logout.
            mIconIm.setImageResource(R.drawable.img_default_head);
            mNoLoginRel.setVisibility(View.VISIBLE);
            mHadLoginRel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserInfo(ResUserInfo resUserInfo) {
        // An empty head URL leaves whatever image the avatar already shows, for example the
        // default set during an earlier logged-out pass.
        if (!TextUtils.isEmpty(resUserInfo.getHead())) {
            Glide.with(getHolderActivity()).load(resUserInfo.getHead()).into(mIconIm);
        }
        mNickNameTv.setText(resUserInfo.getNickname());
        mUserRankTv.setText(resUserInfo.getGrade_name());
        mYQMTv.setText(resUserInfo.getInvite_code());
        mShouyiTv.setText(String.valueOf(resUserInfo.getProfit()));
        mHyTv.setText(String.valueOf(resUserInfo.getDirect()));
        // Ytime decides the expiry row: an empty value or "0" hides it, and any other string is
        // shown as is. The VIP check below runs last and overrides both cases, so a non-VIP with a
        // real Ytime still sees nothing.
        if (!TextUtils.isEmpty(resUserInfo.getYtime())) {
            if ("0".equals(resUserInfo.getYtime())) {
                mDaoqiTimeTv.setVisibility(View.INVISIBLE);
                mDaoqiTimeTipTv.setVisibility(View.INVISIBLE);
            } else {
                mDaoqiTimeTv.setText(resUserInfo.getYtime());
                mDaoqiTimeTv.setVisibility(View.VISIBLE);
                mDaoqiTimeTipTv.setVisibility(View.VISIBLE);
            }
        } else {
            mDaoqiTimeTv.setVisibility(View.INVISIBLE);
            mDaoqiTimeTipTv.setVisibility(View.INVISIBLE);
        }
        if (!StorageHelper.isVip()) {
            mDaoqiTimeTv.setVisibility(View.INVISIBLE);
            mDaoqiTimeTipTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setYHQ(ResYHQ resYHQ) {
        mYHQTv.setText(String.valueOf(resYHQ.getCoupon_y()));
    }

    @Override
    public void setInvitationUrl(ResInvationUrl resInvationUrl) {
        // The URL is stored first so the share methods can read it from the field. A type of 1
        // sends to a chat, 2 sends to Moments, and 0 only keeps the URL.
        inviteUrl = resInvationUrl.getInvite_url();
        if (type == 1) {
            shareWx();
        } else if (type == 2) {
            shareCircle();
        }
    }


    private void setCurrent() {
    }


    /**
     * Creates the dialog on first use and reuses it afterwards, showing it on the child fragment
     * manager under one tag. Positions 1 and 2 in its list map to chat sharing and Moments
     * sharing.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog();
            shareDialog.sharetype(1);
            shareDialog.show(getChildFragmentManager(), "sharedialog");
            shareDialog.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onItemClick(int position) {
                    if (1 == position) {
                        shareWx();
                    } else if (2 == position) {
                        shareCircle();
                    }
                }
            });
        } else {
            shareDialog.show(getChildFragmentManager(), "sharedialog");
        }
    }


    /**
     * Builds a web-page share with the invite link as the page, a fixed title and description, and
     * the login logo as a PNG thumbnail. The transaction id is the current time in milliseconds,
     * and the scene comes from mTargetScene.
     */
    private void shareWx() {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = inviteUrl;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpageObject;
        msg.description = "邀请好友";
        msg.title = "邀请好友";
        // The logo is decoded fresh each time because bmpToByteArray recycles the bitmap it
        // receives.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.img_login_logo);
        byte[] bm = bmpToByteArray(thumb, true);
        msg.thumbData = bm;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = mTargetScene;
        App.mWxApi.sendReq(req);
    }

    /**
     * Sends the same message as shareWx but posts it to Moments. The transaction id gets a "Req"
     * prefix from buildTransaction.
     */
    private void shareCircle() {
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = inviteUrl;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
        wxMediaMessage.title = "邀请好友";
        wxMediaMessage.description = "邀请好友";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.img_login_logo);
        byte[] bm = bmpToByteArray(thumb, true);
        wxMediaMessage.thumbData = bm;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("Req");
        req.message = wxMediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        App.mWxApi.sendReq(req);
    }

    private String buildTransaction(String type) {
        // Appends the millisecond clock to the prefix: "Req" at 12345 ms gives "Req12345", and a
        // null prefix gives just "12345". Two calls in the same millisecond get equal ids.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Encodes the bitmap as PNG into memory and returns the bytes. PNG is lossless, so the quality
     * value 100 does not change the output.
     */
    public static byte[] bmpToByteArray(Bitmap bm, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling must come after compress, because a recycled bitmap can no longer be drawn
        // from. Callers that pass true must not use bm afterwards.
        if (needRecycle) {
            bm.recycle();
        }
        byte[] result = output.toByteArray();
        // Closing a ByteArrayOutputStream has no effect, so the catch is not expected to run, and
        // result is already complete before the close.
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
