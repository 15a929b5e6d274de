/*
 * Drives phone-bill recharge, recharge records, coupons and VIP membership from the welcome hub.
 * The static helpers read started activities from the application's shadow, so a launch from any
 * screen is found. They tap and then let the main looper run, set a pay password and buy a
 * membership through the app's Request client, and type into the latest dialog. Each test signs in
 * first, sets up any server state through requests or the backend, then clicks through the screens
 * and waits on views filled from the backend.
 */
package com.sollevia.linkim;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.module.home.HomeActivity;
import com.sollevia.linkim.module.home.HomeRechargeJLActivity;
import com.sollevia.linkim.module.login.LoginActivity;
import com.sollevia.linkim.module.mine.MinePayTypeActivity;
import com.sollevia.linkim.module.mine.MineVipIntrouceActivity;
import com.sollevia.linkim.module.mine.MineYHQActivity;
import com.sollevia.linkim.module.mine.SetPayPwdActivity;
import com.sollevia.linkim.module.mine.adpter.RechargeJiLuAdp;
import com.sollevia.linkim.utils.StorageHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone-bill recharge, its records, coupons and the VIP membership, from the hub. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /** Starts the activity the last tap asked for, checking its class. */
    static <T extends Activity> T next(Class<T> expected) {
        // Reads from the application rather than one activity, so it catches launches from the
        // hub, home or any other screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails with a message naming the class that was expected, instead of a bare null intent.
        assertTrue("nothing started, expected " + expected.getSimpleName(), intent != null);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The hub's tab button id opens HomeActivity on that tab. */
    static HomeActivity home(int hubButton) {
        // A new hub each call; only the tab button click matters here.
        Activity hub = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        hub.findViewById(hubButton).performClick();
        return next(HomeActivity.class);
    }

    /** Taps a view and lets the main looper run (ButterKnife ignores a second tap until it has). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Sets the pay password 123456 through the app's request and keeps the flag as SetPayPwdActivity does. */
    static void payPassword(String phone) {
        Request.getIntence().getSms(phone).blockingFirst();
        // Reads back the code the backend recorded for the getSms call above, so the order of
        // these calls matters.
        Request.getIntence().changedPayPwd("123456", "123456", TestBackend.get().lastSmsCode(phone)).blockingFirst();
        StorageHelper.setPayPwd(true);
    }

    /** Buys the membership with the balance through the app's requests. */
    static void becomeVip(String phone) {
        payPassword(phone);
        // Exactly the 199.00 membership price that the VIP test checks on screen.
        TestBackend.get().creditBalance(phone, "199.00");
        // getBuyVip creates the membership order, and its oid is paid at once with the password
        // set just before.
        Request.getIntence().getZhifu(Request.getIntence().getBuyVip().blockingFirst().getOid(), "123456").blockingFirst();
    }

    /** Types a password into the latest dialog's PasswordText. */
    static void typePassword(String password) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit)).setText(password);
        // Lets the dialog react to the typed text before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean started() {
        // Peeks without consuming, so a later next() still gets the same intent.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void rechargeByTileOrTypedAmountOpensPaymentWithoutBalance() {
        String phone = TestBackend.signIn(null);
        HomeActivity home = home(R.id.wel_recharge_im);
        // tip_1 exists once the recharge tab's view has been inflated.
        TestBackend.waitFor("the recharge tab", () -> home.findViewById(R.id.tip_1) != null);
        // The texts a user without a membership sees.
        assertEquals("申请成为会员", text(home, R.id.tip_1));
        assertEquals("8.8折", text(home, R.id.recharge_zhekou_tv));

        // The phone is checked before the amount, so the first tap with both fields empty reports
        // the missing phone.
        click(home, R.id.confirm_id);
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        ((EditText) home.findViewById(R.id.recharge_phone_edt)).setText(phone);
        click(home, R.id.confirm_id);
        assertEquals("请选择/输入金额", ShadowToast.getTextOfLatestToast());

        ((EditText) home.findViewById(R.id.recharge_jine_edt)).setText("100");
        // A typed amount passes the checks and opens the pay screen.
        click(home, R.id.confirm_id);
        TestBackend.waitFor("the pay screen", RechargeTest::started);
        MinePayTypeActivity pay = next(MinePayTypeActivity.class);
        assertEquals("100", text(pay, R.id.zhifu_jine));
        // The yuee_lin row is GONE here but VISIBLE in the coupon test, where the user has a
        // membership.
        assertEquals(View.GONE, pay.findViewById(R.id.yuee_lin).getVisibility());
        // The order that the backend recorded for this phone has a number starting with HF.
        assertTrue(TestBackend.get().lastOrderNo(phone).startsWith("HF"));

        RecyclerView tiles = home.findViewById(R.id.recharge_recy);
        TestBackend.waitFor("the tiles", () -> tiles.getChildCount() > 0);
        // The first tile asks for 50.
        click(tiles.getChildAt(0));
        TestBackend.waitFor("the pay screen", RechargeTest::started);
        assertEquals("50", text(next(MinePayTypeActivity.class), R.id.zhifu_jine));

        // With the token gone, the same tap opens the login screen instead of paying.
        StorageHelper.clearToken();
        click(home, R.id.confirm_id);
        next(LoginActivity.class);
    }

    @Test
    public void recordsNewestFirstRefreshAndMorePages() {
        String phone = TestBackend.signIn(null);
        for (int i = 0; i < 11; i++) {
            // Eleven recharges: ten of 50 and, last and newest, one of 300.
            Request.getIntence().getRechargePhone(phone, i == 10 ? "300" : "50", 0).blockingFirst();
        }
        HomeActivity home = home(R.id.wel_recharge_im);
        click(home, R.id.recharge_jilu_tv);
        HomeRechargeJLActivity records = next(HomeRechargeJLActivity.class);
        RecyclerView list = records.findViewById(R.id.recy);
        TestBackend.waitFor("the first page", () -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        // Newest first, so the 300 recharge heads the list.
        assertEquals("充值话费300.00", ((TextView) list.getChildAt(0).findViewById(R.id.item_money)).getText().toString());
        assertEquals(phone, ((TextView) list.getChildAt(0).findViewById(R.id.item_phone)).getText().toString());

        // Scrolling far past the end reaches the list's bottom, which loads the next page.
        list.scrollBy(0, 100000); // to the list's end: load more
        // A first page of 10 plus the one record left over makes 11.
        TestBackend.waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);
        Request.getIntence().getRechargePhone(phone, "500", 0).blockingFirst();
        ((SmartRefreshLayout) records.findViewById(R.id.refresh)).autoRefresh();
        // A refresh goes back to a first page of 10, now headed by the newer 500.
        TestBackend.waitFor("the refreshed first page", () -> list.getAdapter().getItemCount() == 10
                && ((RechargeJiLuAdp) list.getAdapter()).getAllData().get(0).getPay_money().equals("500.00"));
    }

    @Test
    public void couponRechargeFromTheUnusedTab() {
        String phone = TestBackend.signIn(null);
        // After the membership purchase, the unused tab shows one coupon row with a count of 2.
        becomeVip(phone);
        HomeActivity home = home(R.id.wel_mine_im);
        click(home, R.id.yhq_lin);
        MineYHQActivity coupons = next(MineYHQActivity.class);
        ViewPager pager = coupons.findViewById(R.id.viewpager);
        TestBackend.waitFor("both tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        RecyclerView unused = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(0).getView().findViewById(R.id.yhq_recy);
        TestBackend.waitFor("the unused coupons", () -> unused.getChildCount() == 1);
        assertEquals("2", ((TextView) unused.getChildAt(0).findViewById(R.id.item_yhq_num_tv)).getText().toString());

        click(unused.getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv100));
        // 100 is picked and the dialog closed without submitting, to show the choice does not
        // carry over.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.close_im));
        click(unused.getChildAt(0));   // the next dialog starts on its highlighted 50
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phone_edt)).setText(phone);
        click(dialog.findViewById(R.id.dialog_submit_tv));
        TestBackend.waitFor("the pay screen", RechargeTest::started);
        MinePayTypeActivity pay = next(MinePayTypeActivity.class);
        // 47.50 is 50 × 0.95, and 95 is the rate the VIP test shows for this membership.
        assertEquals("47.50", text(pay, R.id.zhifu_jine));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.yuee_lin).getVisibility());
        // The exact amount due, so the balance payment can go through.
        TestBackend.get().creditBalance(phone, "47.50");
        click(pay, R.id.crash_yue_check);
        click(pay, R.id.order_submit_tv);
        typePassword("123456");
        TestBackend.waitFor("the payment", pay::isFinishing);

        click(home, R.id.yhq_lin);
        ActivityController<MineYHQActivity> again = Robolectric.buildActivity(MineYHQActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ViewPager pager2 = again.get().findViewById(R.id.viewpager);
        // Two pager children means both coupon pages are attached.
        TestBackend.waitFor("both tabs", () -> pager2.getAdapter() != null && pager2.getChildCount() == 2);
        pager2.setCurrentItem(1);
        RecyclerView used = ((FragmentPagerItemAdapter) pager2.getAdapter()).getPage(1).getView().findViewById(R.id.yhq_recy);
        TestBackend.waitFor("the used coupons", () -> used.getChildCount() == 1);
        // One coupon has been used, so the used tab shows a count of 1.
        assertEquals("1", ((TextView) used.getChildAt(0).findViewById(R.id.item_yhq_num_tv)).getText().toString());
        Object first = pager2.getAdapter();
        // Pause and resume reload the counts, which replaces the adapter; the check below shows
        // the pager stays on tab 1.
        again.pause().resume();   // coming back reloads the counts on the same tab
        TestBackend.waitFor("the reload", () -> pager2.getAdapter() != first);
        assertEquals(1, pager2.getCurrentItem());
    }

    @Test
    public void vipBoughtWithBalanceGivesRankAndMemberDiscount() {
        String phone = TestBackend.signIn(null);
        HomeActivity home = home(R.id.wel_recharge_im);
        click(home, R.id.center_layout);
        MineVipIntrouceActivity vip = next(MineVipIntrouceActivity.class);
        RecyclerView levels = vip.findViewById(R.id.recy);
        // The backend sends three membership levels.
        TestBackend.waitFor("the levels", () -> levels.getAdapter().getItemCount() == 3);
        assertEquals("199.00/年", text(vip, R.id.vip_introduce_price_tv));
        click(vip, R.id.vip_introduce_kaitong_tv);
        // Without a pay password, the buy button leads to SetPayPwdActivity.
        assertEquals(SetPayPwdActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        payPassword(phone);
        TestBackend.get().creditBalance(phone, "199.00");
        click(vip, R.id.vip_introduce_kaitong_tv);
        // The tag is looked up exactly as the app spells it.
        DialogFragment sheet = (DialogFragment) vip.getSupportFragmentManager().findFragmentByTag("paydailog");
        click(sheet.getDialog().findViewById(R.id.dialog_submit_tv));
        TestBackend.waitFor("the pay screen", RechargeTest::started);
        MinePayTypeActivity pay = next(MinePayTypeActivity.class);
        // The membership price, paid in full from the balance credited above.
        assertEquals("199.00", text(pay, R.id.zhifu_jine));
        click(pay, R.id.crash_yue_check);
        click(pay, R.id.order_submit_tv);
        typePassword("123456");
        TestBackend.waitFor("the payment", pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        click(home, R.id.home_mine_rel);
        // The mine tab shows the new rank once the profile has been fetched again.
        TestBackend.waitFor("the rank", () -> "银卡会员".equals(text(home, R.id.mine_user_rank_tv)));
        click(home, R.id.home_recharge_rel);
        assertEquals("会员等级：", text(home, R.id.tip_1));
        assertEquals("银卡会员", text(home, R.id.recharge_status_tv));
        // The discount text has changed from 8.8折 to 95 for the new member.
        assertEquals("95", text(home, R.id.recharge_zhekou_tv));
        // The signed-in phone is prefilled in the recharge field.
        assertEquals(phone, text(home, R.id.recharge_phone_edt));
    }
}
