/*
 * Stand-in: a small working replacement for the MagicIndicator library, which is not served.
 * Only the members the app calls.
 */
package net.lucode.hackware.magicindicator.abs;

/**
 * The content of a MagicIndicator. The page callbacks are forwarded from the ViewPager's listener.
 */
public interface IPagerNavigator {

    /** Called by MagicIndicator.setNavigator once the navigator has been added to it. */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
