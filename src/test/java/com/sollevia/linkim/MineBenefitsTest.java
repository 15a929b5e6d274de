/*
 * Exercises the mine tab's money and people screens against TestBackend. It covers earnings totals
 * and detail rows, withdrawals by three payout methods with the pay password and their history,
 * and both team screens. It also covers the invitation code with its QR image, gallery save and
 * share, and the my-bargains list with its countdown, invite, buy and goods links. team() builds a
 * fixed referral tree through invite codes and leaves A signed in. Screens are reached by clicking
 * in HomeActivity and taking the next started activity with RechargeTest's helpers. The last two
 * tests drive KanjiaListAdpter, TeamAdpter and ShowTiemTextView directly with hand-built data.
 */
package com.sollevia.linkim;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResBuyResults;
import com.sollevia.linkim.module.home.HomeActivity;
import com.sollevia.linkim.module.home.HomeGoodsDetailActivity;
import com.sollevia.linkim.module.home.HomeSubmitOrderActivity;
import com.sollevia.linkim.module.mine.MineCrashActivity;
import com.sollevia.linkim.module.mine.MineCrashHisActivity;
import com.sollevia.linkim.module.mine.MineInvitationActivity;
import com.sollevia.linkim.module.mine.MineKanjiaListActivity;
import com.sollevia.linkim.module.mine.MineShouyiActivity;
import com.sollevia.linkim.module.mine.MineShouyiDetailActivity;
import com.sollevia.linkim.module.mine.MineTeam1Activity;
import com.sollevia.linkim.module.mine.MineTeamActivity;
import com.sollevia.linkim.module.mine.adpter.KanjiaListAdpter;
import com.sollevia.linkim.module.mine.adpter.TeamAdpter;
import com.sollevia.linkim.module.mine.entity.KanjiaListEntity;
import com.sollevia.linkim.module.mine.entity.TeamEntity;
import com.sollevia.linkim.utils.StorageHelper;
import com.sollevia.linkim.weight.ShowTiemTextView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import static com.sollevia.linkim.RechargeTest.click;
import static com.sollevia.linkim.RechargeTest.home;
import static com.sollevia.linkim.RechargeTest.next;
import static com.sollevia.linkim.RechargeTest.text;
import static com.sollevia.linkim.RechargeTest.typePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Earnings, withdrawals, the team, the invitation and my bargains, from the hub's mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineBenefitsTest {

    /** A (member) invited B (member) and C; B invited D. Signed in as A at the end; answers their phones. */
    static String[] team() {
        // A signs up with no invite code. Each signIn returns the account string that the later
        // tests log in with and build nicknames from.
        String a = TestBackend.signIn(null);
        RechargeTest.becomeVip(a);
        // getUserInfo reads the account signed in at that moment, so B is created with A's invite
        // code.
        String b = TestBackend.signIn(Request.getIntence().getUserInfo().blockingFirst().getInvite_code());
        RechargeTest.becomeVip(b);
        // B is now signed in, so D is created with B's code and becomes A's indirect invitee.
        String d = TestBackend.signIn(Request.getIntence().getUserInfo().blockingFirst().getInvite_code());
        // A must be signed in again before C is created, so that C gets A's code and not D's.
        TestBackend.login(a);
        String c = TestBackend.signIn(Request.getIntence().getUserInfo().blockingFirst().getInvite_code());
        // Signing up C switched the session to C, so A is restored, as the tests expect.
        TestBackend.login(a);
        return new String[]{a, b, c, d};
    }

    /**
     * position counts laid-out child views, so it matches the item index only while all rows fit
     * on the screen, as they do in these short lists.
     */
    static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** Fills a withdrawal dialog's name, account (and phone) fields and submits it. */
    static void fill(Dialog dialog, String... values) {
        // The values fill the fields in this order: two values for the Alipay dialog, three with
        // the phone for the bank dialog.
        int[] ids = {R.id.dialog_account_name_edt, R.id.dialog_account_edt, R.id.dialog_phone_edt};
        for (int i = 0; i < values.length; i++) {
            ((EditText) dialog.findViewById(ids[i])).setText(values[i]);
        }
        click(dialog.findViewById(R.id.dialog_submit_tv));
    }

    /** The web page the last share sent to the WeChat app. */
    static String sharedUrl() {
        // getNextStartedActivity takes intents in the order they were started, so this must be
        // called right after the share tap.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // Rebuilds the SDK request from the intent extras and returns the URL of its webpage
        // object.
        return ((WXWebpageObject) new SendMessageToWX.Req(sent.getExtras()).message.mediaObject).webpageUrl;
    }

    @Test
    public void earningsShowTotalsAndIncomeAndSpending() {
        team();
        HomeActivity home = home(R.id.wel_mine_im);
        // Waits until the mine tab shows A's 20.00 in earnings; the earnings screen then shows the
        // same amount as both total and withdrawable.
        TestBackend.waitFor("the profile", () -> "20.00".equals(text(home, R.id.mine_total_shouyi_tv)));
        click(home, R.id.shouyi_lin);
        MineShouyiActivity earnings = next(MineShouyiActivity.class);
        assertEquals("20.00", text(earnings, R.id.shouyi_total_price_tv));
        assertEquals("20.00", text(earnings, R.id.shouyi_can_crash_price_tv));
        click(earnings, R.id.shouyi_mingxi_lin);
        MineShouyiDetailActivity detail = next(MineShouyiDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.shouyi_detail_recy);
        // Rows are newest first: the direct member reward of +20.00, then -199.00 and +199.00.
        TestBackend.waitFor("the detail", () -> rows.getChildCount() == 3);
        assertTrue(row(rows, 0, R.id.item_shouyi_detail_content_tv).startsWith("直推会员奖励"));
        assertEquals("+20.00", row(rows, 0, R.id.item_shouyi_detail_price_tv));
        assertEquals("-199.00", row(rows, 1, R.id.item_shouyi_detail_price_tv));
        assertEquals("+199.00", row(rows, 2, R.id.item_shouyi_detail_price_tv));
    }

    @Test
    public void withdrawToAlipayBankAndWeChatThenHistory() throws Exception {
        String phone = TestBackend.signIn(null);
        // The account needs a pay password before withdrawing, and the backend credits 100.00 to
        // it directly.
        RechargeTest.payPassword(phone);
        TestBackend.get().creditBalance(phone, "100.00");
        HomeActivity home = home(R.id.wel_mine_im);
        // The withdraw screen reads the balance from StorageHelper, so the test waits until the
        // profile load has stored it.
        TestBackend.waitFor("the profile", () -> "100.00".equals(StorageHelper.getYuePrice()));
        click(home, R.id.shouyi_lin);
        click(next(MineShouyiActivity.class), R.id.shouyi_apply_crash_tv);
        MineCrashActivity crash = next(MineCrashActivity.class);
        assertEquals("100.00", text(crash, R.id.crash_can_crash_price_tv));
        TestBackend.waitFor("the fee", () -> "将收取1%手续费".equals(text(crash, R.id.shouxuefei_tv)));
        // Validation runs in order: with no amount, the toast asks for the amount; with 10 typed
        // but no method chosen, it asks for a payout method.
        click(crash, R.id.crash_submit_tv);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) crash.findViewById(R.id.crash_input_edt)).setText("10");
        click(crash, R.id.crash_submit_tv);
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());

        click(crash, R.id.crash_zfb_check);
        // Each attempt reopens and refills the account dialog. The wrong password gives an error
        // toast, and the right one gives the submitted toast.
        String[][] attempts = {{"111111", "支付密码错误"}, {"123456", "提现申请已提交"}};
        for (String[] attempt : attempts) {
            click(crash, R.id.crash_submit_tv);
            fill(ShadowDialog.getLatestDialog(), "张三", "zhangsan@example.com");
            // The toast is reset so that the wait sees only a toast raised by this attempt.
            ShadowToast.reset();
            typePassword(attempt[0]);
            TestBackend.waitFor(attempt[1], () -> attempt[1].equals(ShadowToast.getTextOfLatestToast()));
        }

        click(crash, R.id.crash_bank_check);
        click(crash, R.id.crash_submit_tv);
        // The bank option takes a third field, the phone, which is why fill gets three values
        // here.
        fill(ShadowDialog.getLatestDialog(), "张三", "6222020000000000", phone);
        ShadowToast.reset();
        typePassword("123456");
        TestBackend.waitFor("the bank withdrawal", () -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));

        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted before the payee picture is picked.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        File qr = new File(app.getCacheDir(), "payee.png");
        try (FileOutputStream out = new FileOutputStream(qr)) {
            // Writes an 8 × 8 PNG to the cache as the payee QR picture that the picker will hand
            // back.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(crash, R.id.crash_wx_check);
        click(crash, R.id.crash_submit_tv);
        // Submitting the first dialog opens the picture dialog, and submitting that with no
        // picture is refused with a toast.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit_tv));
        Dialog picture = ShadowDialog.getLatestDialog();
        click(picture.findViewById(R.id.dialog_submit_tv));
        assertEquals("请先上传微信收款码", ShadowToast.getTextOfLatestToast());
        click(picture.findViewById(R.id.add_pic_img));
        // The picker intent started for a result is answered with the PNG's file Uri, which starts
        // an upload behind a loading dialog.
        Intent picker = shadowOf(crash).getNextStartedActivityForResult().intent;
        shadowOf(crash).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qr)));
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog is read before the upload ends, and the test waits until it closes
        // before submitting again.
        TestBackend.waitFor("the upload", () -> !loading.isShowing());
        click(picture.findViewById(R.id.dialog_submit_tv));
        ShadowToast.reset();
        typePassword("123456");
        TestBackend.waitFor("the WeChat withdrawal", () -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // The backend stores the uploaded WeChat picture under an /uploads/ path.
        assertTrue(Request.getIntence().getWxPic().blockingFirst().getWx_number().contains("/uploads/"));

        TestBackend.get().settleWithdrawal(phone, true);
        click(crash, R.id.act_title_main_right);
        MineCrashHisActivity history = next(MineCrashHisActivity.class);
        RecyclerView rows = history.findViewById(R.id.crash_recy);
        // Three rows, one per method: the refused-password attempt left no record.
        TestBackend.waitFor("the history", () -> rows.getChildCount() == 3);
        // Rows are newest first. After settleWithdrawal, only the Alipay row, made first and
        // listed last, reads as successful, and each row shows the 10.00 typed once at the start.
        String[][] expected = {{"提现到微信", "提现中"}, {"提现到银行卡", "提现中"}, {"提现到支付宝", "提现成功"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], row(rows, i, R.id.item_shouyi_detail_content_tv));
            assertEquals(expected[i][1], row(rows, i, R.id.item_shouyi_detail_state_tv));
            assertEquals("10.00", row(rows, i, R.id.item_shouyi_detail_price_tv));
        }
    }

    @Test
    public void bothTeamScreensShowCountsMembersAndFold() {
        String[] t = team();
        // Nicknames are "用户" followed by the account string from index 7 onward, and they are
        // compared with the member rows below.
        String nickB = "用户" + t[1].substring(7), nickC = "用户" + t[2].substring(7), nickD = "用户" + t[3].substring(7);
        HomeActivity home = home(R.id.wel_mine_im);
        click(home, R.id.mine_team_lin);
        MineTeam1Activity team = next(MineTeam1Activity.class);
        // A's team counts B, C and D, so 3 people. Direct invitees are B (a member) and C
        // (registered only), so 2, 1 and 1. The one indirect invitee, D, is not a member, so 1, 0
        // and 1.
        TestBackend.waitFor("the team", () -> "3人".equals(text(team, R.id.tv_total_people)));
        int[] ids = {R.id.tv_zhitui_people, R.id.tv_zhitui_vip_people, R.id.tv_zhitui_zhuce_people,
                R.id.tv_jiantui_people, R.id.tv_jiantui_vip_people, R.id.tv_jiantui_zhuce_people};
        String[] counts = {"2人", "1人", "1人", "1人", "0人", "1人"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(counts[i], text(team, ids[i]));
        }
        assertEquals("0.00元", text(team, R.id.tv_total_money));
        // Waits until the last of the three member lists has loaded before reading names from all
        // of them.
        TestBackend.waitFor("the members", () -> ((RecyclerView) team.findViewById(R.id.rv_jiantui_zhuce)).getChildCount() == 1);
        assertEquals(nickB, row(team.findViewById(R.id.rv_zhitui_vip), 0, R.id.item_team_name_tv));
        assertEquals(nickC, row(team.findViewById(R.id.rv_zhitui_zhuce), 0, R.id.item_team_name_tv));
        assertEquals(nickD, row(team.findViewById(R.id.rv_jiantui_zhuce), 0, R.id.item_team_name_tv));
        // Tapping the direct header hides its content, and a second tap shows it again.
        click(team, R.id.layout_zhitui);
        assertEquals(View.GONE, team.findViewById(R.id.layout_zhitui_content).getVisibility());
        click(team, R.id.layout_zhitui);
        assertEquals(View.VISIBLE, team.findViewById(R.id.layout_zhitui_content).getVisibility());

        click(home, R.id.haoyou_lin);
        MineTeamActivity old = next(MineTeamActivity.class);
        // The older screen loads on its own, so the wait covers both its total and its indirect
        // list.
        TestBackend.waitFor("the older team screen", () -> "3".equals(text(old, R.id.team_total_num))
                && ((RecyclerView) old.findViewById(R.id.jiantui_zhuce_recy)).getChildCount() == 1);
        assertEquals("1", text(old, R.id.team_zhitui_huiyuan_num));
        assertEquals("0", text(old, R.id.team_jiantui_huiyuan_num));
        assertEquals(nickB, row(old.findViewById(R.id.zhitui_huiyuan_recy), 0, R.id.item_team_name_tv));
        assertEquals(nickD, row(old.findViewById(R.id.jiantui_zhuce_recy), 0, R.id.item_team_name_tv));
        // Tapping the indirect header hides the second-level section on this screen.
        click(old, R.id.jiantui_lin);
        assertEquals(View.GONE, old.findViewById(R.id.jiantui_second_lin).getVisibility());
    }

    @Test
    public void invitationCodeQrSaveAndShare() throws Exception {
        TestBackend.signIn(null);
        HomeActivity home = home(R.id.wel_mine_im);
        TestBackend.waitFor("the invite code", () -> text(home, R.id.mine_yaoqima_tv).length() > 0);
        String code = text(home, R.id.mine_yaoqima_tv);
        click(home, R.id.mine_yaoqing_lin);
        MineInvitationActivity invitation = next(MineInvitationActivity.class);
        int[] boxes = {R.id.invitation_tv_1, R.id.invitation_tv_2, R.id.invitation_tv_3, R.id.invitation_tv_4,
                R.id.invitation_tv_5, R.id.invitation_tv_6};
        // Each character of the code goes into its own box, in order; there are six boxes.
        for (int i = 0; i < code.length(); i++) {
            assertEquals(String.valueOf(code.charAt(i)), text(invitation, boxes[i]));
        }
        ImageView qr = invitation.findViewById(R.id.invitation_code_im);
        TestBackend.waitFor("the QR code", () -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The QR bitmap is decoded with ZXing. The PURE_BARCODE hint fits an image that holds only
        // the code, and the decoded link must be the backend's invite URL with this code.
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals(TestBackend.get().rootUrl() + "invite?code=" + code, url);

        ShadowToast.reset();
        qr.performLongClick();   // storage refused: nothing is saved
        // Idling the main looper runs any posted work, so a missing toast really means nothing was
        // saved.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // The shadow content resolver gives the next inserted row id 1 and writes that row's image
        // into the gallery stream, so the saved bytes can be counted.
        shadowOf(invitation.getContentResolver()).setNextDatabaseIdForInserts(1);
        shadowOf(invitation.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        qr.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存成功:"));
        assertTrue(gallery.size() > 0);

        WeChatApp.install();
        click(invitation, R.id.invitation_share);
        // The sheet is found through the activity's fragment manager here, while on the bargain
        // list it is found through the fragment's child manager.
        DialogFragment sheet = (DialogFragment) invitation.getSupportFragmentManager().findFragmentByTag("sharedialog");
        click(sheet.getDialog().findViewById(R.id.dialog_share_wx));
        assertEquals(url, sharedUrl());
    }

    @Test
    public void myBargainsCountDownBuyInviteAndOpenGoods() throws Exception {
        TestBackend.signIn(null);
        // Starts a bargain on goods 3 with spec 31 for the signed-in user. The countdown check
        // below expects it to end 24 hours after this moment.
        int bargain = Request.getIntence().getFaqikanjia(3, 31).blockingFirst().getBargain_id();
        long end = System.currentTimeMillis() + 24 * 3600_000L;
        HomeActivity home = home(R.id.wel_mine_im);
        click(home, R.id.mine_kanjia_lin);
        MineKanjiaListActivity bargains = next(MineKanjiaListActivity.class);
        ViewPager pager = bargains.findViewById(R.id.viewpager);
        TestBackend.waitFor("the tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        Fragment all = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(0);
        RecyclerView list = all.getView().findViewById(R.id.recy);
        TestBackend.waitFor("my bargain", () -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("保温杯", ((TextView) row.findViewById(R.id.item_order_title_tv)).getText().toString());
        TextView countdown = row.findViewById(R.id.item_kanjia_lasttime_tv);
        // The text is split on the hour, minute and second marks. For example, 23, 59 and 58 give
        // ((23 × 60 + 59) × 60 + 58) × 1000 = 86398000 ms, which must lie within 5 s of the
        // expected time left.
        String[] hms = countdown.getText().toString().split("小时|分|秒");
        long left = ((Long.parseLong(hms[0]) * 60 + Long.parseLong(hms[1])) * 60 + Long.parseLong(hms[2])) * 1000;
        assertTrue(countdown.getText().toString(), Math.abs(end - System.currentTimeMillis() - left) < 5000);
        assertEquals(View.GONE, row.findViewById(R.id.jiehsu_lin).getVisibility());
        String before = countdown.getText().toString();
        // Sleeping past one second before the wait makes sure the changed text comes from a real
        // tick of the countdown.
        Thread.sleep(1100);
        TestBackend.waitFor("the countdown to run", () -> !before.equals(countdown.getText().toString()));

        WeChatApp.install();
        click(row.findViewById(R.id.item_kanjia_yaoqing));
        // The invite sheet is shown from the list fragment, so it is looked up in that fragment's
        // child manager.
        TestBackend.waitFor("the share sheet", () -> all.getChildFragmentManager().findFragmentByTag("sharedialog") != null);
        DialogFragment sheet = (DialogFragment) all.getChildFragmentManager().findFragmentByTag("sharedialog");
        assertEquals("邀请好友砍价", ((TextView) sheet.getDialog().findViewById(R.id.share_title)).getText().toString());
        click(sheet.getDialog().findViewById(R.id.dialog_share_wx));
        assertEquals(TestBackend.get().rootUrl() + "bargain?id=" + bargain, sharedUrl());

        click(row.findViewById(R.id.item_kanjia_buy));
        // Buying first loads the order data from the backend, so the test waits until an activity
        // start has been recorded.
        TestBackend.waitFor("the order confirmation", RechargeTest::started);
        Intent confirm = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeSubmitOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // The confirmation screen gets the ResBuyResults as the serializable "res" extra, and its
        // goods carry this bargain's id and spec 31.
        ResBuyResults.GoodsBean goods = ((ResBuyResults) confirm.getSerializableExtra("res")).getGoods().get(0);
        assertEquals(bargain, goods.getBargain_id());
        assertEquals(31, goods.getGoods_spec_id());

        // Tapping the row itself opens the detail for goods 3.
        click(row);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("id", -1));
    }

    /**
     * Builds a list item from its type, valid flag and end time; the end time is in seconds.
     */
    private static KanjiaListEntity bargain(int type, int invalid, long endSeconds) {
        KanjiaListEntity e = new KanjiaListEntity();
        e.setType(type);
        e.setInvalid(invalid);
        e.setLastime(endSeconds);
        return e;
    }

    /** Rows are rebound in place: nothing of the item shown before stays. */
    @Test
    public void reboundRowsKeepNothingOfTheEarlierItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        KanjiaListAdpter bargains = new KanjiaListAdpter(activity);
        list.setAdapter(bargains);
        activity.setContentView(list);
        // Seconds, because the bargain end times are given in seconds.
        long now = System.currentTimeMillis() / 1000;
        // Type 1 with a valid flag of 1 and an end one hour away shows a running bargain.
        bargains.setData(Collections.singletonList(bargain(1, 1, now + 3600)));
        TestBackend.waitFor("the running bargain", () -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        TextView countdown = row.findViewById(R.id.item_kanjia_lasttime_tv);
        // assertSame shows the same row view was rebound. Type 2 must hide the countdown block
        // left over from the running item.
        bargains.setData(Collections.singletonList(bargain(2, 1, now + 3600)));   // bought before its end
        TestBackend.waitFor("the bought bargain", () -> row.findViewById(R.id.last_time_lin).getVisibility() == View.GONE);
        assertSame(row, list.getChildAt(0));
        bargains.setData(Collections.singletonList(bargain(1, 1, now + 3600)));
        // Rebinding a running item must start the countdown again in the same view.
        TestBackend.waitFor("the countdown", () -> ((ShowTiemTextView) countdown).isRun());
        // An end 60 s in the past shows the ended marker. After 1.5 s of main-looper time, the
        // countdown reads 00:00:00.
        bargains.setData(Collections.singletonList(bargain(1, 1, now - 60)));      // ran out
        TestBackend.waitFor("the ended marker", () -> row.findViewById(R.id.jiehsu_lin).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("00:00:00", countdown.getText().toString());
        // With the valid flag at 0, the invalid marker is shown and the ended marker is hidden,
        // even though the end time has passed.
        bargains.setData(Collections.singletonList(bargain(1, 0, now - 60)));      // invalid
        TestBackend.waitFor("the invalid marker", () -> row.findViewById(R.id.item_invilid_buy).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row.findViewById(R.id.jiehsu_lin).getVisibility());

        // The same RecyclerView takes a TeamAdpter. A member with no avatar URL must clear the
        // picture loaded for the earlier member in the reused row.
        TeamAdpter team = new TeamAdpter(activity);
        list.setAdapter(team);
        TeamEntity member = new TeamEntity();
        member.setIconurl(TestBackend.get().rootUrl() + "images/head.png");
        team.setData(Collections.singletonList(member));
        TestBackend.waitFor("the avatar", () -> list.getChildCount() == 1
                && ((ImageView) list.getChildAt(0).findViewById(R.id.item_team_icon_im)).getDrawable() != null);
        ImageView avatar = list.getChildAt(0).findViewById(R.id.item_team_icon_im);
        team.setData(Collections.singletonList(new TeamEntity()));                   // no avatar
        TestBackend.waitFor("the member without avatar", () -> avatar.getDrawable() == null);
    }

    @Test
    public void bargainCountdownStopsAtTheBargainsEnd() {
        ShowTiemTextView countdown = new ShowTiemTextView(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(countdown);
        // The end is given in milliseconds, two seconds ahead, and beginRun starts the ticking.
        countdown.setTime(System.currentTimeMillis() + 2000);
        countdown.beginRun();
        // isRun turns false once the end is reached, and the text then stops at zero hours,
        // minutes and seconds.
        TestBackend.waitFor("the end of the countdown", () -> !countdown.isRun());
        assertEquals("00小时00分00秒", countdown.getText().toString());
    }
}
