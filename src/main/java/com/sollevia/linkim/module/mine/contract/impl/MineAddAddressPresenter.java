/*
 * Creates and edits shipping addresses and loads one saved address for display. All three requests
 * run on IO threads, report on the main thread and share one composite that detch disposes before
 * clearing the view. Add and edit both report through setAddressResults.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResAddressDetail;
import com.sollevia.linkim.module.mine.contract.MineAddAddressContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class MineAddAddressPresenter implements MineAddAddressContract.Presenter {

    private MineAddAddressContract.View mContractView;
    private CompositeDisposable disposable;

    public MineAddAddressPresenter(MineAddAddressContract.View view) {
        mContractView = view;
        disposable = new CompositeDisposable();
    }


    /**
     * A new address is sent without an id. The server's reply string goes to the view through the
     * same callback that editing uses.
     */
    @Override
    public void addAddressData(String userName, String userPhone, String addressArea, String addressDetail) {
        //收货人姓名    收货人电话 省市区  详细地址
        Request.getIntence().getAddAddress(userName, userPhone, addressArea, addressDetail).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<String>(mContractView, disposable, true) {
            @Override
            public void onNext(String result) {
                if (mContractView != null) {
                    mContractView.setAddressResults(result);
                }
            }
        });
    }

    @Override
    public void editAddressData(int id, String userName, String userPhone, String addressArea, String addressDetail) {
        // Editing differs from adding only by the address id, so the view cannot tell the two
        // apart by which callback fires.
        Request.getIntence().getChangeAddress(id, userName, userPhone, addressArea, addressDetail).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<String>(mContractView, disposable, true) {
            @Override
            public void onNext(String result) {
                if (mContractView != null) {
                    mContractView.setAddressResults(result);
                }
            }
        });
    }

    @Override
    public void getAddressDetail(int id) {
        // The detail object for the given id is passed to the view whole, for example to fill the
        // form before an edit.
        Request.getIntence().getAddressDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<ResAddressDetail>(mContractView, disposable, true) {
            @Override
            public void onNext(ResAddressDetail resAddressDetail) {
                if (mContractView != null) {
                    mContractView.setAddressDetail(resAddressDetail);
                }
            }
        });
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
