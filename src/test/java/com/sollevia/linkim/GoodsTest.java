/*
 * Runs the goods detail screen against TestBackend. It covers the shown fields, the base64
 * description page, the banner counter, the spec sheet and the quantity stepper capped by stock.
 * It also covers the heart toggle with the favourites list on the hub's mine tab, the bargain rule
 * dialog, and starting and sharing a bargain. Screens are opened with detail(id) from
 * CartCheckoutTest, and clicks and text reads use ShopTest's helpers. Bottom sheets are
 * DialogFragments found by tag and are read only once their dialog is showing. For sharing, the
 * test checks the intent sent to the WeChat package, then builds WXEntryActivity with a success
 * response to play WeChat's reply.
 */
package com.sollevia.linkim;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResKanjiaGoods;
import com.sollevia.linkim.module.home.HomeActivity;
import com.sollevia.linkim.module.home.HomeGoodsDetailActivity;
import com.sollevia.linkim.module.mine.MineCollectActivity;
import com.sollevia.linkim.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import static com.sollevia.linkim.CartCheckoutTest.detail;
import static com.sollevia.linkim.ShopTest.click;
import static com.sollevia.linkim.ShopTest.open;
import static com.sollevia.linkim.ShopTest.opensGoods;
import static com.sollevia.linkim.ShopTest.text;
import static com.sollevia.linkim.ShopTest.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods detail: specs and quantity, favourites, the bargain rule, starting and sharing a bargain. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    /**
     * Calls TestBackend.get() before each test, so the backend instance exists before any screen
     * sends a request.
     */
    @Before
    public void pointAtTheBackend() {
        TestBackend.get();
    }

    /** Waits for the bottom sheet shown under tag and returns its view. */
    private static View sheet(HomeGoodsDetailActivity detail, String tag) {
        // findFragmentByTag returns null until the show transaction has committed, and getDialog()
        // can be null before the dialog is created, so both are checked before isShowing.
        TestBackend.waitFor(tag, () -> {
            DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(tag);
            return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
        });
        // The fragment is looked up again after the wait, and its view is what the spec and share
        // tests search for their buttons.
        return ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    private static int heart(HomeGoodsDetailActivity detail) {
        // Reads the resource id the heart drawable was built from. The tests compare it with ic_sc
        // for not kept and ic_sc_focus2 for kept.
        return shadowOf(((ImageView) detail.findViewById(R.id.is_collect_im)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailShowsTheGoodsAndStockBoundsTheChosenQuantity() {
        HomeGoodsDetailActivity detail = detail(1);
        assertEquals("智能手机", text(detail, R.id.detail_goods_title_tv));
        assertEquals("1299.00", text(detail, R.id.detail_goods_price));
        assertEquals("6.5英寸大屏 长续航", text(detail, R.id.goods_detail_base_spec_tv));
        // The description goes into the WebView as base64, so it is decoded before looking for the
        // battery text.
        ShadowWebView.LoadData page = shadowOf((WebView) detail.findViewById(R.id.web)).getLastLoadData();
        assertEquals("base64", page.encoding);
        assertTrue(new String(Base64.decode(page.data, Base64.DEFAULT), StandardCharsets.UTF_8).contains("4000mAh电池"));
        // The counter is split over two TextViews; joined, they read "1/2", meaning the first of
        // two banner images.
        assertEquals("1/2", text(detail, R.id.detail_current_num) + text(detail, R.id.detail_total_num));
        ((ViewPager) ((ViewGroup) detail.findViewById(R.id.detail_banner)).getChildAt(0)).setCurrentItem(1);
        assertEquals("2", text(detail, R.id.detail_current_num));
        assertEquals("黑色 64G", text(detail, R.id.spect_tv));

        click(detail.findViewById(R.id.spect_lin));
        View sheet = sheet(detail, "specdialog");
        RecyclerView specs = sheet.findViewById(R.id.recy);
        // Waits for three spec rows. Tapping index 2 picks the white 64G spec, and the detail line
        // shows it right away.
        TestBackend.waitFor("the specs", () -> specs.getChildCount() == 3);
        click(specs.getChildAt(2));
        assertEquals("白色 64G", text(detail, R.id.spect_tv));
        // Starting from 1, six taps on add would reach 7, but the count stops at 5, so stock caps
        // the quantity.
        for (int i = 0; i < 6; i++) {
            click(sheet.findViewById(R.id.item_cart_num_add_tv));
        }
        assertEquals("5", text(sheet, R.id.item_cart_num_tv));
        // Submitting copies the sheet's 5 to the detail stepper. There, add stays at 5 because of
        // the same cap, and less drops to 4.
        click(sheet.findViewById(R.id.dialog_submit_tv));
        assertEquals("5", text(detail, R.id.item_cart_num_tv));
        click(detail.findViewById(R.id.item_cart_num_add_tv));
        assertEquals("5", text(detail, R.id.item_cart_num_tv));
        click(detail.findViewById(R.id.item_cart_num_less_tv));
        assertEquals("4", text(detail, R.id.item_cart_num_tv));
    }

    @Test
    public void heartKeepsFavouritesThatTheMineTabListsOpensAndRemoves() {
        // Favourites belong to an account, so a user is signed in before the detail screens load.
        TestBackend.signIn();
        HomeGoodsDetailActivity cup = detail(3);
        HomeGoodsDetailActivity nuts = detail(5);
        // Each heart's state loads from the backend, so the test waits until both show not kept
        // before tapping. Otherwise a tap could toggle from a state that has not loaded yet.
        TestBackend.waitFor("the hearts", () -> heart(cup) == R.drawable.ic_sc && heart(nuts) == R.drawable.ic_sc);
        click(cup.findViewById(R.id.is_collect_lin));
        click(nuts.findViewById(R.id.is_collect_lin));
        TestBackend.waitFor("both kept", () -> heart(cup) == R.drawable.ic_sc_focus2 && heart(nuts) == R.drawable.ic_sc_focus2);
        // A second tap on the nuts removes that favourite again, leaving only the cup for the list
        // check.
        click(nuts.findViewById(R.id.is_collect_lin));
        TestBackend.waitFor("the nuts dropped", () -> heart(nuts) == R.drawable.ic_sc);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("id", 3)).setup().get();
        click(home.findViewById(R.id.mine_collect_lin));
        MineCollectActivity favourites = open(home, MineCollectActivity.class);
        RecyclerView list = favourites.findViewById(R.id.recy);
        // The favourites list must show only the cup, which proves the nuts' removal was sent to
        // the backend.
        TestBackend.waitFor("the favourites", () -> texts(list, R.id.item_collect_title_tv).equals(asList("保温杯")));
        // Tapping the row must open the detail for goods 3.
        opensGoods(favourites, list.getChildAt(0).findViewById(R.id.bg_rel), 3);
        click(list.getChildAt(0).findViewById(R.id.item_collected_im));
        TestBackend.waitFor("the cup removed", () -> list.getChildCount() == 0);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        // The backend reports status 0 for goods 3 afterwards, so the removal reached the server
        // and not only the list.
        assertEquals(0, Request.getIntence().getGoodsIsCollect(3).blockingFirst().getStatus());
    }

    @Test
    public void bargainTipShowsTheRule() {
        HomeGoodsDetailActivity detail = detail(2);
        // The tap and the check sit inside the wait, because the dialog may open before the rule
        // text has loaded. A dialog without the text is dismissed, so the next try reads a fresh
        // latest dialog.
        TestBackend.waitFor("the rule", () -> {
            click(detail.findViewById(R.id.tip3));
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean shown = text(dialog.getWindow().getDecorView(), R.id.dialog_home_tip_content_tv).contains("最多砍5次");
            if (!shown) {
                dialog.dismiss();
            }
            return shown;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("砍价规则", text(dialog.getWindow().getDecorView(), R.id.dialog_home_tip_title_tv));
        click(dialog.findViewById(R.id.dialog_home_tip_know_tv));
        // The "know" button must close the rule dialog.
        assertFalse(dialog.isShowing());
    }

    /** Taps WeChat in the share dialog, checks the link sent to WeChat, and plays WeChat answering success. */
    private static void shareToWeChat(HomeGoodsDetailActivity detail, String tag, String link) {
        click(sheet(detail, tag).findViewById(R.id.dialog_share_wx));
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // Reads the webpage URL from the extra the WeChat SDK writes, and uses endsWith because
        // the link starts with the backend's root URL.
        assertTrue(toWeChat.getStringExtra("_wxwebpageobject_webpageUrl").endsWith(link));
        SendMessageToWX.Resp answer = new SendMessageToWX.Resp();
        answer.errCode = 0;
        // The intent built by WeChatApp.answer carries the errCode 0 response to WXEntryActivity,
        // playing WeChat reporting a successful share.
        Robolectric.buildActivity(WXEntryActivity.class, WeChatApp.answer(answer, ".wxapi.WXEntryActivity")).setup();
    }

    private static ResKanjiaGoods bargain() {
        // Reads the first bargain on page 1 of the signed-in user's list, which is the one the
        // test started.
        return Request.getIntence().getKanjiaGoodsList(1).blockingFirst().get(0);
    }

    private static HomeGoodsDetailActivity startAndShareBargain(int goodsId) {
        TestBackend.signIn();
        WeChatApp.install();
        HomeGoodsDetailActivity detail = detail(goodsId);
        click(detail.findViewById(R.id.yaoqing_im));
        assertEquals("邀请好友砍价", text(sheet(detail, "sharedialog"), R.id.share_title));
        shareToWeChat(detail, "sharedialog", "bargain?id=" + bargain().getId());
        // The amount is parsed as a BigDecimal, and a positive sign means the first bargain share
        // has cut something. The wait covers the backend applying the cut.
        TestBackend.waitFor("the bargain cut", () -> new BigDecimal(bargain().getMoney()).signum() > 0);
        return detail;
    }

    @Test
    public void sharingTheInviteLinkDoesNotCutTheBargain() {
        HomeGoodsDetailActivity detail = startAndShareBargain(5);
        // Keeps the amount cut by the first share, so the later shares can be compared with it.
        String cut = bargain().getMoney();
        // The general share button uses the "sharedialog2" sheet and the user's invite link, and
        // that share must not change the bargain.
        click(detail.findViewById(R.id.detail_goods_share));
        shareToWeChat(detail, "sharedialog2", "invite?code=" + Request.getIntence().getUserInfo().blockingFirst().getInvite_code());
        click(detail.findViewById(R.id.yaoqing_im));
        shareToWeChat(detail, "sharedialog", "bargain?id=" + bargain().getId());
        // After one more bargain share, the amount is exactly twice the first cut. For example, a
        // first cut of 3.50 must become 7.00, which shows the invite share added nothing.
        TestBackend.waitFor("the second cut", () -> !cut.equals(bargain().getMoney()));
        assertEquals(new BigDecimal(cut).multiply(new BigDecimal(2)), new BigDecimal(bargain().getMoney()));
    }
}
