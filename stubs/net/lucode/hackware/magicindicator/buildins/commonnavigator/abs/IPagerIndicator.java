/*
 * Stand-in: a small working replacement for the MagicIndicator library, which is not served.
 * Only the members the app calls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark of a CommonNavigator (a view laid over the titles) that follows the selected title.
 */
public interface IPagerIndicator {

    /** Moves the mark between title position and position + 1 by positionOffset (0..1). */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** The bounds of every title, in the indicator's coordinates, after each layout. */
    void onPositionDataProvide(List<PositionData> dataList);
}
