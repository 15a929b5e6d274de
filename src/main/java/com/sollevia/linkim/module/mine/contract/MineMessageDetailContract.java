package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResMessageDetail;

public class MineMessageDetailContract {
    public interface View extends BaseView<Presenter> {

        void setMesssageDetail(ResMessageDetail data);

    }

    public interface Presenter extends BasePresenter {
        /**
         * Takes an int id named messageId; the detail pairs with setMesssageDetail, spelled with
         * three s.
         */
        void getMessageDetail(int messageId);
    }
}
