/*
 * Screen callbacks implemented by BaseFragment: toast, loading dialog show and dismiss, re-login
 * and the account-disabled hook.
 */
package com.sollevia.linkim.framework;

public interface UsualFragmentOperator {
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
