/*
 * Robolectric tests that drive the address screens, the order confirmation and the pay screens,
 * and check each result on screen and through direct Request calls resolved with blockingFirst.
 * Each test signs in through TestBackend and seeds its state with the same Request calls the app
 * makes: pay password, balance and addresses. It then clicks views, reads toasts and follows
 * started intents to the next activity, using helpers shared with CartCheckoutTest. Steps that
 * need a server answer go through waitFor with a condition, while local UI changes are asserted
 * right after the main looper is idled.
 */
package com.sollevia.linkim;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResAddressDetail;
import com.sollevia.linkim.http.res.ResOrderListInfo;
import com.sollevia.linkim.module.home.HomeActivity;
import com.sollevia.linkim.module.home.HomeGoodsDetailActivity;
import com.sollevia.linkim.module.home.HomeSubmitOrderActivity;
import com.sollevia.linkim.module.mine.MineAddAddressActivity;
import com.sollevia.linkim.module.mine.MineAddressListActivity;
import com.sollevia.linkim.module.mine.MineOrderActivity;
import com.sollevia.linkim.module.mine.MinePayTypeActivity;
import com.sollevia.linkim.module.mine.adpter.AddressAdpter;
import com.sollevia.linkim.utils.StorageHelper;
import com.sollevia.linkim.weight.PasswordText;
import com.sollevia.linkim.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.sollevia.linkim.CartCheckoutTest.idle;
import static com.sollevia.linkim.CartCheckoutTest.open;
import static com.sollevia.linkim.CartCheckoutTest.row;
import static com.sollevia.linkim.CartCheckoutTest.rowText;
import static com.sollevia.linkim.CartCheckoutTest.started;
import static com.sollevia.linkim.CartCheckoutTest.text;
import static com.sollevia.linkim.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses, the order confirmation's address pick, and paying by balance, WeChat and Alipay. */
@RunWith(RobolectricTestRunner.class)
public class AddressPaymentTest {

    @Test
    public void addEditSetTheDefaultAndDeleteAddressesFromTheMineTab() {
        TestBackend.signIn();
        HomeActivity home = CartCheckoutTest.tab(3);
        CartCheckoutTest.click(home, R.id.mine_address_lin);
        // Built with a controller rather than open() so that fillForm and save can move it through
        // pause, stop, restart and resume, as leaving for the form and coming back would.
        ActivityController<MineAddressListActivity> list = Robolectric.buildActivity(MineAddressListActivity.class, started(home)).setup();
        RecyclerView rows = list.get().findViewById(R.id.address_recy);
        fillForm(list, R.id.address_add_tv, "张三", "13900000001", "上海市浦东新区", "世纪大道1号");
        fillForm(list, R.id.address_add_tv, "李四", "13900000002", "北京市朝阳区", "建国路2号");
        // The first address added is expected to become the default, so row 0 is ticked once both
        // rows show.
        waitFor("two addresses, the first the default", () -> "李四".equals(rowText(rows, 1, R.id.address_nick_name)));
        assertTrue(isDefault(rows, 0));

        // Stopped before the edit icon is tapped, so the form opens over a stopped list, as it
        // does in fillForm.
        list.pause().stop();
        row(rows, 1).findViewById(R.id.edit_im).performClick();
        MineAddAddressActivity form = open(MineAddAddressActivity.class, started(list.get()));
        waitFor("the address to edit", () -> "李四".equals(text(form, R.id.add_address_name_edt)));
        ((EditText) form.findViewById(R.id.add_address_detail_edt)).setText("建国路8号");
        save(list, form, "修改成功");
        waitFor("the edit", () -> "建国路8号".equals(rowText(rows, 1, R.id.address_address_tv)));

        // Holding the first row's data object lets the wait below tell a reloaded list, whose
        // element is a new object, from one where only a checkbox flipped.
        Object shown = ((AddressAdpter) rows.getAdapter()).getAllData().get(0);
        row(rows, 1).findViewById(R.id.check_default).performClick();
        waitFor("the new default, reloaded", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast())
                && ((AddressAdpter) rows.getAdapter()).getAllData().get(0) != shown && isDefault(rows, 1) && !isDefault(rows, 0));
        // The server's default is checked as well, not just the ticks on screen.
        assertEquals("李四", defaultAddress().getName());

