/*
 * Runs the app from its launcher activity under Robolectric, with native graphics, against the
 * local backend. It reports what happens instead of asserting: it prints each new splash text, and
 * once the splash finishes it builds whatever activity the splash started. It then lets that
 * screen load, prints the texts visible on it, and draws its root view into a PNG file.
 */
package com.sollevia.linkim;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric (the host's stand-in) against the backend stand-in.
 * Launches the manifest's launcher activity, lets the splash count down, then prints the texts of
 * the hub it opens and saves a screenshot to target/start-hub.png.
 * Run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // get starts the backend and points the app's base URLs at it before the launcher sends
        // its first request.
        System.out.println("backend stand-in at " + TestBackend.get().baseUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ComponentName launcher = launch.getComponent();
        // The class comes from the manifest's launch intent rather than being named here, so this
        // follows whichever activity the manifest launches.
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        TextView jump = splash.findViewById(R.id.wel_jump_tv);
        // A one-element array lets the lambda keep the last text; only a change is printed, so
        // each count step appears once.
        String[] last = {""};
        TestBackend.waitFor("the splash to open the hub", () -> {
            if (!last[0].equals(jump.getText().toString())) {
                last[0] = jump.getText().toString();
                System.out.println("splash: " + last[0]);
            }
            return splash.isFinishing();
        });
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity hub = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // Fifty rounds of idling with a 20 ms sleep, about a second, let replies handled on
        // background threads reach the main looper before the texts are read.
        for (int i = 0; i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = hub.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("hub (" + hub.getClass().getSimpleName() + ") shows: " + texts);
        // Math.max keeps the bitmap at least 1×1, because createBitmap rejects a zero width or
        // height when the root has no size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory of the test run.
        File out = new File("target/start-hub.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /**
     * Walks the tree depth first: a view that is not VISIBLE is skipped together with all its
     * children, and empty texts are left out.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
