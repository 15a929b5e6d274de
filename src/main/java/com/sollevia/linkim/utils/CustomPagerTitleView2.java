package com.sollevia.linkim.utils;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title for a light tab bar: red (#EA1E53) when selected, black otherwise. Callers may still
 * change both colours.
 */
public class CustomPagerTitleView2 extends SimplePagerTitleView {

    public CustomPagerTitleView2(Context context) {
        super(context);
        setSelectedColor(Color.parseColor("#EA1E53"));
        setNormalColor(Color.parseColor("#000000"));
        setTextColor(Color.parseColor("#000000"));
    }
}