        View first = row(rows, 0);
        // A 200-pixel swipe to the left should open the row fully: its content moves by minus the
        // width of the hidden item_sidle menu, within half a pixel.
        swipeLeft(rows, first);
        assertEquals(-first.findViewById(R.id.item_sidle).getWidth(), first.findViewById(R.id.slide_itemView).getTranslationX(), 0.5f);
        first.findViewById(R.id.content_agree).performClick();
        waitFor("the delete", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rows.getAdapter().getItemCount() == 1);
        // Read back from the server: only the second address, now the default, remains.
        List<ResAddressDetail> left = Request.getIntence().getAddressDetailList().blockingFirst();
        assertEquals(1, left.size());
        assertEquals("李四", left.get(0).getName());
    }

    @Test
    public void pickAnAddressAtTheConfirmationThenPayFromTheBalanceWithAMessage() {
        String phone = TestBackend.signIn();
        // Balance payment needs a pay password. With 100.00 credited and one piece of goods 3
        // costing 59.00 plus 8.00 freight, 33.00 should remain.
        setPayPassword(phone);
        TestBackend.get().creditBalance(phone, "100.00");
        // With no address yet, the confirmation shows the add-address prompt and submit is
        // refused. The empty order list shows that no order reached the server.
        HomeSubmitOrderActivity none = confirmation(3);
        waitFor("the address prompt", () -> none.findViewById(R.id.new_address).getVisibility() == View.VISIBLE);
        CartCheckoutTest.click(none, R.id.crash_yue_check);
        CartCheckoutTest.click(none, R.id.order_submit_tv);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(Request.getIntence().getOrderListInfo(0, 1).blockingFirst().isEmpty());
        address("张三", "上海市浦东新区", "世纪大道1号");
        address("李四", "北京市朝阳区", "建国路2号");
        // A fresh confirmation loads the default address, which is the first one added.
        HomeSubmitOrderActivity order = confirmation(3);
        waitFor("the default address", () -> "张三".equals(text(order, R.id.order_detail_dfk_name_tv)));

        CartCheckoutTest.click(order, R.id.order_submit_address_rel);
        // The list is opened for a result, and tapping a row's slide_lin finishes it with that
        // address. The two activities are built separately, so receiveResult hands the result back
        // to the confirmation by hand.
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        MineAddressListActivity list = open(MineAddressListActivity.class, pick.intent);
        RecyclerView rows = list.findViewById(R.id.address_recy);
        waitFor("the addresses", () -> "李四".equals(rowText(rows, 1, R.id.address_nick_name)));
        row(rows, 1).findViewById(R.id.slide_lin).performClick();
        assertTrue(list.isFinishing());
        shadowOf(order).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("李四", text(order, R.id.order_detail_dfk_name_tv));
        assertEquals("建国路2号", text(order, R.id.order_detail_dfk_address_tv));

        ((EditText) order.findViewById(R.id.submit_order_content_edt)).setText("工作日送达");
        // Balance is ticked before submit, and submit then shows the password dialog that
        // enterPayPassword fills.
        CartCheckoutTest.click(order, R.id.crash_yue_check);
        CartCheckoutTest.click(order, R.id.order_submit_tv);
        enterPayPassword("123456");
        waitFor("the payment", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // The confirmation moves on to the order list once payment is answered.
        assertEquals(MineOrderActivity.class.getName(), started(order).getComponent().getClassName());
        ResOrderListInfo paid = lastOrder();
        assertEquals(1, paid.getStatus());
        assertEquals("李四", paid.getUser_name());
        // The stored address is the area and the detail joined with no separator.
        assertEquals("北京市朝阳区建国路2号", paid.getUser_address());
        // 100.00 − (59.00 + 8.00) = 33.00.
        assertEquals("33.00", Request.getIntence().getUserInfo().blockingFirst().getMoney());
    }

    /** The stand-in refuses a wrong pay password and a balance below the amount; the order stays unpaid. */
    @Test
    public void aWrongPayPasswordOrTooSmallABalanceShowsTheStandInsMessage() {
        String phone = TestBackend.signIn();
        setPayPassword(phone);
        TestBackend.get().creditBalance(phone, "50.00");
        address("张三", "上海市浦东新区", "世纪大道1号");
        HomeSubmitOrderActivity order = confirmation(3);
        waitFor("the default address", () -> "张三".equals(text(order, R.id.order_detail_dfk_name_tv)));
        CartCheckoutTest.click(order, R.id.crash_yue_check);
        CartCheckoutTest.click(order, R.id.order_submit_tv);
        // A wrong password is refused, yet the order was already created. The confirmation still
        // moves to the order list and the newest order keeps status 0.
        enterPayPassword("654321");
        waitFor("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MineOrderActivity.class.getName(), started(order).getComponent().getClassName());

        ResOrderListInfo unpaid = lastOrder();
        assertEquals(0, unpaid.getStatus());
        // The same order is paid again from MinePayTypeActivity with the right password. The
        // balance of 50.00 is less than the 67.00 due, so payment is refused, the pay screen stays
        // open and the balance is unchanged.
        MinePayTypeActivity.start(order, unpaid.getOid(), unpaid.getPay_money());
        MinePayTypeActivity pay = open(MinePayTypeActivity.class, started(order));
        CartCheckoutTest.click(pay, R.id.crash_yue_check);
        CartCheckoutTest.click(pay, R.id.order_submit_tv);
        enterPayPassword("123456");
        waitFor("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(0, lastOrder().getStatus());
        assertEquals("50.00", Request.getIntence().getUserInfo().blockingFirst().getMoney());
    }

    @Test
    public void weChatGetsThePayReqAndItsAnswerComesBackThroughWXPayEntryActivity() {
        String phone = TestBackend.signIn();
        address("张三", "上海市浦东新区", "世纪大道1号");
        // The WeChat choice starts an activity in the com.tencent.mm package, so WeChatApp is
        // installed before submit.
        WeChatApp.install();
        HomeSubmitOrderActivity order = confirmation(4);
        waitFor("the default address", () -> "张三".equals(text(order, R.id.order_detail_dfk_name_tv)));
        CartCheckoutTest.click(order, R.id.crash_wx_check);
        CartCheckoutTest.click(order, R.id.order_submit_tv);

        Intent toWeChat = started(order);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        PayReq req = new PayReq();
        // The PayReq is rebuilt from the intent extras. Its prepayId is "wx" followed by the order
        // number the backend issued.
        req.fromBundle(toWeChat.getExtras());
        String oid = TestBackend.get().lastOrderNo(phone);
        assertEquals("wx" + oid, req.prepayId);

        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_OK;
        resp.prepayId = req.prepayId;
        // The WeChat reply is played back by opening WXPayEntryActivity with an ERR_OK response
        // for the same prepayId.
        open(WXPayEntryActivity.class, WeChatApp.answer(resp, ".wxapi.WXPayEntryActivity"));
        waitFor("the answer", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // started takes intents in order, so this second call gets the one after the WeChat
        // hand-off.
        assertEquals(MineOrderActivity.class.getName(), started(order).getComponent().getClassName());
        // One second of looper time is run before checking that the confirmation has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(order.isFinishing());
    }

    @Test
    public void alipayAnswersUnpaidAndTheScreenSaysSo() {
        TestBackend.signIn();
        address("张三", "上海市浦东新区", "世纪大道1号");
        HomeSubmitOrderActivity order = confirmation(4);
        waitFor("the default address", () -> "张三".equals(text(order, R.id.order_detail_dfk_name_tv)));
        CartCheckoutTest.click(order, R.id.crash_zfb_check);
        CartCheckoutTest.click(order, R.id.order_submit_tv);
        // The Alipay path shows its cancel toast, still opens the order list, and leaves the order
        // at status 0.
        waitFor("Alipay's answer", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MineOrderActivity.class.getName(), started(order).getComponent().getClassName());
        assertEquals(0, lastOrder().getStatus());
    }

    // ------------------------------------------------------------------ helpers

    /** Sets the pay password as SetPayPwdActivity's request does, and keeps the flag the app keeps. */
    private static void setPayPassword(String phone) {
        // The SMS code must be requested before lastSmsCode can read it. The same code then
        // confirms the new password 123456, which the payment tests type in.
        Request.getIntence().getSms(phone).blockingFirst();
        Request.getIntence().changedPayPwd("123456", "123456", TestBackend.get().lastSmsCode(phone)).blockingFirst();
        // Sets the local flag the app keeps, not only the server-side password.
        StorageHelper.setPayPwd(true);
    }

    private static void address(String name, String area, String detail) {
        // Every address made this way shares one phone number; only the name, area and detail
        // vary.
        Request.getIntence().getAddAddress(name, "13900000009", area, detail).blockingFirst();
    }

    private static ResAddressDetail defaultAddress() {
        // The default address comes back as a JSON string, which fastjson maps onto
        // ResAddressDetail.
        String json = Request.getIntence().getDefaultAddress().blockingFirst();
        return com.alibaba.fastjson.JSON.parseObject(json, ResAddressDetail.class);
    }

    private static ResOrderListInfo lastOrder() {
        // The first element of the (0, 1) order query is taken as the newest order. It throws if
        // no order exists.
        return Request.getIntence().getOrderListInfo(0, 1).blockingFirst().get(0);
    }

    /** The order confirmation as buy-now on the goods detail opens it (the default spec, one piece). */
    private static HomeSubmitOrderActivity confirmation(int goods) {
        // The detail page's default spec and quantity of one are kept, so the confirmation holds a
        // single piece.
        HomeGoodsDetailActivity detail = CartCheckoutTest.detail(goods);
        CartCheckoutTest.click(detail, R.id.detail_goods_buy);
        return open(HomeSubmitOrderActivity.class, started(detail));
    }

    private static void enterPayPassword(String password) {
        // The pay dialog must already be open, which means submit has been clicked. Idling
        // afterwards runs whatever the full password sets off.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((PasswordText) dialog.findViewById(R.id.password)).getEditText().setText(password);
        idle();
    }

    /** Opens the add/edit form from the list (stopped meanwhile), fills it and saves. */
    private static void fillForm(ActivityController<MineAddressListActivity> list, int button, String name, String phone, String area, String detail) {
        // The list is stopped as it would be behind the form, and save restarts it.
        list.pause().stop();
        CartCheckoutTest.click(list.get(), button);
        MineAddAddressActivity form = open(MineAddAddressActivity.class, started(list.get()));
        ((EditText) form.findViewById(R.id.add_address_name_edt)).setText(name);
        ((EditText) form.findViewById(R.id.add_address_phone_edt)).setText(phone);
        ((EditText) form.findViewById(R.id.add_address_area_edt)).setText(area);
        ((EditText) form.findViewById(R.id.add_address_detail_edt)).setText(detail);
        save(list, form, "添加成功");
    }

    private static void save(ActivityController<MineAddressListActivity> list, Activity form, String answer) {
        CartCheckoutTest.click(form, R.id.add_address_submit_tv);
        // The wait needs both the expected toast and the form finishing, so a toast alone from a
        // refused save does not pass it.
        waitFor("the form to save", () -> answer.equals(ShadowToast.getTextOfLatestToast()) && form.isFinishing());
        // Returns the list to the foreground, as closing the form would, so the waits that follow
        // can see the saved rows.
        list.restart().resume();
    }

    private static boolean isDefault(RecyclerView rows, int position) {
        View row = row(rows, position);
        // A row with no bound view holder counts as not default.
        return row != null && ((android.widget.CheckBox) row.findViewById(R.id.check_default)).isChecked();
    }

    private static void swipeLeft(RecyclerView rows, View row) {
        // The gesture starts 20 pixels inside the right edge at the row's vertical middle, moves
        // 30 then 200 pixels left, and lifts there, with events 10 ms apart.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = rows.getWidth() - 20;
        long t = SystemClock.uptimeMillis();
        float[] xs = {x, x - 30, x - 200, x - 200};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], xs[i], y, 0);
            rows.dispatchTouchEvent(e);
            e.recycle();
        }
        // Half a second of looper time lets the slide settle before its translation is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
