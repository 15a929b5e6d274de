/*
 * Loads the home screen's base data by combining three requests into one subscription: the about
 * record, the message list and the home category goods list. The combiner serialises each typed
 * result to JSON in a string map, and the observer on the main thread parses the about and message
 * entries back and hands them to the view. The view and a CompositeDisposable are the only state;
 * detch disposes the latter and nulls both.
 */
package com.sollevia.linkim.module.home.contract.impl;

import android.text.TextUtils;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResAbout;
import com.sollevia.linkim.http.res.ResGoodsList;
import com.sollevia.linkim.http.res.ResMsg;
import com.sollevia.linkim.module.home.contract.HomeContract;
import com.sollevia.linkim.utils.ParseUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter implements HomeContract.Presenter {

    private HomeContract.View mContractView;
    private CompositeDisposable disposable;

    public HomePresenter(HomeContract.View contractView) {
        mContractView = contractView;
        disposable = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    /**
     * combineLatest waits until each of the three sources has emitted at least once, then emits
     * again whenever any of them emits, so onNext may run more than once with the latest value of
     * each source.
     */
    @Override
    public void getBaseInfo() {
        Observable.combineLatest(
                Request.getIntence().getAboutIndex(),
                Request.getIntence().getMsgList(),
                Request.getIntence().getCategoryGoodsHome(),
                new Function3<ResAbout, List<ResMsg>, List<ResGoodsList>, Map<String, String>>() {
                    @Override
                    public Map<String, String> apply(ResAbout resAbout, List<ResMsg> resMsgs, List<ResGoodsList> resGoodsLists) throws Exception {
                        // Packing the three typed results into one Map of JSON strings under the
                        // keys about, msg and goods gives the observer a single value type to
                        // receive.
                        Map<String, String> map = new HashMap<>();
                        map.put("about", ParseUtil.toJson(resAbout));
                        map.put("msg", ParseUtil.toJson(resMsgs));
                        map.put("goods", ParseUtil.toJson(resGoodsLists));
                        return map;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<Map<String, String>>(mContractView, disposable, true) {
                    @Override
                    public void onNext(Map<String, String> map) {
                        String aboutJson = map.get("about");
                        // isEmpty also covers a null from map.get, so a missing entry is skipped
                        // rather than parsed; the about and message parts are handled
                        // independently of each other.
                        if (!TextUtils.isEmpty(aboutJson)) {
                            ResAbout resAbout = ParseUtil.parseObject(aboutJson, ResAbout.class);
                            if (mContractView != null) {
                                mContractView.setAboutInfo(resAbout);
                            }
                        }

                        String msgJson = map.get("msg");
                        if (!TextUtils.isEmpty(msgJson)) {
                            List<ResMsg> resMsgs = ParseUtil.parseArray(msgJson, ResMsg.class);
                            if (mContractView != null) {
                                mContractView.setResMsgInfo(resMsgs);
                            }
                        }
                    }
                });
    }

    /**
     * Disposes the subscription set and nulls it and the view; the null guard keeps a repeated
     * detch from calling dispose on null.
     */
    @Override
    public void detch() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }


}
