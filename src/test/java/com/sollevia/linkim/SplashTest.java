/*
 * These tests launch the manifest's launcher activity and check that it is the splash screen. They
 * then check how it hands over to the hub, finishing itself each time: either after a count shown
 * as five texts going from 5 down to 1, or at once when the jump text is tapped.
 */
package com.sollevia.linkim;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's splash counts down and opens the hub, by a tap or at the end of the count. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Resolves the launch intent through the package manager and checks its class, so if the
     * manifest launches another activity this fails before the splash is built.
     */
    private WelComeActivity2 launch() {
        TestBackend.get();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(WelComeActivity2.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(WelComeActivity2.class, launch).setup().get();
    }

    private static void assertOpensHub(WelComeActivity2 splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelComeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void countsDownFromFiveAndOpensTheHubAtTheEnd() {
        WelComeActivity2 splash = launch();
        TextView jump = splash.findViewById(R.id.wel_jump_tv);
        List<String> shown = new ArrayList<>();
        // Polls while the looper's clock runs on; each count text ending in one digit is recorded
        // once, in the order first seen, so a skipped step or a wrong order fails the comparison
        // below.
        TestBackend.waitFor("the end of the count", () -> {
            String text = jump.getText().toString();
            if (text.matches("跳转\\d") && !shown.contains(text)) {
                shown.add(text);
            }
            return splash.isFinishing();
        });
        assertEquals("[跳转5, 跳转4, 跳转3, 跳转2, 跳转1]", shown.toString());
        assertOpensHub(splash);
    }

    @Test
    public void aTapOnTheJumpTextOpensTheHubAtOnce() {
        WelComeActivity2 splash = launch();
        splash.findViewById(R.id.wel_jump_tv).performClick();
        assertOpensHub(splash);
        // the count is stopped: the hub is opened once only
        for (int i = 0; i < 3; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        }
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
