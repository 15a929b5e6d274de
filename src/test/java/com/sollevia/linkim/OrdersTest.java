/*
 * Runs the order flows against a backend stub. setUp signs in, adds one address, sets a pay
 * password through an SMS code and credits the balance. The order helpers build on one another:
 * unpaid submits an order through the app's Request client, paid pays it, shipped has the stub
 * ship it and received confirms it, so each call yields one order in a later state. The screen
 * helpers open activities, find a pager page's list, rows and tab titles, fake a pull-down gesture
 * and tap with a short idle. Each test then clicks through screens and waits on list sizes, toasts
 * and finishing screens.
 */
package com.sollevia.linkim;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.req.ReOrderGoods;
import com.sollevia.linkim.http.req.ReqOrderSubmit;
import com.sollevia.linkim.http.res.ResBuyResults;
import com.sollevia.linkim.module.home.HomeActivity;
import com.sollevia.linkim.module.mine.MineOrderActivity;
import com.sollevia.linkim.module.mine.MineOrderDFHDDetailActivity;
import com.sollevia.linkim.module.mine.MineOrderDFKDDetailActivity;
import com.sollevia.linkim.module.mine.MineOrderDSHDetailActivity;
import com.sollevia.linkim.module.mine.MineOrderTKCGDetailActivity;
import com.sollevia.linkim.module.mine.MineOrderYWCDetailActivity;
import com.sollevia.linkim.module.mine.MinePayTypeActivity;
import com.sollevia.linkim.module.mine.MineTuiKuanActivity;
import com.sollevia.linkim.module.mine.OrderLogisticsSearchActivity;
import com.sollevia.linkim.weight.PasswordText;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders: the list by status, the detail screens, cancel, pay, logistics, confirm receipt, refund. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrdersTest {
    /**
     * Set in setUp and typed again by paid() and the pay dialog; all three must use the same
     * value.
     */
    private static final String PAY_PWD = "246810";
    private BackendStub backend;
    /**
     * The id of the one address setUp adds; every order from unpaid() is sent to it.
     */
    private int addressId;

    @Before
    public void setUp() {
        // Frames draw and view animations run as on a device, so pager scrolls and the pull-down spinner finish.
        ShadowView.setUseRealViewAnimations(true);
        // These are static switches, which is why tearDown turns them off again; otherwise they
        // would carry into other tests.
        ShadowView.setUseRealDrawTraversals(true);
        backend = TestBackend.get();
        // The signed-in phone, used below for the SMS code and the balance credit.
        String phone = TestBackend.signIn();
        Request r = Request.getIntence();
        r.getAddAddress("张三", "13900000000", "广东省深圳市", "南山区科技园1号").blockingFirst();
        // Only one address has been added, so get(0) is that address.
        addressId = r.getAddressDetailList().blockingFirst().get(0).getId();
        r.getSms(phone).blockingFirst();
        // Reads back the code the stub recorded for the getSms call just above, so that call must
        // come first.
        r.changedPayPwd(PAY_PWD, PAY_PWD, backend.lastSmsCode(phone)).blockingFirst();
        // 1000.00 covers every 67.00 balance payment a single test makes.
        backend.creditBalance(phone, "1000.00");
    }

    @After
    public void tearDown() {
        // Drains pending main-loop work while real drawing is still on, so late callbacks run in
        // the same mode as the test.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowView.setUseRealViewAnimations(false);
        ShadowView.setUseRealDrawTraversals(false);
    }

    // ------------------------------------------------------------------ orders, moved on by the back office

    /** An unpaid order of one 保温杯 (59.00 + 8.00 freight), confirmed and created; its order number. */
    private String unpaid() {
        // The confirmed goods are copied one by one into ReOrderGoods, keeping the id, the spec
        // and the confirmed cart count as num.
        ResBuyResults confirmed = Request.getIntence().getBuyRightNow(0, 3, 31, 1).blockingFirst();
        List<ReOrderGoods> goods = new ArrayList<>();
        for (ResBuyResults.GoodsBean g : confirmed.getGoods()) {
            ReOrderGoods o = new ReOrderGoods();
            o.setGoods_id(g.getGoods_id());
            o.setGoods_spec_id(g.getGoods_spec_id());
            o.setNum(g.getCart_num());
            goods.add(o);
        }
        ReqOrderSubmit submit = new ReqOrderSubmit();
        submit.setAddress_id(addressId);
        submit.setMsg("");
        submit.setGoods_list(goods);
        // The submit response's oid is the order number that the other helpers and the asserts
        // use.
        return Request.getIntence().getOrderSubmit(submit).blockingFirst().getOid();
    }

    private String paid() {
        String oid = unpaid();
        // Pays with the balance from setUp; openEachOrderDetail later expects the pay type 余额支付 on
        // such orders.
        Request.getIntence().getZhifu(oid, PAY_PWD).blockingFirst();
        return oid;
    }

    private String shipped() {
        String oid = paid();
        // Three tracking lines in this order; seeLogistics expects the screen to list them last to
        // first.
        backend.shipOrder(oid, "顺丰速运", "SF1001", Arrays.asList("已揽收", "运输中", "派送中"));
        return oid;
    }

    private String received() {
        String oid = shipped();
        // Confirms receipt through the app's request, which moves the order to the done tab.
        Request.getIntence().getConfirmOrderInfo(oid).blockingFirst();
        return oid;
    }

    /** Orders of a status tab as the server lists them (page 1). */
    private static int onServer(int tab) {
        // Counts page 1 only, enough for the few orders one test makes.
        return Request.getIntence().getOrderListInfo(tab, 1).blockingFirst().size();
    }

    // ------------------------------------------------------------------ screens

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist on
        // return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the next intent that this activity started and checks its target class before
        // opening it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static Activity orders(int tab) {
        Activity orders = open(MineOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineOrderActivity.class).putExtra("id", tab));
        // Waits for the pager to land on the requested tab and for that tab's list to show rows.
        TestBackend.waitFor("the orders on tab " + tab, () -> pager(orders).getCurrentItem() == tab && rows(orders, tab) > 0);
        return orders;
    }

    private static ViewPager pager(Activity orders) {
        return orders.findViewById(R.id.viewpager);
    }

    private static RecyclerView list(Activity orders, int tab) {
        // getPage gives the fragment at that index; its view exists only once the pager has
        // created that page.
        Fragment f = ((FragmentPagerItemAdapter) pager(orders).getAdapter()).getPage(tab);
        return f.getView().findViewById(R.id.recy);
    }

    private static int rows(Activity orders, int tab) {
        return list(orders, tab).getAdapter().getItemCount();
    }

    private static View row(Activity orders, int tab, int position) {
        RecyclerView list = list(orders, tab);
        // Scrolls first because a view holder exists only for rows that have been laid out.
        list.scrollToPosition(position);
        TestBackend.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View title(Activity orders, int tab) {
        ViewGroup navigator = (ViewGroup) ((MagicIndicator) orders.findViewById(R.id.indicator)).getChildAt(0);
        // Walks down through the first child three times, then takes the tab-th child, which is
        // the title view for that tab.
        return ((ViewGroup) ((ViewGroup) navigator.getChildAt(0)).getChildAt(0)).getChildAt(tab);
    }

    /** A finger dragging a tab's list down from its top. */
    private static void pull(Activity orders, int tab) {
        int[] at = new int[2];
        list(orders, tab).getLocationInWindow(at);
        // The touch lands 50 px in from the list's left edge and 5 px below its top, so it starts
        // inside the list.
        float x = at[0] + 50, y = at[1] + 5;
        long t = SystemClock.uptimeMillis();
        View root = orders.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 40 px apart and 10 ms apart, a drag of 400 px downward.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * 40, 0));
        }
        // Lifts at the last move's point: 110 ms after the press and 400 px below it.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + 400, 0));
    }

    /** A tap, then a frame's time: ButterKnife's clicks take one tap a frame. */
    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        // Idling 20 ms moves the looper past a frame, so ButterKnife accepts the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static boolean shown(View parent, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void listOrdersByStatus() {
        // One order per state: unpaid, paid (kept as toShip), shipped, and shipped then received.
        unpaid();
        String toShip = paid();
        shipped();
        received();
        Activity home = open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("id", 3));
        // Each pair is a button on the mine tab and the tab index its launch must carry in the id
        // extra.
        int[][] entries = {{R.id.mine_all_order_tv, 0}, {R.id.mine_order_dfk_lin, 1}, {R.id.mine_order_wancheng_lin, 4},
                {R.id.mine_order_shouhou_lin, 5}, {R.id.mine_order_dsh_lin, 3}};
        Intent intent = null;
        for (int[] e : entries) {
            click(home, e[0]);
            // Each intent is consumed in turn; only the last one, for the to-receive tab 3, is
            // kept to be opened.
            intent = shadowOf(home).getNextStartedActivity();
            assertEquals(MineOrderActivity.class.getName(), intent.getComponent().getClassName());
            // The default is 0, so a missing extra would pass only for the all-orders entry, whose
            // expected tab is 0.
            assertEquals(e[1], intent.getIntExtra("id", 0));
        }
        Activity orders = open(MineOrderActivity.class, intent);
        TestBackend.waitFor("the to-receive tab", () -> pager(orders).getCurrentItem() == 3 && rows(orders, 3) == 1
                && pager(orders).getScrollX() == 3 * pager(orders).getWidth());
        View row = row(orders, 3, 0);
        View goods = ((RecyclerView) row.findViewById(R.id.goods_recy)).getChildAt(0);
        // The total 67.00 is the 59.00 price plus 8.00 freight, for one item.
        assertEquals("保温杯 X1 8.00 67.00", text(goods, R.id.item_order_title_tv) + " " + text(goods, R.id.item_order_goods_num)
                + " " + text(row, R.id.item_order_yunfei_tv) + " " + text(row, R.id.item_order_total_price));
        // A shipped order shows logistics and confirm but not pay.
        assertTrue(shown(row, R.id.item_order_wuliu) && shown(row, R.id.item_order_queren) && !shown(row, R.id.item_order_fukuan));

        ViewPager pager = pager(orders);   // a swipe to the right shows the tab before
        pager.beginFakeDrag();
        // Dragging right by 70% of a page width is past the halfway point, so the pager settles on
        // page 2.
        pager.fakeDragBy(pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        TestBackend.waitFor("the to-ship tab", () -> pager.getCurrentItem() == 2 && rows(orders, 2) == 1);
        // The paid, unshipped order has no action bar at all.
        assertFalse(shown(row(orders, 2, 0), R.id.item_order_bottom_menu_lin));
        backend.shipOrder(toShip, "顺丰速运", "SF1002", Arrays.asList("已揽收"));
        // The pull-down refresh fetches the tab again, and the order the stub just shipped no
        // longer belongs here.
        pull(orders, 2);
        TestBackend.waitFor("the shipped order to leave the to-ship tab", () -> rows(orders, 2) == 0);

        // A tap on the tab-1 title in the indicator switches the pager.
        title(orders, 1).performClick();
        TestBackend.waitFor("the unpaid tab", () -> pager.getCurrentItem() == 1 && rows(orders, 1) == 1);
        // The unpaid order offers both cancel and pay.
        assertTrue(shown(row(orders, 1, 0), R.id.item_order_cancle) && shown(row(orders, 1, 0), R.id.item_order_fukuan));
        // the page number reaches the server: the four orders fill page 1 alone
        assertTrue(Request.getIntence().getOrderListInfo(0, 2).blockingFirst().isEmpty());
    }

    @Test
    public void openEachOrderDetail() {
        String[] oids = {unpaid(), paid(), shipped(), received(), received()};
        Request.getIntence().getTuikan(oids[4], "尺寸不合适").blockingFirst();
        Activity orders = orders(0);
        TestBackend.waitFor("all five orders", () -> rows(orders, 0) == 5);
        List<Class<? extends Activity>> screens = Arrays.asList(MineOrderDFKDDetailActivity.class, MineOrderDFHDDetailActivity.class,
                MineOrderDSHDetailActivity.class, MineOrderYWCDetailActivity.class, MineOrderTKCGDetailActivity.class);
        Activity d = null;
        for (int i = 0; i < 5; i++) {
            // The list is newest first, so oids[i] sits at row 4 - i and the loop starts with the
            // oldest, unpaid order.
            click(row(orders, 0, 4 - i), R.id.click_lin);   // newest first
            // d outlives the loop for the final assert; detail is a fresh local the wait lambda
            // below can capture.
            Activity detail = d = next(orders, screens.get(i));
            RecyclerView goods = d.findViewById(R.id.order_detail_dfk_goods_recy);
            // Ready once the single goods row is bound and the total has been filled in.
            TestBackend.waitFor(d.getClass().getSimpleName(), () -> goods.getChildCount() == 1 && !text(detail, R.id.order_detail_dfk_total_price_tv).isEmpty());
            assertEquals("张三 13900000000 广东省深圳市南山区科技园1号 保温杯 8.00 67.00",
                    text(d, R.id.order_detail_dfk_name_tv) + " " + text(d, R.id.order_detail_dfk_phone_tv) + " "
                            + text(d, R.id.order_detail_dfk_address_tv) + " " + text(goods.getChildAt(0), R.id.item_order_title_tv) + " "
                            + text(d, R.id.order_detail_dfk_yunfei_price_tv) + " " + text(d, R.id.order_detail_dfk_total_price_tv));
            // From index 1 on, each order was paid with the balance, so it has an order number, a
            // pay type and a pay time.
            if (i > 0) {
                assertEquals(oids[i] + " 余额支付", text(d, R.id.order_detail_order_no) + " " + text(d, R.id.order_detail_order_pay_type));
                // The pay time must have the form yyyy-MM-dd HH:mm:ss.
                assertTrue(text(d, R.id.order_detail_pay_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
            }
            // From index 2 on, each order was shipped by shipped() with carrier 顺丰速运 and number
            // SF1001.
            if (i > 1) assertEquals("顺丰速运SF1001", text(d, R.id.order_detail_wuliudanhao_time));
        }
        // The last screen opened is the refund-requested order's.
        assertEquals("申请退款中", text(d, R.id.tuikuan_title));
    }

    @Test
    public void cancelUnpaidOrder() {
        unpaid();
        unpaid();
        Activity orders = orders(1);
        // Of the two unpaid orders, one is cancelled from the list and the other from its detail.
        TestBackend.waitFor("two unpaid orders", () -> rows(orders, 1) == 2);
        click(row(orders, 1, 0), R.id.item_order_cancle);
        // Waits for both the toast and the refreshed list, which drops to one row.
        TestBackend.waitFor("the list to drop the cancelled order", () -> "订单已取消".equals(toast()) && rows(orders, 1) == 1);

        click(row(orders, 1, 0), R.id.click_lin);
        Activity detail = next(orders, MineOrderDFKDDetailActivity.class);
        TestBackend.waitFor("the detail", () -> !text(detail, R.id.order_detail_dfk_total_price_tv).isEmpty());
        // Cleared because the earlier cancel left the same toast text, which would satisfy the
        // wait below too early.
        ShadowToast.reset();
        click(detail, R.id.order_detail_dfk_cancle_tv);
        // Cancelling from the detail closes that screen.
        TestBackend.waitFor("the detail to close", () -> detail.isFinishing() && "订单已取消".equals(toast()));
        // The server agrees that no unpaid order is left.
        assertEquals(0, onServer(1));
    }

    @Test
    public void payUnpaidOrder() {
        unpaid();
        unpaid();
        Activity orders = orders(1);
        TestBackend.waitFor("two unpaid orders", () -> rows(orders, 1) == 2);
        click(row(orders, 1, 0), R.id.item_order_fukuan);
        Activity pay = next(orders, MinePayTypeActivity.class);
        // The full order total, 59.00 plus 8.00 freight.
        assertEquals("67.00", text(pay, R.id.zhifu_jine));
        click(pay, R.id.crash_yue_check);
        click(pay, R.id.order_submit_tv);
        ((PasswordText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).getEditText().setText(PAY_PWD);
        // Typing the password into the dialog's PasswordText starts the balance payment.
        TestBackend.waitFor("the balance payment", () -> pay.isFinishing() && "支付成功".equals(toast()));
        // The paid order now sits in the to-ship tab on the server.
        assertEquals(1, onServer(2));

        click(row(orders, 1, 1), R.id.click_lin);   // the other one, from its detail: WeChat and Alipay leave it unpaid
        Activity detail = next(orders, MineOrderDFKDDetailActivity.class);
        TestBackend.waitFor("the detail", () -> !text(detail, R.id.order_detail_dfk_total_price_tv).isEmpty());
        click(detail, R.id.order_detail_dfk_pay_tv);
        Activity apps = next(detail, MinePayTypeActivity.class);
        click(apps, R.id.crash_wx_check);
        // A bare performClick with no idle, so the loading dialog can be caught while the request
        // is still pending.
        apps.findViewById(R.id.order_submit_tv).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();   // shown while the request runs
        assertTrue(loading.isShowing());
        // The dialog closes once the WeChat request has finished.
        TestBackend.waitFor("the WeChat request", () -> !loading.isShowing());
        click(apps, R.id.crash_zfb_check);
        click(apps, R.id.order_submit_tv);
        // Alipay reports 支付取消 here.
        TestBackend.waitFor("Alipay", () -> "支付取消".equals(toast()));
        // Neither app payment paid the order, so one unpaid order remains.
        assertEquals(1, onServer(1));
    }

    @Test
    public void seeLogistics() {
        String oid = shipped();
        Activity orders = orders(3);
        click(row(orders, 3, 0), R.id.item_order_wuliu);
        Activity logistics = next(orders, OrderLogisticsSearchActivity.class);
        assertEquals(oid + " 保温杯", text(logistics, R.id.order_num_tv) + " " + text(logistics, R.id.order_goods_name_tv));
        RecyclerView lines = logistics.findViewById(R.id.recy);
        // Three lines, one for each status that shipped() gave the stub.
        TestBackend.waitFor("the tracking lines", () -> lines.getChildCount() == 3);
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            // Adds a dot after a line whose bottom image is shown and a space after one whose
            // image is not.
            seen.append(text(lines.getChildAt(i), R.id.item_wuliu_location)).append(shown(lines.getChildAt(i), R.id.item_bottom_im) ? "." : " ");
        }
        // Lines appear last to first, and only the final line, 已揽收, shows the bottom image.
        assertEquals("派送中 运输中 已揽收.", seen.toString());
    }

    @Test
    public void confirmReceipt() {
        shipped();
        shipped();
        Activity orders = orders(3);
        TestBackend.waitFor("two orders to receive", () -> rows(orders, 3) == 2);
        // Of the two shipped orders, one is confirmed from the list and the other from its detail.
        click(row(orders, 3, 0), R.id.item_order_queren);
        TestBackend.waitFor("the list to drop the received order", () -> "已确认收货".equals(toast()) && rows(orders, 3) == 1);

        click(row(orders, 3, 0), R.id.click_lin);
        Activity detail = next(orders, MineOrderDSHDetailActivity.class);
        TestBackend.waitFor("the detail", () -> !text(detail, R.id.order_detail_dfk_total_price_tv).isEmpty());
        click(detail, R.id.order_detail_dfk_shouhuo_tv);
        // Confirming from the detail closes it and moves the list to the done tab, which by then
        // holds both orders.
        TestBackend.waitFor("the done tab", () -> detail.isFinishing() && pager(orders).getCurrentItem() == 4 && rows(orders, 4) == 2);
    }

    @Test
    public void askForRefund() {
        String oid = received();
        Activity orders = orders(4);
        // A received order with no refund request shows 已送达.
        assertEquals("已送达", text(row(orders, 4, 0), R.id.item_order_tuikuan_status));
        click(row(orders, 4, 0), R.id.item_order_tuikuan);
        Activity refund = next(orders, MineTuiKuanActivity.class);
        // Submitting with an empty reason is refused with a toast and starts nothing.
        click(refund, R.id.tuikuan_submit_tv);
        assertEquals("请输入原因", toast());
        ((TextView) refund.findViewById(R.id.tuikuan_content_edt)).setText("尺寸不合适");
        click(refund, R.id.tuikuan_submit_tv);
        // The refund request moves the list to tab 5, where the order now sits.
        TestBackend.waitFor("the refund tab", () -> refund.isFinishing() && pager(orders).getCurrentItem() == 5 && rows(orders, 5) == 1);
        assertEquals("申请退款中", text(row(orders, 5, 0), R.id.item_order_tuikuan_status));
        // The stub settles the refund as granted; true is the approval that gives 退款成功 below.
        backend.settleRefund(oid, true);
        // The pull-down refresh is what fetches the new refund status.
        pull(orders, 5);
        TestBackend.waitFor("the settled refund", () -> "退款成功".equals(text(row(orders, 5, 0), R.id.item_order_tuikuan_status)));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void refusedRefund() {
        String oid = received();
        // The refund request and its refusal both happen before the list opens, so tab 5 shows the
        // final status at once.
        Request.getIntence().getTuikan(oid, "尺寸不合适").blockingFirst();
        backend.settleRefund(oid, false);
        Activity orders = orders(5);
        // false settles the refund as refused.
        assertEquals("拒绝退款", text(row(orders, 5, 0), R.id.item_order_tuikuan_status));
        click(row(orders, 5, 0), R.id.click_lin);
        Activity detail = next(orders, MineOrderTKCGDetailActivity.class);
        assertEquals("拒绝退款", text(detail, R.id.tuikuan_title));
    }
}
