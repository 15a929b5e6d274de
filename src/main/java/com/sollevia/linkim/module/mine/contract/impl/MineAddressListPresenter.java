/*
 * Loads the user's addresses, deletes one, or changes which one is the default, and passes the
 * results to the MineAddressListContract view. Each request runs on the RxJava io scheduler and
 * delivers on the Android main thread. Each one subscribes an HttpObserver that shares the
 * presenter's view and CompositeDisposable. getAddressList copies each ResAddressDetail into an
 * AddressEntity before handing the list over, while the other two calls pass the server's string
 * straight through. detch disposes the shared composite and clears the view, so every callback
 * checks the view for null before using it.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResAddressDetail;
import com.sollevia.linkim.module.mine.contract.MineAddressListContract;
import com.sollevia.linkim.module.mine.entity.AddressEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表请求逻辑成
 */

public class MineAddressListPresenter implements MineAddressListContract.Presenter {

    /**
     * Set to null by detch, so each response callback checks it before calling into the view.
     */
    private MineAddressListContract.View mContractView;
    /**
     * Shared with every HttpObserver created here; detch disposes it and replaces it with null.
     */
    private CompositeDisposable disposable;

    public MineAddressListPresenter(MineAddressListContract.View mContractView) {
        this.mContractView = mContractView;
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void getAddressList() {

        // The network work runs on the io scheduler and results arrive on the main thread, so
        // onNext can update the view directly.
        Request.getIntence().getAddressDetailList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List<ResAddressDetail>>(mContractView, disposable, false) {
                    @Override
                    public void onNext(List<ResAddressDetail> t) {
                        // Copies field by field: tel becomes phone, detail becomes address and
                        // is_default becomes moren. An empty response still reaches the view as an
                        // empty list.
                        List<AddressEntity> entityList = new ArrayList<>();

                        for (int i = 0; i < t.size(); i++) {
                            ResAddressDetail addressDetail = t.get(i);
                            AddressEntity addressEntity = new AddressEntity();
                            addressEntity.setPhone(addressDetail.getTel());
                            addressEntity.setName(addressDetail.getName());
                            addressEntity.setAddress(addressDetail.getDetail());
                            addressEntity.setId(addressDetail.getId());
                            addressEntity.setMoren(addressDetail.getIs_default());

                            entityList.add(addressEntity);
                        }

                        if (mContractView != null) {
                            mContractView.setAddressList(entityList);
                        }
                    }
                });


    }

    @Override
    public void getDeleteAddressList(int id) {
        Request.getIntence().getDeleteAddress(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView, disposable, true) {
                    @Override
                    public void onNext(String s) {
                        if (mContractView != null) {
                            mContractView.setDeleteResults(s);
                        }
                    }
                });
    }

    @Override
    public void setMoren(int id) {
        // The server's reply goes to setDeleteResults, the same view callback the delete request
        // uses.
        Request.getIntence().getChangeDefault(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView, disposable, false) {
                    @Override
                    public void onNext(String s) {
                        if (mContractView != null) {
                            mContractView.setDeleteResults(s);
                        }
                    }
                });
    }

    @Override
    public void start() {

    }

    @Override
    public void detch() {
        // The null check makes a second detch do nothing instead of failing on a null field.
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }
}
