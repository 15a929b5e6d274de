/*
 * Font hooks that change nothing: wrap returns its argument, the typeface is always
 * Typeface.DEFAULT, and applyFontToTextView returns false without touching the view, so
 * applyGlobleFont also returns false and the font path it passes is never opened.
 */
package com.sollevia.linkim.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontUtil {
    public static void init(){
    }

    public static Context wrap(Context context){
        return context;
    }

    public static Typeface getGlobleTypeFace(Context context){
        return Typeface.DEFAULT;
    }

    public static boolean applyGlobleFont(Context context, TextView textView){
        return applyFontToTextView(context,textView,getGlobleTypeFont());
    }

    public static boolean applyFontToTextView(Context context, TextView textView, String fontPath){
        return false;
    }

    public static String getGlobleTypeFont(){
        return "fonts/simhei.ttf";
    }

}
