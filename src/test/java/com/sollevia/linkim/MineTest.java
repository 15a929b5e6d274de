/*
 * Drives the mine tab and the profile, password, message, about and invitation screens under
 * Robolectric, with every request going to the backend reached through TestBackend. Each test sets
 * up the session first, either by signing in or by clearing the token, then builds screens through
 * the mineTab and profile helpers and taps views with click. It follows navigation by popping the
 * next started intent and building that activity with next. Screen text is compared with what
 * Request fetches from the same backend, and asynchronous results are awaited with
 * TestBackend.waitFor. The token held by StorageHelper is the shared state that decides logged-in
 * or logged-out behaviour, so each test sets it before building any screen.
 */
package com.sollevia.linkim;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResMsg;
import com.sollevia.linkim.http.res.ResUserInfo;
import com.sollevia.linkim.module.home.HomeActivity;
import com.sollevia.linkim.module.login.LoginActivity;
import com.sollevia.linkim.module.mine.AboutActivity;
import com.sollevia.linkim.module.mine.ChangedPayActivity;
import com.sollevia.linkim.module.mine.ChangedPwdActivity;
import com.sollevia.linkim.module.mine.MessageCenterActivity;
import com.sollevia.linkim.module.mine.MineAddressListActivity;
import com.sollevia.linkim.module.mine.MineCollectActivity;
import com.sollevia.linkim.module.mine.MineInvitationActivity;
import com.sollevia.linkim.module.mine.MineKanjiaListActivity;
import com.sollevia.linkim.module.mine.MineMessageDetailActivity;
import com.sollevia.linkim.module.mine.MineOrderActivity;
import com.sollevia.linkim.module.mine.MinePayTypeActivity;
import com.sollevia.linkim.module.mine.MineShouyiActivity;
import com.sollevia.linkim.module.mine.MineTeam1Activity;
import com.sollevia.linkim.module.mine.MineTeamActivity;
import com.sollevia.linkim.module.mine.MineVipIntrouceActivity;
import com.sollevia.linkim.module.mine.MineYHQActivity;
import com.sollevia.linkim.module.mine.SetPayPwdActivity;
import com.sollevia.linkim.module.mine.UserInfoActivity;
import com.sollevia.linkim.utils.StorageHelper;
import com.sollevia.linkim.weight.LineViewText;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab and the profile, password, message and about screens it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class MineTest {

    /** The mine tab's entries and what each opens; about and the membership open without a login. */
    private static final Object[][] ENTRIES = {
            {R.id.mine_userinfo_im, UserInfoActivity.class}, {R.id.mine_userinfo_lin, UserInfoActivity.class},
            {R.id.shouyi_lin, MineShouyiActivity.class}, {R.id.mine_shouyi_lin, MineShouyiActivity.class},
            {R.id.yhq_lin, MineYHQActivity.class}, {R.id.mine_youhuiquan_lin, MineYHQActivity.class},
            {R.id.haoyou_lin, MineTeamActivity.class}, {R.id.mine_team_lin, MineTeam1Activity.class},
            {R.id.mine_about_lin, AboutActivity.class}, {R.id.mine_vip_introduce_lin, MineVipIntrouceActivity.class},
            {R.id.mine_address_lin, MineAddressListActivity.class}, {R.id.mine_collect_lin, MineCollectActivity.class},
            {R.id.mine_all_order_tv, MineOrderActivity.class}, {R.id.mine_order_dfk_lin, MineOrderActivity.class},
            {R.id.mine_order_dsh_lin, MineOrderActivity.class}, {R.id.mine_order_wancheng_lin, MineOrderActivity.class},
            {R.id.mine_order_shouhou_lin, MineOrderActivity.class}, {R.id.mine_kanjia_lin, MineKanjiaListActivity.class},
            {R.id.mine_msg_center_lin, MessageCenterActivity.class}, {R.id.mine_yaoqing_lin, MineInvitationActivity.class}};

    /**
     * Runs before every test so TestBackend is obtained before any screen is built or any Request
     * is made; the returned value is not kept.
     */
    @Before
    public void pointAtTheBackend() {
        TestBackend.get();
    }

    /**
     * Prepares a rich account through Request calls and then logs out. It checks that the
     * logged-out tab routes entries to login, logs in through the header, and checks that the
     * header shows the prepared account and that each entry opens its own screen.
     */
    @Test
    public void mineTabShowsTheLoginHeaderOrTheAccount() {
        // a member who has invited a member: a rank, coupons, earnings and a friend
        String phone = TestBackend.signIn();
        // Kept so the member's session can be restored after the friend's login replaces the
        // stored token below.
        String token = StorageHelper.getToken();
        // The invite code ties the friend's registration to this member, which is why the tab
        // later shows exactly one friend in mine_haoyou_tv.
        String invite = Request.getIntence().getUserInfo().blockingFirst().getInvite_code();
        becomeMember();
        String friend = TestBackend.newPhone();
        Request.getIntence().getSms(friend).blockingFirst();
        // The SMS code is read from the backend with lastSmsCode after getSms, so the registration
        // passes without a real phone.
        Request.getIntence().getRegisterWithInvicode(friend, "123456", "123456", TestBackend.get().lastSmsCode(friend), invite).blockingFirst();
        // Order matters here: becomeMember acts for whichever token is stored, so the friend's
        // token must be saved first for the friend to become a member.
        StorageHelper.saveToken(Request.getIntence().getPwdLogin(friend, "123456").blockingFirst().getToken());
        becomeMember();
        // Restores the member's token so the profile change and the reads that follow belong to
        // the member, not the friend.
        StorageHelper.saveToken(token);
        // Nickname 小红, an avatar served by the backend and sex 2; the tab is later expected to
        // show the nickname and a loaded picture.
        Request.getIntence().changedUserInfo("小红", TestBackend.get().rootUrl() + "images/g1.png", 2).blockingFirst();
        ResUserInfo info = Request.getIntence().getUserInfo().blockingFirst();
        int coupons = Request.getIntence().getYHQInfo().blockingFirst().getCoupon_y();
        // Guards the data under test: with zero coupons, zero profit or an empty rank, the header
        // could match its default text and prove nothing.
        assertTrue(coupons > 0 && Double.parseDouble(info.getProfit()) > 0 && !info.getGrade_name().isEmpty());
        // An empty token is the logged-out state, so the tab below is built with its login header
        // visible.
        StorageHelper.saveToken("");

        ActivityController<HomeActivity> tab = mineTab();
        Activity home = tab.get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.mine_nologin_rel).getVisibility());
        // Logged out, every entry except AboutActivity and MineVipIntrouceActivity must start
        // LoginActivity. nextIntent pops one intent per tap, so each iteration checks only its own
        // tap.
        for (Object[] entry : ENTRIES) {
            click(home.findViewById((Integer) entry[0]));
            boolean open = entry[1] == AboutActivity.class || entry[1] == MineVipIntrouceActivity.class;
            nextIntent(open ? (Class<? extends Activity>) entry[1] : LoginActivity.class);
        }
        click(home.findViewById(R.id.mine_nologin_rel));
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.login_phone_edt, phone);
        type(login, R.id.login_password_edt, "123456");
        click(login.findViewById(R.id.login_submit_tv));
        // The login screen finishing is the sign that the login succeeded and a token was stored.
        TestBackend.waitFor("the login", login::isFinishing);

        // Pausing and resuming makes the tab read the session again. The wait polls until the
        // friend count, the coupon count and the avatar have all arrived, because they load
        // asynchronously.
        tab.pause().resume();
        TestBackend.waitFor("the account on the mine tab", () -> text(home, R.id.mine_haoyou_tv).equals("1")
                && text(home, R.id.mine_youhuoquan_tv).equals(String.valueOf(coupons)) && showsPicture(home, R.id.mine_icon_im));
        assertEquals(View.GONE, home.findViewById(R.id.mine_nologin_rel).getVisibility());
        assertEquals("小红", text(home, R.id.mine_nick_name_tv));
        assertEquals(info.getGrade_name(), text(home, R.id.mine_user_rank_tv));
        assertEquals(invite, text(home, R.id.mine_yaoqima_tv));
        assertEquals(info.getProfit(), text(home, R.id.mine_total_shouyi_tv));
        assertEquals(info.getYtime(), text(home, R.id.daoqi_time_tv));
        assertEquals(View.VISIBLE, home.findViewById(R.id.daoqi_time_tv).getVisibility());
        // With a session, each entry opens its own screen; for example, haoyou_lin opens
        // MineTeamActivity while mine_team_lin opens MineTeam1Activity.
        for (Object[] entry : ENTRIES) {
            click(home.findViewById((Integer) entry[0]));
            nextIntent((Class<? extends Activity>) entry[1]);
        }
    }

    /**
     * Edits avatar, nickname and gender through the profile screen, and checks each change both on
     * the backend and on the screen.
     */
    @Test
    public void profileKeepsAvatarNicknameAndGender() throws Exception {
        String phone = TestBackend.signIn();
        ActivityController<UserInfoActivity> c = profile();
        UserInfoActivity profile = c.get();
        // A new account's nickname is 用户 plus the phone number from its eighth character on; for
        // the phone 12345678901 that is 用户8901.
        TestBackend.waitFor("the profile", () -> lvt(profile, R.id.userinfo_nickname_lvt).equals("用户" + phone.substring(7)));

        // avatar: refused without the permissions; with them the picker answers a picture, which is uploaded and kept
        click(profile.findViewById(R.id.userinfo_icon_lin));
        assertEquals("请允许相关权限", ShadowToast.getTextOfLatestToast());
        // Something must have been started for a result, because reading .intent on null would
        // throw, but it must not be the content picker. Popping it here also leaves only the later
        // tap's request to check.
        assertFalse(Intent.ACTION_GET_CONTENT.equals(shadowOf(profile).getNextStartedActivityForResult().intent.getAction()));
        // Grants both permissions on the application shadow, so the second tap gets past the
        // permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(profile.findViewById(R.id.userinfo_icon_lin));
        // Peeking does not remove the request, so the next line can still pop it.
        TestBackend.waitFor("the picker", () -> shadowOf(profile).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Copies a test resource image into the cache directory so that a file Uri can be handed
        // back as the picker's answer.
        File picture = new File(profile.getCacheDir(), "avatar.png");
        try (InputStream in = getClass().getResourceAsStream("/backend/images/g2.png"); FileOutputStream out = new FileOutputStream(picture)) {
            byte[] buf = new byte[8192];
            // Copies in chunks of up to 8 KB until read reports the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        // Delivers RESULT_OK with the file Uri to the activity's result handling, which is what
        // starts the upload.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // An uploaded avatar is recognised by a head URL containing /uploads/, unlike the backend
        // image set at sign-in.
        TestBackend.waitFor("the avatar kept", () -> Request.getIntence().getUserInfo().blockingFirst().getHead().contains("/uploads/"));
        // Remembered so the gender change can be shown to leave the avatar untouched.
        String head = Request.getIntence().getUserInfo().blockingFirst().getHead();
        TestBackend.waitFor("the new avatar shown", () -> showsPicture(profile, R.id.userinfo_icon_im));

        // nickname: empty is refused, a name is kept
        click(profile.findViewById(R.id.userinfo_nickname_lvt));
        Dialog nick = ShadowDialog.getLatestDialog();
        // Confirming with an empty field must only raise the toast 请输入昵称 and send nothing.
        click(nick.findViewById(R.id.nick_confirm));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) nick.findViewById(R.id.nick_edt)).setText("小明");
        click(nick.findViewById(R.id.nick_confirm));
        TestBackend.waitFor("the nickname kept", () -> "小明".equals(Request.getIntence().getUserInfo().blockingFirst().getNickname()));
        assertEquals("小明", lvt(profile, R.id.userinfo_nickname_lvt));

        // gender: 女 is kept, with the nickname and avatar unchanged, then 保密
        click(profile.findViewById(R.id.userinfo_gender_lvt));
        // Runs the pending fragment transaction; without it findFragmentByTag would not yet find
        // the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment gender = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("gender");
        // The nv option is expected to store sex 2 and show 女.
        click(gender.getView().findViewById(R.id.nv));
        TestBackend.waitFor("the gender kept", () -> Request.getIntence().getUserInfo().blockingFirst().getSex() == 2);
        ResUserInfo info = Request.getIntence().getUserInfo().blockingFirst();
        assertEquals("小明", info.getNickname());
        assertEquals(head, info.getHead());
        assertEquals("女", lvt(profile, R.id.userinfo_gender_lvt));

        // The variable gender still refers to the fragment found earlier, so this step relies on
        // the second tap showing that same fragment instance again.
        click(profile.findViewById(R.id.userinfo_gender_lvt));
        shadowOf(Looper.getMainLooper()).idle();
        click(gender.getView().findViewById(R.id.baomi));
        // The baomi option is expected to store sex 0 and show 保密.
        TestBackend.waitFor("保密 kept", () -> Request.getIntence().getUserInfo().blockingFirst().getSex() == 0);
        assertEquals("保密", lvt(profile, R.id.userinfo_gender_lvt));
    }

    /**
     * Changes the login password through SMS verification, then logs in from scratch to show that
     * 123456 is refused and 654321 is accepted.
     */
    @Test
    public void changedLoginPasswordLogsInAndTheOldOneNoLonger() {
        String phone = TestBackend.signIn();
        UserInfoActivity profile = profile().get();
        click(profile.findViewById(R.id.userinfo_changed_pwd_lvt));
        ChangedPwdActivity screen = next(ChangedPwdActivity.class);
        // The screen is expected to be pre-filled with the signed-in phone.
        assertEquals(phone, text(screen, R.id.changedpwd_phone_edt));
        click(screen.findViewById(R.id.changedpwd_yzm_get_tv));
        // Waiting for the toast 验证码已发送 means the code exists on the backend before lastSmsCode
        // reads it.
        TestBackend.waitFor("the SMS", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.changedpwd_password_edt, "654321");
        type(screen, R.id.changedpwd_confirm_password_edt, "654321");
        // The passwords are valid and matching, so the refusal can only come from the wrong code
        // x.
        type(screen, R.id.changedpwd_yzm_edt, "x");
        click(screen.findViewById(R.id.changed_pwd_submit_tv));
        TestBackend.waitFor("a wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.changedpwd_yzm_edt, TestBackend.get().lastSmsCode(phone));
        click(screen.findViewById(R.id.changed_pwd_submit_tv));
        TestBackend.waitFor("the password changed", () -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // Clearing the token means the login screen built next starts from a logged-out state.
        StorageHelper.saveToken("");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone_edt, phone);
        type(login, R.id.login_password_edt, "123456");
        click(login.findViewById(R.id.login_submit_tv));
        TestBackend.waitFor("the old password refused", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.login_password_edt, "654321");
        click(login.findViewById(R.id.login_submit_tv));
        TestBackend.waitFor("the new password logged in", () -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StorageHelper.isLogin());
    }

    /**
     * Sets a pay password, changes it, and then pays for a membership from the balance with the
     * new password.
     */
    @Test
    public void payPasswordIsSetThenChangedAndPaysFromTheBalance() {
        String phone = TestBackend.signIn();
        ActivityController<UserInfoActivity> c = profile();
        UserInfoActivity profile = c.get();
        // A non-empty nickname shows that the profile data has loaded. The pay row is expected to
        // open SetPayPwdActivity now and ChangedPayActivity once a pay password exists.
        TestBackend.waitFor("the profile", () -> !lvt(profile, R.id.userinfo_nickname_lvt).isEmpty());
        click(profile.findViewById(R.id.userinfo_changed_pay_lvt));
        SetPayPwdActivity set = next(SetPayPwdActivity.class);
        click(set.findViewById(R.id.changedpwd_yzm_get_tv));
        TestBackend.waitFor("the SMS", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(set, R.id.changedpwd_yzm_edt, TestBackend.get().lastSmsCode(phone));
        type(set, R.id.setpaypwd_password_edt, "11111");
        type(set, R.id.setpaypwd_confirm_password_edt, "11112");
        click(set.findViewById(R.id.setpaypwd_submit_tv));
        // The pair 11111 and 11112 differs, so the mismatch toast fires even though 11111 is also
        // too short; the mismatch is reported before the length.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.setpaypwd_confirm_password_edt, "11111");
        click(set.findViewById(R.id.setpaypwd_submit_tv));
        // With matching values, the five-digit 11111 is refused with the toast asking for six
        // digits.
        assertEquals("请输入六位数交易密码", ShadowToast.getTextOfLatestToast());
        type(set, R.id.setpaypwd_password_edt, "111111");
        type(set, R.id.setpaypwd_confirm_password_edt, "111111");
        click(set.findViewById(R.id.setpaypwd_submit_tv));
        TestBackend.waitFor("the pay password set", set::isFinishing);

        // back on the profile, the same row now changes it
        StorageHelper.setPayPwd(false);
        c.pause().resume();
        TestBackend.waitFor("the profile again", StorageHelper::isSetPayPwd);
        click(profile.findViewById(R.id.userinfo_changed_pay_lvt));
        ChangedPayActivity change = next(ChangedPayActivity.class);
        click(change.findViewById(R.id.changedpwd_yzm_get_tv));
        TestBackend.waitFor("the SMS", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.changedpwd_yzm_edt, TestBackend.get().lastSmsCode(phone));
        type(change, R.id.changedpwd_password_edt, "222222");
        type(change, R.id.changedpwd_confirm_password_edt, "222222");
        click(change.findViewById(R.id.changed_pwd_submit_tv));
        TestBackend.waitFor("the pay password changed", change::isFinishing);

        // the balance payment of a membership takes the new password
        TestBackend.get().creditBalance(phone, "1000.00");
        String oid = Request.getIntence().getBuyVip().blockingFirst().getOid();
        // The order id and a price of 0 are passed as extras, the same keys the pay screen reads.
        MinePayTypeActivity pay = Robolectric.buildActivity(MinePayTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MinePayTypeActivity.class).putExtra("oid", oid).putExtra("price", "0")).setup().get();
        click(pay.findViewById(R.id.crash_yue_check));
        click(pay.findViewById(R.id.order_submit_tv));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit)).setText("222222");
        TestBackend.waitFor("the payment", pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A non-empty rank after payment shows that the membership was granted.
        assertTrue(Request.getIntence().getUserInfo().blockingFirst().getGrade_name().length() > 0);
    }

    /**
     * Checks that the message centre lists every notice and that tapping one opens its detail.
     */
    @Test
    public void messageCentreListsNoticesAndOpensOne() {
        TestBackend.signIn();
        List<ResMsg> notices = Request.getIntence().getMsgList().blockingFirst();
        // At least two notices are needed so that row index 1 exists and is not simply the first
        // row.
        assertTrue(notices.size() > 1);
        Activity home = mineTab().get();
        click(home.findViewById(R.id.mine_msg_center_lin));
        MessageCenterActivity centre = next(MessageCenterActivity.class);
        RecyclerView list = centre.findViewById(R.id.message_recy);
        // Waits until the list shows one row per notice returned by getMsgList.
        TestBackend.waitFor("the notices", () -> list.getChildCount() == notices.size());
        View row = list.getChildAt(1);
        assertEquals(notices.get(1).getTitle(), ((TextView) row.findViewById(R.id.item_message_content_tv)).getText().toString());
        assertEquals(notices.get(1).getCreate_time(), ((TextView) row.findViewById(R.id.item_message_time_tv)).getText().toString());
        click(row);
        MineMessageDetailActivity detail = next(MineMessageDetailActivity.class);
        TestBackend.waitFor("the notice", () -> text(detail, R.id.title).equals(notices.get(1).getTitle()));
        assertEquals(notices.get(1).getCreate_time(), text(detail, R.id.time));
        // The detail's webview id is read as text and must equal the content fetched for the same
        // notice id.
        assertEquals(Request.getIntence().getMessageDetail(notices.get(1).getId()).blockingFirst().getContent(), text(detail, R.id.webview));
        assertTrue(text(detail, R.id.webview).length() > 0);
    }

    /**
     * Logged out, the about entry opens without a login and shows the content returned by
     * getAbout.
     */
    @Test
    public void aboutShowsTheStandInsText() {
        TestBackend.get();
        StorageHelper.saveToken("");
        Activity home = mineTab().get();
        click(home.findViewById(R.id.mine_about_lin));
        AboutActivity about = next(AboutActivity.class);
        String expected = Request.getIntence().getAbout().blockingFirst().getContent();
        TestBackend.waitFor("the about text", () -> text(about, R.id.about_content).equals(expected));
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        TestBackend.signIn();
        // Giving the account an avatar first means the final check on the picture is meaningful:
        // it was shown before the logout and must be gone after it.
        Request.getIntence().changedUserInfo("小红", TestBackend.get().rootUrl() + "images/g1.png", 0).blockingFirst();
        ActivityController<HomeActivity> tab = mineTab();
        TestBackend.waitFor("the avatar", () -> showsPicture(tab.get(), R.id.mine_icon_im));
        click(tab.get().findViewById(R.id.mine_userinfo_lin));
        UserInfoActivity profile = next(UserInfoActivity.class);
        click(profile.findViewById(R.id.userinfo_login_out));
        // Token and phone are checked with no wait, so the logout must clear them synchronously on
        // the tap.
        assertEquals("", StorageHelper.getToken());
        assertEquals("", StorageHelper.getUserPhone());
        assertTrue(profile.isFinishing());
        next(LoginActivity.class);
        // Resuming makes the tab read the now empty session again and switch back to the login
        // header.
        tab.pause().resume();
        assertEquals(View.VISIBLE, tab.get().findViewById(R.id.mine_nologin_rel).getVisibility());
        assertEquals(View.GONE, tab.get().findViewById(R.id.mine_hadlogin_rel).getVisibility());
        assertFalse(showsPicture(tab.get(), R.id.mine_icon_im));
    }

    /**
     * Each share button must start a WeChat request with its own scene and the invite URL; the QQ
     * button only shows a toast.
     */
    @Test
    public void invitationGoesToWeChatFriendsOrMoments() {
        TestBackend.signIn();
        WeChatApp.install();
        String url = Request.getIntence().getInviteUrl().blockingFirst().getInvite_url();
        Activity home = mineTab().get();
        // These arrays are parallel: the friends button pairs with WXSceneSession, and the moments
        // button with WXSceneTimeline.
        int[] buttons = {R.id.mine_wx_lin, R.id.mine_pyq_lin};
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline};
        for (int i = 0; i < 2; i++) {
            click(home.findViewById(buttons[i]));
            // A one-element array lets the lambda store the intent it polls for, since a lambda
            // can only capture effectively final locals.
            Intent[] sent = new Intent[1];
            TestBackend.waitFor("the request to WeChat", () -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
            // Rebuilds the request from the intent's extras to read back the scene and the shared
            // webpage.
            SendMessageToWX.Req req = new SendMessageToWX.Req(sent[0].getExtras());
            assertEquals(scenes[i], req.scene);
            assertEquals(url, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        }
        click(home.findViewById(R.id.mine_qq_lin));
        assertEquals("开发中...", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    /** The hub's mine button: HomeActivity on the mine tab. */
    private static ActivityController<HomeActivity> mineTab() {
        // Starts from WelComeActivity and taps its mine button. HomeActivity is then built from
        // the intent that tap started, so whatever that intent carries selects the tab.
        Activity hub = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        click(hub.findViewById(R.id.wel_mine_im));
        ActivityController<HomeActivity> tab = Robolectric.buildActivity(HomeActivity.class, nextIntent(HomeActivity.class)).setup();
        // Runs work posted during setup, so views filled by posted tasks are ready before the
        // caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /** Whether the image view shows a loaded picture rather than the default head. */
    private static boolean showsPicture(Activity a, int id) {
        Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        // Drawables loaded from the same resource share a ConstantState, so an identical state
        // means the default head is still shown; a null drawable also counts as no picture.
        return d != null && d.getConstantState() != ContextCompat.getDrawable(a, R.drawable.img_default_head).getConstantState();
    }

    /**
     * Opens the profile by tapping the header row on the mine tab and builds UserInfoActivity from
     * the intent that tap started.
     */
    private static ActivityController<UserInfoActivity> profile() {
        Activity home = mineTab().get();
        click(home.findViewById(R.id.mine_userinfo_lin));
        Intent intent = nextIntent(UserInfoActivity.class);
        return Robolectric.buildActivity(UserInfoActivity.class, intent).setup();
    }

    /** Buys the membership and has the back office settle its WeChat payment. */
    private static void becomeMember() {
        String oid = Request.getIntence().getBuyVip().blockingFirst().getOid();
        Request.getIntence().getZhifu(oid, "", "2").blockingFirst();
        // The backend settles the order directly, so no payment screen is involved. The membership
        // goes to whichever token StorageHelper holds.
        TestBackend.get().markPaid(oid);
    }

    /** Taps a view once earlier taps have settled (ButterKnife ignores a tap until the main looper has run). */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns true only when a click listener handled the tap, so a view with no
        // listener fails the test here.
        assertTrue(view.performClick());
    }

    private static Intent nextIntent(Class<? extends Activity> type) {
        // Pops the next intent started from the application. Each call consumes one intent, so
        // queued navigations are checked in the order they happened.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        // Compares full class names, so a same-named activity in another package would fail.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T next(Class<T> type) {
        // Builds and runs the expected activity through setup from the popped intent, so its
        // extras reach the new screen.
        return Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    /**
     * Sets the text with setText rather than key events, so text watchers see the change but no
     * keyboard input is simulated.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String lvt(Activity a, int id) {
        // A LineViewText holds its value in an inner content text view, which is what the profile
        // rows are compared by.
        return ((LineViewText) a.findViewById(id)).getContentTextView().getText().toString();
    }
}
