package com.sollevia.linkim.weight.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleYTransformer implements ViewPager.PageTransformer {

   /**
    * Pages never shrink below 90% of their height. Example: an offset of 0.05 scales to 0.95, and
    * from an offset of 0.1 outward the scale stays at 0.90.
    */
   private static final float MIN_SCALE= 0.90f;
    @Override
    public void transformPage(View view, float v) {

        if(v < -1){ // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setScaleY(MIN_SCALE);
        }else if(v <= 1){ // [-1,1]
            // Modify the default slide transition to scale the page.
            view.setScaleY(Math.max(MIN_SCALE, 1-Math.abs(v)));
        }else{ // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setScaleY(MIN_SCALE);
        }


    }
}
