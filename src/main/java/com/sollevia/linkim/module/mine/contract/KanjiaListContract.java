package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResBuyResults;
import com.sollevia.linkim.http.res.ResFaqiKanjia;
import com.sollevia.linkim.module.mine.entity.KanjiaListEntity;

import java.util.List;

public class KanjiaListContract {
    public interface View extends BaseView<Presenter> {

        void setKanjiaList(List<KanjiaListEntity> data);

        void setFaqiKanjia(ResFaqiKanjia data);

        void setbuyImmediately(ResBuyResults data);
    }

    public interface Presenter extends BasePresenter {
        void getKanjiaList(int state);

        /**
         * Takes goodsId and specId in the same order as buyImmediately.
         */
        void faqikanjia(int goodsId, int specId);

        /**
         * Five ints with nothing to tell them apart, so keep the order type, goodsId,
         * specId, num, bargainId at every call.
         */
        void buyImmediately(int type, int goodsId, int specId, int num, int bargainId);
    }
}
