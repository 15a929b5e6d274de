/*
 * Loads the message list and maps each server record into a message entity before giving the list
 * to the view on the main thread. The request shares the composite that detch disposes. detch also
 * clears the view, so a late reply is dropped.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResMsg;
import com.sollevia.linkim.module.mine.contract.MessageCenterContract;
import com.sollevia.linkim.module.mine.entity.MessageEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterPresenter implements MessageCenterContract.Presenter {

    private MessageCenterContract.View mContractView;
    private CompositeDisposable disposable;


    public MessageCenterPresenter(MessageCenterContract.View view) {
        mContractView = view;
        disposable = new CompositeDisposable();
    }


    @Override
    public void getMessage() {
        Request.getIntence().getMsgList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<List<ResMsg>>(mContractView, disposable, true) {
            @Override
            public void onNext(List<ResMsg> messageEntities) {
                // Only creation time, id and title are copied, and the title goes into the
                // entity's content field, so the view shows the title as the message text. The
                // server's order is kept, and an empty response yields an empty list.
                List<MessageEntity> list=new ArrayList<>();
                for (int i=0;i<messageEntities.size();i++){
                    ResMsg resMsg =messageEntities.get(i);
                    MessageEntity messageEntity=new MessageEntity();
                    messageEntity.setTime(resMsg.getCreate_time());
                    messageEntity.setId(resMsg.getId());
                    messageEntity.setContent(resMsg.getTitle());
                    list.add(messageEntity);
                }
                // The mapping runs even when no view is attached; only the hand-off is skipped.
                if (mContractView != null) {
                    mContractView.setMessageData(list);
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
