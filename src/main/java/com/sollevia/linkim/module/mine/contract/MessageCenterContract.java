/*
 * Pairs a Presenter whose getMessage takes no arguments with a View that receives a List of
 * MessageEntity; getMessage takes no page number.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.module.mine.entity.MessageEntity;

import java.util.List;

public class MessageCenterContract {
    public interface View extends BaseView<Presenter> {

        void setMessageData(List<MessageEntity> data);
    }

    public interface Presenter extends BasePresenter {
        void getMessage();
    }
}
