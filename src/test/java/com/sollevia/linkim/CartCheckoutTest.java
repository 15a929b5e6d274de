/*
 * Robolectric tests for adding goods to the cart, editing the cart and reaching the order
 * confirmation, with state set up and read back through Request calls resolved with blockingFirst.
 * The static helpers at the end open activities from intents, follow the next started intent, read
 * texts from views and RecyclerView rows, and idle the main looper. AddressPaymentTest reuses
 * them. Work that waits on a server answer is awaited with waitFor, while local total changes are
 * asserted right after a click.
 */
package com.sollevia.linkim;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResCartGoodsData;
import com.sollevia.linkim.module.home.HomeActivity;
import com.sollevia.linkim.module.home.HomeGoodsDetailActivity;
import com.sollevia.linkim.module.home.HomeSubmitOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


import static com.sollevia.linkim.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The cart and the way to the order confirmation, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {

    @Test
    public void addToCartFromTheGoodsDetailWithTheChosenSpecAndQuantity() {
        TestBackend.signIn();
        HomeGoodsDetailActivity detail = detail(3);
        click(detail, R.id.spect_lin);
        View dialog = dialogView(detail, "specdialog");
        RecyclerView specs = dialog.findViewById(R.id.recy);
        // Goods 3 has two specs here. The second is 750ml, and one tap on add raises the count to
        // 2.
        waitFor("the specs", () -> specs.getChildCount() == 2);
        specs.getChildAt(1).performClick();
        dialog.findViewById(R.id.item_cart_num_add_tv).performClick();
        dialog.findViewById(R.id.dialog_submit_tv).performClick();
        assertEquals("750ml", text(detail, R.id.spect_tv));
        assertEquals("2", text(detail, R.id.item_cart_num_tv));
        click(detail, R.id.detail_goods_add_cart);
        waitFor("the answer", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        List<ResCartGoodsData> cart = cart();
        assertEquals(1, cart.size());
        // The cart keeps the spec values as a list, so the chosen spec prints as "[750ml]".
        assertEquals("[750ml]", cart.get(0).getSpec_val_str().toString());
        assertEquals(2, cart.get(0).getCart_num());
    }

    @Test
    public void cartTicksQuantitiesSelectAllAndDelete() {
        TestBackend.signIn();
        addToCart(4, 41, 2);
        addToCart(3, 31, 1);
        HomeActivity home = tab(2);
        RecyclerView rows = home.findViewById(R.id.cart_recy);
        // Both lines start ticked: goods 4 at 2 × 39.00 = 78.00 plus goods 3 at 59.00 gives
        // 137.00. The newest line, goods 3, is row 0.
        waitFor("the cart, all ticked", () -> "保温杯".equals(rowText(rows, 0, R.id.item_cart_title_tv))
                && "137.00".equals(text(home, R.id.cart_total_money_tv)));

        // Unticking goods 3 leaves 78.00 at once, and the server's is_check follows later.
        row(rows, 0).findViewById(R.id.item_order_icon_check).performClick();
        assertEquals("78.00", text(home, R.id.cart_total_money_tv));
        waitFor("the stand-in to keep the tick", () -> cart().get(0).getIs_check() == 0);

        // Goods 4 rises to 3 pieces: 3 × 39.00 = 117.00.
        row(rows, 1).findViewById(R.id.item_cart_num_add_tv).performClick();
        assertEquals("117.00", text(home, R.id.cart_total_money_tv));
        waitFor("the new quantity", () -> cart().get(1).getCart_num() == 3 && "3".equals(rowText(rows, 1, R.id.item_cart_num_tv)));

        // Select all ticks goods 3 again: 117.00 + 59.00 = 176.00.
        click(home, R.id.item_order_icon_check);
        assertEquals("176.00", text(home, R.id.cart_total_money_tv));

        // Deletes every ticked line, so the list and the server's cart both become empty.
        click(home, R.id.cart_delete);
        waitFor("the empty cart", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rows.getAdapter().getItemCount() == 0);
        assertEquals(0, cart().size());
        click(home, R.id.cart_submit_tv);
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
    }

    /** The stepper stops at the stock and at 1, and what it shows is what the stand-in keeps. */
    @Test
    public void cartQuantityStaysBetweenOneAndTheStock() {
        TestBackend.signIn();
        addToCart(3, 31, 1);
        addToCart(4, 41, 1);
        // The first cart line is set straight to one below its stock, so a single tap reaches the
        // limit.
        ResCartGoodsData pillow = cart().get(0);
        int stock = pillow.getSpec_stock();
        Request.getIntence().getCartGoodsLessOrAdd(pillow.getCart_id(), stock - 1).blockingFirst();
        HomeActivity home = tab(2);
        RecyclerView rows = home.findViewById(R.id.cart_recy);
        waitFor("the cart", () -> String.valueOf(stock - 1).equals(rowText(rows, 0, R.id.item_cart_num_tv)));
        row(rows, 0).findViewById(R.id.item_cart_num_add_tv).performClick();
        waitFor("the stock", () -> String.valueOf(stock).equals(rowText(rows, 0, R.id.item_cart_num_tv)));
        // At the stock, add is ignored, and so is less on a line at 1. The server keeps stock and
        // 1 for them.
        row(rows, 0).findViewById(R.id.item_cart_num_add_tv).performClick();
        row(rows, 1).findViewById(R.id.item_cart_num_less_tv).performClick();
        waitFor("the stand-in", () -> cart().get(0).getCart_num() == stock);
        assertEquals(String.valueOf(stock), rowText(rows, 0, R.id.item_cart_num_tv));
        assertEquals("1", rowText(rows, 1, R.id.item_cart_num_tv));
        assertEquals(1, cart().get(1).getCart_num());
    }

    @Test
    public void checkoutFromTheCartShowsTheTickedGoodsFreightAndTotal() {
        TestBackend.signIn();
        addToCart(4, 41, 2);
        addToCart(2, 21, 1);
        HomeActivity home = tab(2);
        RecyclerView rows = home.findViewById(R.id.cart_recy);
        waitFor("the cart", () -> rowText(rows, 1, R.id.item_cart_title_tv) != null);
        // Row 0 is goods 2, the newest line. Unticking it leaves goods 4: 2 × 39.00 + 8.00 freight
        // = 86.00.
        row(rows, 0).findViewById(R.id.item_order_icon_check).performClick();
        click(home, R.id.cart_submit_tv);
        HomeSubmitOrderActivity order = open(HomeSubmitOrderActivity.class, started(home));
        assertConfirmation(order, "抱枕", "2", "8.00", "86.00");
    }

    @Test
    public void buyNowFromTheGoodsDetailShowsTheGoodsFreightAndTotal() {
        TestBackend.signIn();
        HomeGoodsDetailActivity detail = detail(3);
        // Two pieces of goods 3: 2 × 59.00 + 8.00 freight = 126.00.
        click(detail, R.id.item_cart_num_add_tv);
        click(detail, R.id.detail_goods_buy);
        HomeSubmitOrderActivity order = open(HomeSubmitOrderActivity.class, started(detail));
        assertConfirmation(order, "保温杯", "2", "8.00", "126.00");
    }

    private static void assertConfirmation(HomeSubmitOrderActivity order, String goods, String count, String freight, String total) {
        RecyclerView goodsRows = order.findViewById(R.id.order_goods_recy);
        waitFor("the goods", () -> goods.equals(rowText(goodsRows, 0, R.id.item_order_title_tv)));
        // Exactly one goods row is shown, and the count, freight and total labels hold the values
        // passed in.
        assertEquals(1, goodsRows.getAdapter().getItemCount());
        assertEquals(count, text(order, R.id.order_submit_goods_numn_tv));
        assertEquals(freight, text(order, R.id.goods_yunfei_tv));
        assertEquals(total, text(order, R.id.total_order_tv));
    }

    // ------------------------------------------------------------------ helpers

    static void addToCart(int goods, int spec, int num) {
        // A quantity of zero or less adds nothing.
        if (num > 0) Request.getIntence().getAddCart(goods, spec, num).blockingFirst();
    }

    static List<ResCartGoodsData> cart() {
        return Request.getIntence().getCartGoodsList().blockingFirst();
    }

    static HomeActivity tab(int index) {
        // The "id" extra picks the HomeActivity tab; these tests use 2 for the cart and 3 for the
        // address entry.
        return open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("id", index));
    }

    static HomeGoodsDetailActivity detail(int goodsId) {
        HomeGoodsDetailActivity a = open(HomeGoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeGoodsDetailActivity.class).putExtra("id", goodsId));
        // Ready once spect_tv no longer shows its initial prompt, meaning the goods and their spec
        // have loaded.
        waitFor("the goods", () -> !text(a, R.id.spect_tv).equals("请选择规格"));
        return a;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity a started, once its request has answered. */
    static Intent started(Activity a) {
        // A one-slot array holds the intent because the lambda cannot assign a local. Each call
        // takes one intent off the activity's queue, so repeated calls return the screens in the
        // order they were started.
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    static View dialogView(FragmentActivity a, String tag) {
        // The fragment can be found before its view exists, so the wait checks for both.
        waitFor("the dialog " + tag, () -> {
            DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    static View row(RecyclerView rows, int position) {
        // Idles first so pending adapter updates and layout apply. Returns null while no holder is
        // bound at that position.
        idle();
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String rowText(RecyclerView rows, int position, int id) {
        View row = row(rows, position);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        // Idles after the click so work the click posted runs before the caller asserts.
        a.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
