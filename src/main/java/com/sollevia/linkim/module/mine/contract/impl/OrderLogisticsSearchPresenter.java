/*
 * Presenter that fetches the tracking entries for one express number and turns each into an
 * OrderLogisticsEntity for the view. The request runs on the IO scheduler and delivers on the main
 * thread. The view and a CompositeDisposable are shared with the HttpObserver and are cleared in
 * detch.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResWuliu2;
import com.sollevia.linkim.module.mine.contract.OrderLogisticsSearchContract;
import com.sollevia.linkim.module.mine.entity.OrderLogisticsEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderLogisticsSearchPresenter implements OrderLogisticsSearchContract.Presenter{
    
    private OrderLogisticsSearchContract.View mContractView;
    private CompositeDisposable disposable;
    
    public OrderLogisticsSearchPresenter(OrderLogisticsSearchContract.View view){
        this.mContractView = view;
        this.disposable = new CompositeDisposable();
    }
    
    @Override
    public void getLogisticsListData(String expressNo) {
      Request.getIntence().getWuliuInfo(expressNo)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new HttpObserver<ResWuliu2>(mContractView,disposable,true) {
                  @Override
                  public void onNext(ResWuliu2 datas) {
                      List<OrderLogisticsEntity> resData = new ArrayList<>();
                      // Rows keep the server's order. Each row's id is its position in that list,
                      // starting from 0, rather than any id from the server.
                      for (int i = 0; i < datas.getData().size(); i++) {
                          ResWuliu2.DataBean data = datas.getData().get(i);
                          OrderLogisticsEntity entity = new OrderLogisticsEntity();
                          entity.setId(i);
                          // The entry's context text is what the row stores as its location.
                          entity.setLocation(data.getContext());
                          entity.setTime(data.getTime());
                          resData.add(entity);
                      }
                      // The list is built in full first and handed over only if the view is still
                      // attached.
                      if (mContractView != null) {
                          mContractView.setLogisticsListData(resData);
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
