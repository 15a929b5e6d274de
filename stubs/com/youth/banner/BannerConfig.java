/*
 * Stand-in: a small working replacement for the youth Banner 1.4.x library, which is not served.
 * Only the members the app calls.
 */
package com.youth.banner;

/**
 * Values of Banner.setBannerStyle and Banner.setIndicatorGravity.
 */
public class BannerConfig {

    /** Banner styles. */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator gravities; any other value centres the dots. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
