package com.sollevia.linkim;

import android.content.Intent;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sollevia.linkim.module.mine.MineMessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The hub's ticker shows the backend's notices; a tap opens the notice shown. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Test
    public void tickerShowsNoticeTitlesAndOpensTheShownOne() {
        TestBackend.get();
        WelComeActivity hub = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        ViewFlipper ticker = hub.findViewById(R.id.vf);
        TestBackend.waitFor("the notices", () -> ticker.getChildCount() == 2);
        assertEquals("新用户注册指南", ((TextView) ticker.getChildAt(0).findViewById(R.id.item_tv)).getText().toString());
        assertEquals("会员权益说明", ((TextView) ticker.getChildAt(1).findViewById(R.id.item_tv)).getText().toString());

        ticker.setDisplayedChild(1);
        ticker.performClick();
        Intent detail = shadowOf(hub).getNextStartedActivity();
        assertEquals(MineMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        MineMessageDetailActivity screen = Robolectric.buildActivity(MineMessageDetailActivity.class, detail).setup().get();
        TextView title = screen.findViewById(R.id.title);
        TestBackend.waitFor("the notice", () -> title.getText().length() > 0);
        assertEquals("会员权益说明", title.getText().toString());
        assertEquals("2024-05-10 10:30:00", ((TextView) screen.findViewById(R.id.time)).getText().toString());
        assertEquals("开通会员后每月领取话费优惠券，使用优惠券充值话费享受会员折扣。",
                ((TextView) screen.findViewById(R.id.webview)).getText().toString().trim());
    }
}
