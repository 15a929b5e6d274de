/*
 * Converts dp to pixels with the display density and reads screen size from a cached
 * WindowManager; init must run before the one-argument dp2px, screenHeight or screnWidth, because
 * they use the static fields it sets.
 */
package com.sollevia.linkim.utils;

import android.content.Context;
import android.view.WindowManager;

public class DpUtils {

    private static WindowManager windowManager;
    private static Context mContext;

    public static void init(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mContext=context;
    }

    public static int dp2px(Context context, int dpVal) {
        if (context == null) {
            throw new IllegalStateException("context must not be null!");
        }
        // Adding 0.5 before the int cast rounds to the nearest pixel: density 1.5 and 15 dp give
        // 22.5 + 0.5, which becomes 23.
        return (int) (context.getResources().getDisplayMetrics().density * dpVal + 0.5f);
    }

    public static int dp2px(int dpVal) {
        return (int) (mContext.getResources().getDisplayMetrics().density * dpVal + 0.5f);
    }

    public static int screenHeight(){
        return windowManager.getDefaultDisplay().getHeight();
    }

    public static int screnWidth(){
        return windowManager.getDefaultDisplay().getWidth();
    }
}
