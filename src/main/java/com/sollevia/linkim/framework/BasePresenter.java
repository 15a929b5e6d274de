/*
 * Presenter contract: start binds it to its view and detch releases it; base screens call detch.
 */
package com.sollevia.linkim.framework;

import android.arch.lifecycle.LifecycleObserver;

public interface BasePresenter extends LifecycleObserver
{
    /**
     * presenter和view建立关联
     */
    void start();

    /*presenter 和view 解除关联
     */
    void detch();
}
