/*
 * Presenter for setting the pay password. It keeps a reference given at construction, typed as
 * SetPayPwdContract.Presenter, together with a CompositeDisposable. detch disposes the composite
 * and clears both fields.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.module.mine.contract.SetPayPwdContract;

import io.reactivex.disposables.CompositeDisposable;

public class SetPayPwdPresenter implements SetPayPwdContract.Presenter{
    
    private SetPayPwdContract.Presenter mContractView;
    private CompositeDisposable disposable;
    
    public SetPayPwdPresenter(SetPayPwdContract.Presenter view) {
        this.mContractView = view;
        this.disposable = new CompositeDisposable();
    }
    
    @Override
    public void getPayPwd(String payPwd, String confirmPwd) {
    }
    
    @Override
    public void detch() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        
        mContractView = null;
    }
    
    @Override
    public void start() {
        
    }
}
