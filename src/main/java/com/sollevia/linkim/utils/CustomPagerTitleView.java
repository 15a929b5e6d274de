package com.sollevia.linkim.utils;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title for a dark tab bar: white when selected, light grey otherwise. Callers may still
 * change both colours.
 */
public class CustomPagerTitleView extends SimplePagerTitleView {

    public CustomPagerTitleView(Context context) {
        super(context);
        setSelectedColor(Color.parseColor("#ffffff"));
        setNormalColor(Color.parseColor("#c0c0c0"));
        setTextColor(Color.parseColor("#c0c0c0"));
    }
}
