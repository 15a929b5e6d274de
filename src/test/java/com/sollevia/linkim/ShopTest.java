/*
 * These tests drive the home hub, the shop tab, the category screen and the two search screens
 * under Robolectric, against the local HTTP backend that TestBackend starts. Each test checks what
 * a screen shows and which activity a tap starts. The static helpers tap a view, run the main
 * looper, and pop the next started intent from the activity's shadow. Every check on an intent
 * therefore uses up one started activity, in the order of the taps. Lists are read from the rows
 * laid out at that moment, and TestBackend.waitFor polls until the backend's replies have reached
 * the main looper.
 */
package com.sollevia.linkim;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sollevia.linkim.module.home.HomeActivity;
import com.sollevia.linkim.module.home.HomeCategoryActivity;
import com.sollevia.linkim.module.home.HomeGoodsDetailActivity;
import com.sollevia.linkim.module.home.HomeSearchActivity;
import com.sollevia.linkim.module.home.HomeSearchResultsActivity;
import com.sollevia.linkim.module.home.fragment.CartFragment;
import com.sollevia.linkim.module.home.fragment.MineFragment;
import com.sollevia.linkim.module.home.fragment.RechargeFragment;
import com.sollevia.linkim.module.home.fragment.ShopFragment;
import com.sollevia.linkim.utils.DpUtils;
import com.sollevia.linkim.utils.StorageHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop: the hub's entries and the tabs, the shop tab, categories and search. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * TABS and LABELS line up: index k holds the fragment class and the bottom-bar label id of tab
     * k, in the hub entries' order (0 shop, 1 recharge, 2 cart, 3 mine).
     */
    private static final Class<?>[] TABS = {ShopFragment.class, RechargeFragment.class, CartFragment.class, MineFragment.class};
    private static final int[] LABELS = {R.id.home_tv2, R.id.home_tv3, R.id.home_tv4, R.id.home_tv5};

    /**
     * Runs before every test: TestBackend.get starts the backend on first use and turns
     * ButterKnife taps back on, both of which are needed before any screen requests data or takes
     * a tap.
     */
    @Before
    public void pointAtTheBackend() {
        TestBackend.get();
    }

    /**
     * Each call takes one intent off the shadow's queue, so the calls must follow the taps in
     * order; if nothing was started, next is null and the call fails with a NullPointerException.
     */
    static Intent next(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Builds the new screen from the very intent that was started, so its extras reach it, and
     * takes it through setup to the resumed, visible state.
     */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    /** Taps the view and lets the main looper run (ButterKnife ignores a tap until the last one's post has run). */
    static void click(View view) {
        // performClick answers false when the view has no click listener, so a tap on a dead view
        // fails here rather than later.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and checks that it opened the goods detail of goodsId. */
    static void opensGoods(Activity from, View tap, int goodsId) {
        click(tap);
        // The default of -1 makes a missing "id" extra fail against any real goods id.
        assertEquals(goodsId, next(from, HomeGoodsDetailActivity.class).getIntExtra("id", -1));
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of one view of every row on screen. */
    static List<String> texts(RecyclerView list, int id) {
        // Only attached children are read, so rows the RecyclerView has not laid out or has
        // scrolled away are absent, and i is the order on screen.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), id));
        }
        return out;
    }

    static View currentPage(ViewPager pager) {
        // A page is on screen when its left edge equals the pager's horizontal scroll; for
        // example, with pages 1080 px wide and scrollX 1080, the page laid out at left 1080
        // matches.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on screen");
    }

    private static void assertTab(HomeActivity home, int tab) {
        // Idles first so that the fragment transactions a tap committed have run before
        // getFragments is read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int k = 0; k < TABS.length; k++) {
            boolean shown = false;
            // A tab counts as shown if any fragment of its class is visible; the check needs
            // exactly the chosen tab shown and every other tab hidden.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                shown |= f.getClass() == TABS[k] && f.isVisible();
            }
            assertEquals(TABS[k].getSimpleName(), k == tab, shown);
            int colour = home.getResources().getColor(k == tab ? R.color.text_normal_red : R.color.text_normal_black);
            assertEquals(colour, ((TextView) home.findViewById(LABELS[k])).getCurrentTextColor());
        }
    }

    @Test
    public void hubEntriesOpenTheirTabsAndTheBottomBarSwitchesTabs() {
        // Registers and logs in a fresh account, so the hub and home screens start with a stored
        // session.
        TestBackend.signIn();
        WelComeActivity hub = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        int[] entries = {R.id.wel_shop_im, R.id.wel_recharge_im, R.id.wel_cart_im, R.id.wel_mine_im};
        HomeActivity home = null;
        // Entry k must open a new home screen on tab k; home keeps the last one, which is on the
        // mine tab, for the bottom-bar checks.
        for (int tab = 0; tab < entries.length; tab++) {
            click(hub.findViewById(entries[tab]));
            home = open(hub, HomeActivity.class);
            assertTab(home, tab);
        }
        click(home.findViewById(R.id.home_cart_rel));
        assertTab(home, 2);
        click(home.findViewById(R.id.home_shop_rel));
        assertTab(home, 0);
        click(home.findViewById(R.id.home_rel));
        assertTrue(home.isFinishing());
    }

    @Test
    public void shopTabShowsBannersCategoriesAndRecommendations() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.mz_banner)).getChildAt(0);
        // The banner widget's first child is the pager it pages with; a count above one is taken
        // as the banners having arrived.
        TestBackend.waitFor("the banners", () -> banner.getAdapter() != null && banner.getAdapter().getCount() > 1);
        opensGoods(home, currentPage(banner), 1);

        RecyclerView categories = home.findViewById(R.id.shop_category_recy);
        TestBackend.waitFor("the categories", () ->
                texts(categories, R.id.item_index_category_tv).equals(asList("数码", "家居", "食品", "分类")));
        // Category row 1 opens the category screen with id 2, while the fourth row opens it with
        // no "id" extra at all.
        click(categories.getChildAt(1));
        assertEquals(2, next(home, HomeCategoryActivity.class).getIntExtra("id", -1));
        click(categories.getChildAt(3));
        assertFalse(next(home, HomeCategoryActivity.class).hasExtra("id"));

        RecyclerView goods = home.findViewById(R.id.shop_recommond_recy);
        TestBackend.waitFor("the recommended goods", () ->
                texts(goods, R.id.item_recommond_title_tv).equals(asList("智能手机", "保温杯", "坚果礼盒")));
        // The second recommended row opens goods 3.
        opensGoods(home, goods.getChildAt(1), 3);

        View bar = home.findViewById(R.id.shop_search_lin);
        View scroll = home.findViewById(R.id.scrollview);
        // The search bar's background follows the scroll: at 36 dp it is a flat colour with alpha
        // 127, at 100 dp a gradient, and at the top none. dp2px makes these offsets match the
        // density.
        scroll.scrollTo(0, DpUtils.dp2px(36));
        assertEquals(Color.argb(127, 238, 37, 81), ((ColorDrawable) bar.getBackground()).getColor());
        scroll.scrollTo(0, DpUtils.dp2px(100));
        assertTrue(bar.getBackground() instanceof GradientDrawable);
        scroll.scrollTo(0, 0);
        assertNull(bar.getBackground());
        click(bar);
        next(home, HomeSearchActivity.class);

        // A second home screen is built and destroyed before the tip is tapped; the last assertion
        // finds its recharge label still black, so the destroyed screen does not follow the
        // switch.
        HomeActivity closed = Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy().get();
        click(home.findViewById(R.id.tip_im));
        // findViewById returns null until the recharge fragment's view exists, so the wait checks
        // for null before checking that the view is shown.
        TestBackend.waitFor("the recharge tab", () -> home.findViewById(R.id.recharge_recy) != null
                && home.findViewById(R.id.recharge_recy).isShown());
        assertTab(home, 1);
        assertEquals("a closed home screen follows the tip", home.getResources().getColor(R.color.text_normal_black),
                ((TextView) closed.findViewById(LABELS[1])).getCurrentTextColor());
    }

    @Test
    public void categoryScreenShowsTheChosenCategorysGoods() {
        // Opens on category id 2, so row 1 carries the selected marker before any tap.
        HomeCategoryActivity screen = Robolectric.buildActivity(HomeCategoryActivity.class,
                new Intent().putExtra("id", 2)).setup().get();
        RecyclerView types = screen.findViewById(R.id.type_recy);
        RecyclerView goods = screen.findViewById(R.id.content_recy);
        TestBackend.waitFor("the categories and goods", () ->
                texts(types, R.id.item_category_type_tv).equals(asList("数码", "家居", "食品"))
                        && texts(goods, R.id.item_order_title_tv).equals(asList("保温杯", "抱枕")));
        assertEquals(View.VISIBLE, types.getChildAt(1).findViewById(R.id.item_category_type_view).getVisibility());
        // Tapping row 0 replaces the goods list and moves the marker: row 0 becomes VISIBLE and
        // row 1 INVISIBLE, which keeps the row's space.
        click(types.getChildAt(0));
        TestBackend.waitFor("the first category's goods", () ->
                texts(goods, R.id.item_order_title_tv).equals(asList("智能手机", "蓝牙耳机")));
        assertEquals(View.VISIBLE, types.getChildAt(0).findViewById(R.id.item_category_type_view).getVisibility());
        assertEquals(View.INVISIBLE, types.getChildAt(1).findViewById(R.id.item_category_type_view).getVisibility());
        opensGoods(screen, goods.getChildAt(1), 2);
    }

    /**
     * Types the key, submits it, and builds the results screen from the intent that the submit
     * started.
     */
    private static HomeSearchResultsActivity search(ActivityController<HomeSearchActivity> screen, String key) {
        ((EditText) screen.get().findViewById(R.id.search_content_et)).setText(key);
        click(screen.get().findViewById(R.id.search_submit_tv));
        return open(screen.get(), HomeSearchResultsActivity.class);
    }

    /** Comes back to the search screen and waits for its history chips. */
    private static void assertHistory(ActivityController<HomeSearchActivity> screen, String... keys) {
        // Pausing and then resuming brings the search screen back to the front, as returning from
        // another screen does, and idling runs what that posts before the chips are polled.
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.waitFor("the history " + asList(keys), () ->
                texts(screen.get().findViewById(R.id.search_histoy_recy), R.id.item_search_his).equals(asList(keys)));
    }

    @Test
    public void searchOpensResultsAndKeepsHistory() {
        // Saves an empty history first, so the chips checked below come from this test's searches
        // only.
        StorageHelper.saveHistory("", 1);
        ActivityController<HomeSearchActivity> screen = Robolectric.buildActivity(HomeSearchActivity.class).setup();
        HomeSearchActivity search = screen.get();
        ((EditText) search.findViewById(R.id.search_content_et)).setText(" ");
        click(search.findViewById(R.id.search_submit_tv));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        // Searches for A, then B, then A again; the history reads A then B, newest first and with
        // no repeat, and tapping chip B moves B to the front.
        search(screen, "耳机");
        HomeSearchResultsActivity results = search(screen, "杯");
        assertEquals("杯", text(results, R.id.search_content_et));
        RecyclerView list = results.findViewById(R.id.recy);
        TestBackend.waitFor("the results", () -> texts(list, R.id.item_search_title_tv).equals(asList("保温杯")));
        opensGoods(results, list.getChildAt(0), 3);
        search(screen, "耳机");
        assertHistory(screen, "耳机", "杯");

        RecyclerView chips = search.findViewById(R.id.search_histoy_recy);
        click(chips.getChildAt(1));
        assertEquals("杯", next(search, HomeSearchResultsActivity.class).getStringExtra("content"));
        assertHistory(screen, "杯", "耳机");

        // The delete icon opens a confirm dialog; confirming shows a toast, closes the dialog,
        // hides the delete row and leaves no chips.
        click(search.findViewById(R.id.search_delete_im));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.delete_confirm));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(View.INVISIBLE, search.findViewById(R.id.search_delete_rel).getVisibility());
        assertHistory(screen);
    }

    @Test
    public void searchFromTheResultsScreenKeepsTheHistory() {
        // A new key typed on the results screen refreshes that screen's own list in place and is
        // added to the search screen's history ahead of the first key.
        StorageHelper.saveHistory("", 1);
        ActivityController<HomeSearchActivity> screen = Robolectric.buildActivity(HomeSearchActivity.class).setup();
        HomeSearchResultsActivity results = search(screen, "耳机");
        RecyclerView list = results.findViewById(R.id.recy);
        TestBackend.waitFor("the results", () -> texts(list, R.id.item_search_title_tv).equals(asList("蓝牙耳机")));
        ((EditText) results.findViewById(R.id.search_content_et)).setText("茶");
        click(results.findViewById(R.id.search_submit_tv));
        TestBackend.waitFor("the new results", () -> texts(list, R.id.item_search_title_tv).equals(asList("绿茶")));
        assertHistory(screen, "茶", "耳机");
    }
}
