/*
 * Carries out the cart screen's server calls for CartContract. Each method gets an Observable from
 * the Request singleton, runs it on the RxJava IO scheduler, delivers results on the Android main
 * thread, and subscribes an HttpObserver built with the view and the shared CompositeDisposable.
 * getCart maps the response into CartEntity lists; the delete and jiesuan calls forward their
 * outcome to the view, while count and check changes discard the response. detch disposes the
 * composite and drops the view, and every callback that reaches the view first checks that it is
 * still set.
 */
package com.sollevia.linkim.module.home.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.req.ReqCartDelete;
import com.sollevia.linkim.http.req.ReqCartJieSuan;
import com.sollevia.linkim.http.res.ResBuyResults;
import com.sollevia.linkim.http.res.ResCartGoodsData;
import com.sollevia.linkim.module.home.contract.CartContract;
import com.sollevia.linkim.module.home.entity.CartEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CartPresenter implements CartContract.Presenter {
    /**
     * Set in the constructor and cleared by detch; the onNext callbacks test it for null because a
     * response can arrive after detch has run.
     */
    private CartContract.View mContractView;
    /**
     * One composite handed to every request's HttpObserver; detch disposes it and then sets this
     * field to null.
     */
    private CompositeDisposable disposable;
    public CartPresenter(CartContract.View contractView){
        this.mContractView = contractView;
        disposable = new CompositeDisposable();
    }

    /**
     * start does no work, so the cart loads only when getCart is called.
     */
    @Override
    public void start() {

    }
    @Override
    public void getCart() {
        // This HttpObserver gets false as its third argument, unlike the other requests in this
        // class, which pass true.
        Request.getIntence().getCartGoodsList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List<ResCartGoodsData>>(mContractView,disposable,false){
                    @Override
                    public void onNext(List<ResCartGoodsData> data) {
                        // cartList is every valid cart entry; checkedList is the checked ones among them.
                        List<CartEntity> cartList =new ArrayList<>();
                        List<CartEntity> checkedList =new ArrayList<>();
                        // Entries stay in response order; an empty response still calls
                        // setCartData with two empty lists.
                        for(int i =0;i<data.size();i++){
                            CartEntity entity = new CartEntity();
                            ResCartGoodsData res = data.get(i);

                            // Only entries whose getInvalid() is 1 are mapped; any other value
                            // drops the entry from both lists.
                            if (res.getInvalid()==1){
                                entity.setCurrentnum(res.getCart_num());
                                entity.setIconurl(res.getGoods_thumb());
                                entity.setGoodsid(res.getGoods_id());
                                // Both id and cart_id take the cart id, not the goods id, so
                                // getId() and getCart_id() return the same value.
                                entity.setId(res.getCart_id());
                                entity.setStocknum(res.getSpec_stock());
                                entity.setPrice(res.getSpec_price());
                                entity.setTitle(res.getGoods_name());
                                entity.setCart_id(res.getCart_id());
                                // Spec values are joined with no separator, e.g. ["Red", "XL"]
                                // becomes "RedXL"; a null spec list leaves the entity's spec
                                // unset.
                                if (res.getSpec_val_str()!=null){
                                    String spec = "";
                                    for (int j=0;j<res.getSpec_val_str().size();j++){
                                        spec+=res.getSpec_val_str().get(j);
                                    }
                                    entity.setSpec(spec);
                                }
                                // A checked entry is the same CartEntity object in both lists, so
                                // a change made through one list shows in the other.
                                if (res.getIs_check() ==1){
                                    checkedList.add(entity);
                                }
                                cartList.add(entity);
                            }



                        }
                        // Skips delivery if detch ran while the request was in flight.
                        if(mContractView != null){
                            mContractView.setCartData(cartList,checkedList);
                        }
                    }
                });
    }

    @Override
    public void cartGoodsNunChanged(int cart_id,int num) {
        Request.getIntence().getCartGoodsLessOrAdd(cart_id,num)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView,disposable,true) {

                    @Override
                    public void onNext(String s) {
                    }
                });

    }

    @Override
    public void cartGoodsCheck(int id) {
        // Like the count change, the check toggle discards the response and the view gets no
        // callback.
        Request.getIntence().getCartGoodsCheck(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView,disposable,true) {
                    @Override
                    public void onNext(String s) {
                    }
                });
    }

    @Override
    public void cartGoodsDelete(ReqCartDelete reqDelete) {

        // Removes the entries described by the ReqCartDelete; on a response the view gets
        // setGoodsDeleteResults with no data.
        Request.getIntence().cartGoodsDelete(reqDelete)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView,disposable,true) {
                    @Override
                    public void onNext(String s) {
                        if(mContractView!= null){
                            mContractView.setGoodsDeleteResults();
                        }
                    }
                });
    }

    @Override
    public void jiesuan(ReqCartJieSuan reqCartJieSuan) {
        // jiesuan sends the cart selection through getBuyRightNow and hands the resulting
        // ResBuyResults to setbuyImmediately.
        Request.getIntence().getBuyRightNow(reqCartJieSuan)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResBuyResults>(mContractView,disposable,true) {
                    @Override
                    public void onNext(ResBuyResults results) {
                        if (mContractView!= null){
                            mContractView.setbuyImmediately(results);
                        }
                    }
                });
    }

    @Override
    public void cartGoodsDeleteSingle(int cart_id) {
        // Uses the same view callback as cartGoodsDelete, so the view cannot tell a single delete
        // from a batch one.
        Request.getIntence().cartGoodsDeleteSingle(cart_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContractView,disposable,true) {
                    @Override
                    public void onNext(String s) {
                        if(mContractView!= null){
                            mContractView.setGoodsDeleteResults();
                        }
                    }
                });
    }

    @Override
    public void detch() {
        // The null check makes a second detch call a no-op for the composite.
        if (disposable != null) {
            disposable.dispose();
            this.disposable = null;
        }
        // With the view gone, late onNext calls skip their view updates.
        mContractView = null;
    }
}
