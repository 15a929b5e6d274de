/*
 * Callbacks a screen offers to network code: toast, nested loading dialog, re-login and the
 * account-disabled case.
 */
package com.sollevia.linkim.framework;

public interface BaseUI
{
    void showToast(String message);
    void showLoadingDialog();
    void dismissLoadingDialog();
    /**
     * token 失效
     */
    void onToLogin();

    /**
     * 用户被禁用
     */
    void onAccountJinYong();

}
