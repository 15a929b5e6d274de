/*
 * A BaseUI that also takes its presenter through setPresenter; HttpObserver reports to it.
 */
package com.sollevia.linkim.framework;

public interface BaseView<T> extends BaseUI{
    void setPresenter(T presenter);
}
