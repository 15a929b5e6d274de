/*
 * Interface exposing a float action width and the View it belongs to.
 */
package com.sollevia.linkim.weight.slideswaphelper;

import android.view.View;

public interface SlideSwapAction {
    public float getActionWidth();
    public View ItemView();
}
