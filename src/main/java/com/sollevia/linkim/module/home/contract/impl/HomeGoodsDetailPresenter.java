/*
 * Drives the goods detail screen: each public request method fires one call through Request's
 * singleton, runs it on the io scheduler and delivers the result on the Android main thread to the
 * contract view through an HttpObserver built with the view and this presenter's
 * CompositeDisposable. Most responses are forwarded as they arrive. getGoodsDetail instead
 * reshapes the detail into banner URLs and SpecEntity rows before handing it over. The view
 * reference and the disposable are the only state; detch clears both, and the callbacks check the
 * view for null before each update so a late response does not reach a screen that has gone.
 */
package com.sollevia.linkim.module.home.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResBuyResults;
import com.sollevia.linkim.http.res.ResFaqiKanjia;
import com.sollevia.linkim.http.res.ResGoodsDetail;
import com.sollevia.linkim.http.res.ResGoodsIsCollect;
import com.sollevia.linkim.http.res.ResInvationUrl;
import com.sollevia.linkim.http.res.ResKanjiaRule;
import com.sollevia.linkim.module.home.contract.HomeGoodsDetailContract;
import com.sollevia.linkim.module.home.entity.SpecEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodsDetailPresenter implements HomeGoodsDetailContract.Presenter {

    /**
     * The screen that receives results; it is set once in the constructor and cleared by detch, so
     * it may be null when a callback runs.
     */
    private HomeGoodsDetailContract.View mContractView;
    /**
     * Passed to each HttpObserver created here and disposed in detch, which ties the requests'
     * lifetime to this presenter.
     */
    private CompositeDisposable disposable;

    public HomeGoodsDetailPresenter(HomeGoodsDetailContract.View contractView) {
        mContractView = contractView;
        disposable = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    /**
     * Loads one goods record by id; onNext splits it into three view updates in a fixed order:
     * banner images first, then the whole record, then the spec list.
     */
    @Override
    public void getGoodsDetail(int id) {
        Request.getIntence().getGoodsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResGoodsDetail>(mContractView, disposable, true) {
                    @Override
                    public void onNext(ResGoodsDetail resGoodsDetail) {
                        // A null response produces no view update at all.
                        if (resGoodsDetail != null) {
                            if (resGoodsDetail.getGoods_img() != null) {
                                // Copies the image URLs one by one into a new list for the banner;
                                // a null image list skips only the banner, and the record and spec
                                // steps below still run.
                                List<String> imgUrls = new ArrayList<>();
                                for (int i = 0; i < resGoodsDetail.getGoods_img().size(); i++) {
                                    imgUrls.add(resGoodsDetail.getGoods_img().get(i));
                                }
                                // The view is checked before each call because detch may have
                                // nulled it before the response arrived.
                                if (mContractView != null) {
                                    mContractView.setBannerData(imgUrls);
                                }
                            }

                            if (mContractView != null) {
                                mContractView.setGoodsDetil(resGoodsDetail);
                            }

                            if (mContractView != null) {
                                // Maps each spec row of the response to a SpecEntity field by
                                // field, in response order: goods_id becomes goodsid, spec_val_str
                                // the title, spec_stock the stock number, spec_price the price and
                                // spec_val_ids the ids string. A goods with three spec rows thus
                                // gives the view a three-element list.
                                List<SpecEntity> list = new ArrayList<>();
                                for (int j = 0; j < resGoodsDetail.getGoods_spec().size(); j++) {
                                    SpecEntity en = new SpecEntity();
                                    ResGoodsDetail.GoodsSpecBean bean = resGoodsDetail.getGoods_spec().get(j);
                                    en.setId(bean.getId());
                                    en.setGoodsid(bean.getGoods_id());
                                    en.setTitle(bean.getSpec_val_str());
                                    en.setStocknum(bean.getSpec_stock());
                                    en.setPrice(bean.getSpec_price());
                                    en.setIds(bean.getSpec_val_ids());
                                    en.setIs_default(bean.getIs_default());
                                    list.add(en);
                                }
                                mContractView.setSpectData(list);
                            }
                        }
                    }
                });
    }

    /**
     * Marks the goods as collected; the String body is not read, and the view is only told that
     * the call succeeded.
     */
    @Override
    public void getAddCollect(int id) {
        Request.getIntence().getGoodsAddCollect(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView, disposable, true) {
                    @Override
                    public void onNext(String s) {
                        if (mContractView != null) {
                            mContractView.setAddCollectResults();
                        }
                    }
                });
    }

    /**
     * Undoes a collect in the same way as getAddCollect, notifying the view without reading the
     * body.
     */
    @Override
    public void getCancleCollect(int id) {
        Request.getIntence().getGoodsCancleCollect(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView, disposable, true) {
                    @Override
                    public void onNext(String s) {
                        if (mContractView != null) {
                            mContractView.setCancleCollectResults();
                        }
                    }
                });
    }

    /**
     * Adds goodsNum units of one spec of a goods to the cart and passes the raw String response on
     * to the view unchanged.
     */
    @Override
    public void addCart(int id, int goodsSpecId, int goodsNum) {
        Request.getIntence().getAddCart(id, goodsSpecId, goodsNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView, disposable, true) {
                    @Override
                    public void onNext(String s) {
                        if (mContractView != null) {
                            mContractView.setAddCartResults(s);
                        }
                    }
                });
    }

    @Override
    public void getSpectData() {
        List<SpecEntity> list = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            SpecEntity entity = new SpecEntity();
            entity.setId(i);
            entity.setPrice("1999-4999");
            entity.setStocknum(99);
            entity.setTitle("颜色全网通规格" + String.valueOf(i));
            list.add(entity);
        }
        if (mContractView != null) {
            mContractView.setSpectData(list);
        }
    }

    /**
     * Fetches the bargain rules; the observer here is built with false as its third argument,
     * unlike most calls in this class, and only the bargain_rule field of the reply reaches the
     * view.
     */
    @Override
    public void getKanjiaRule() {
        Request.getIntence().getKanjiaRule()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResKanjiaRule>(mContractView, disposable, false) {
                    @Override
                    public void onNext(ResKanjiaRule resKanjiaRule) {
                        if (mContractView != null) {
                            mContractView.setKanjiaRule(resKanjiaRule.getBargain_rule());
                        }
                    }
                });
    }

    /**
     * Requests an immediate purchase of num units of one goods spec and hands the whole
     * ResBuyResults to the view; that is the same type HomeSubmitOrderPresenter.getGoodsInfo takes
     * to build order rows.
     */
    @Override
    public void buyImmediately(int isCart, int goodsId, int goodsSpecId, int num) {
        Request.getIntence().getBuyRightNow(0, goodsId, goodsSpecId, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResBuyResults>(mContractView, disposable, true) {
                    @Override
                    public void onNext(ResBuyResults resBuyResults) {
                        if (mContractView != null) {
                            mContractView.setbuyImmediately(resBuyResults);
                        }
                    }
                });
    }

    /**
     * Starts a bargain for one goods spec and forwards the ResFaqiKanjia result object to the view
     * as is.
     */
    @Override
    public void faqikanjia(int goodsId, int specId) {
        Request.getIntence().getFaqikanjia(goodsId, specId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResFaqiKanjia>(mContractView, disposable, true) {
                    @Override
                    public void onNext(ResFaqiKanjia resFaqiKanjia) {
                        if (mContractView != null) {
                            mContractView.setFaqiKanjia(resFaqiKanjia);
                        }
                    }
                });

    }

    @Override
    public void kanjiacallback(int id) {
        Request.getIntence().getKanjiaCallBack(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView, disposable, true) {
                    @Override
                    public void onNext(String s) {

                    }
                });
    }

    /**
     * Fetches the invitation link data and passes the whole ResInvationUrl object to the view
     * without reading any field of it.
     */
    @Override
    public void getInvitationUrl() {
        Request.getIntence().getInviteUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResInvationUrl>(mContractView, disposable, true) {
                    @Override
                    public void onNext(ResInvationUrl resInvationUrl) {
                        if (mContractView != null) {
                            mContractView.setInvitationUrl(resInvationUrl);
                        }
                    }
                });
    }

    /**
     * Asks whether the goods is already collected; like getKanjiaRule it builds the observer with
     * false, and the view receives the ResGoodsIsCollect object unchanged.
     */
    @Override
    public void isGoodsCollect(int id) {
        Request.getIntence().getGoodsIsCollect(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResGoodsIsCollect>(mContractView, disposable, false) {
                    @Override
                    public void onNext(ResGoodsIsCollect s) {
                        if (mContractView != null) {
                            mContractView.setIsCollectResults(s);
                        }
                    }
                });
    }

    /**
     * Disposes the shared CompositeDisposable, then nulls it and the view; the null check lets a
     * second detch skip the dispose step instead of calling it on null.
     */
    @Override
    public void detch() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // Clearing the view is what makes the null checks in the callbacks skip their updates once
        // the screen is gone.
        mContractView = null;
    }

    private List<SpecEntity> getGoodsSpec(List<ResGoodsDetail.SpecValBean> specValList, List<ResGoodsDetail.GoodsSpecBean> goodsspec) {
        List<SpecEntity> list = new ArrayList<>();
        if (specValList.size() > 0) {
            List<ResGoodsDetail.SpecValBean.DataBean> dataBeanList = specValList.get(0).getData();
            for (int i = 0; i < dataBeanList.size(); i++) {
                for (int j = 1; j < specValList.size(); j++) {
                    List<ResGoodsDetail.SpecValBean.DataBean> dataBeanList1 = specValList.get(j).getData();
                    for (int k = 0; k < dataBeanList1.size(); k++) {
                        SpecEntity en = new SpecEntity();
                        String firstId = String.valueOf(dataBeanList.get(i).getId());
                        String name1 = dataBeanList.get(i).getName();
                        ResGoodsDetail.SpecValBean.DataBean bean = dataBeanList1.get(k);
                        String secondId = String.valueOf(bean.getId());
                        String title = name1 + bean.getName();
                        String ids = firstId + ":" + secondId;
                        en.setTitle(title);
                        en.setIds(ids);
                        for (int l = 0; l < goodsspec.size(); l++) {
                            if (ids.equals(goodsspec.get(l).getSpec_val_ids())) {
                                en.setStocknum(goodsspec.get(l).getSpec_stock());
                                en.setPrice(goodsspec.get(l).getSpec_price());
                                en.setId(goodsspec.get(l).getId());
                                en.setGoodsid(goodsspec.get(l).getGoods_id());
                                list.add(en);
                            }
                        }
                    }

                }
            }
        }
        return list;
    }


}
