/*
 * Drives the welcome hub in Robolectric against the test backend and checks the notice ticker, the
 * about text and the notice detail screen. The test waits for the ticker to hold both notices and
 * then opens a notice twice: once from the label and once from the ticker after switching its
 * shown child. The detail helper turns each started intent into a running detail screen and waits
 * for its notice to load.
 */
package com.sollevia.linkim;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sollevia.linkim.module.mine.MineMessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.sollevia.linkim.CartCheckoutTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The hub shows the backend's about text and notices; the 公告 label opens the first notice, a tap on the ticker the one shown. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Test
    public void hubShowsAboutTextAndNoticesAndOpensThem() {
        // Called only for its effect, before the hub is built, so the backend is in place when the
        // hub's requests go out.
        TestBackend.get();
        WelComeActivity hub = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        ViewFlipper ticker = hub.findViewById(R.id.vf);
        // The notices arrive asynchronously, and the asserts below read them by child index, so
        // both children must exist first.
        TestBackend.waitFor("the notices", () -> ticker.getChildCount() == 2);
        assertEquals("新用户注册指南", ((TextView) ticker.getChildAt(0).findViewById(R.id.item_tv)).getText().toString());
        assertEquals("会员权益说明", ((TextView) ticker.getChildAt(1).findViewById(R.id.item_tv)).getText().toString());
        assertEquals("本店提供正品商品与售后服务，客服时间每天 9:00-21:00。", text(hub, R.id.wel_content_tv));

        hub.findViewById(R.id.wel_notice_tv).performClick();
        // Lets the click's queued work run so the launch is recorded before the detail helper
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("新用户注册指南", text(detail(hub), R.id.title));

        // With child 1 shown, the ticker's click opens the second notice rather than the first.
        ticker.setDisplayedChild(1);
        ticker.performClick();
        MineMessageDetailActivity screen = detail(hub);
        assertEquals("会员权益说明", text(screen, R.id.title));
        assertEquals("2024-05-10 10:30:00", text(screen, R.id.time));
        assertEquals("开通会员后每月领取话费优惠券，使用优惠券充值话费享受会员折扣。", text(screen, R.id.webview).trim());
    }

    /** The notice screen the hub opened, once its notice has come. */
    private static MineMessageDetailActivity detail(WelComeActivity hub) {
        // Each call consumes the next started intent, so the two calls in the test each see their
        // own launch.
        Intent detail = shadowOf(hub).getNextStartedActivity();
        assertEquals(MineMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        MineMessageDetailActivity screen = Robolectric.buildActivity(MineMessageDetailActivity.class, detail).setup().get();
        // The title stays empty until the notice has been fetched, so a non-empty title means the
        // screen is ready to read.
        TestBackend.waitFor("the notice", () -> text(screen, R.id.title).length() > 0);
        return screen;
    }
}
