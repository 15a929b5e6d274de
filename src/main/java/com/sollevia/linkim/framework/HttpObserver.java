/*
 * RxJava observer base for network calls that ties a subscription to a BaseView. onSubscribe
 * records the Disposable in the shared CompositeDisposable and may show the loading dialog.
 * onComplete and onError both dismiss it. onError also sorts the error into re-login,
 * account-disabled, silent or toast cases before calling the errorMsg and onError hooks. onNext is
 * left to subclasses.
 */
package com.sollevia.linkim.framework;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class HttpObserver<T> implements Observer<T> {
    private BaseView view;
    private boolean showLoading;
    /**
     * Defaults to true with the three-argument constructor; false suppresses only the toast
     * branch.
     */
    private boolean showMessage = true;
    private CompositeDisposable compositeDisposable;

    public HttpObserver(BaseView view, CompositeDisposable compositeDisposable,
                        boolean showLoading) {
        this.view = view;
        this.compositeDisposable = compositeDisposable;
        this.showLoading = showLoading;
    }

    public HttpObserver(BaseView view, CompositeDisposable compositeDisposable,
                        boolean showLoading, boolean showMessage) {
        this.view = view;
        this.compositeDisposable = compositeDisposable;
        this.showLoading = showLoading;
        this.showMessage = showMessage;
    }


    @Override
    public void onSubscribe(Disposable d) {
        //记录订阅，并按需弹出加载dialog
        if (compositeDisposable != null) {
            compositeDisposable.add(d);
        }
        // Shows the dialog only when showLoading is true, but dismissal in onComplete and onError
        // runs regardless.
        showLoading();
    }

    @Override
    public void onError(Throwable e) {
        dimissLoading();
        // Constant-first equals means a null message simply fails these two re-login checks.
        if ("token令牌错误，请重新登录".equals(e.getMessage())){
            onToLogin();
        }else if ("请重新登录".equals(e.getMessage())){
            onToLogin();
        }else if (e != null){
            if (e.getMessage() != null){
                // Order matters: parse errors containing both substrings stay silent, the "103"
                // from BaseResponseCode calls onAccountJinYong, and only then is a toast shown if
                // showMessage is set.
                if (e.getMessage().contains("exepct '['")&&e.getMessage().contains("syntax")){
                    //数据解析异常，不提示
                }else if (e.getMessage().equals("103")){
                    //用户禁用
                    onAccountJinYong();
                }else if (showMessage){
                    showToast(e.getMessage());
                }
                Log.d("dwqdqwdqw",e.getMessage());
            }
        }
        // Both hooks run for every error, after any re-login, account or toast handling.
        errorMsg(e.getMessage());
        onError();

    }

    @Override
    public void onComplete() {
        dimissLoading();
    }

    private void showLoading() {
        if (showLoading) {
            view.showLoadingDialog();
        }
    }


    private void dimissLoading() {
        if (view != null) {
            view.dismissLoadingDialog();
        }
    }

    private void showToast(String msg) {
        if (view != null) {
            view.showToast(msg);
        }
    }

    private void onToLogin() {
        if (view != null){
            view.onToLogin();
        }
    }

    private void onAccountJinYong() {
        if (view != null){
            view.onAccountJinYong();
        }
    }

    protected void errorMsg(String msg){

    }

    protected void onError(){

    }


}
