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
        void getKanjiaList(int sortType);

        /**
         * Takes ptId and skuId in the same order as buyImmediately.
         */
        void faqikanjia(int ptId, int skuId);

        /**
         * Five ints with nothing to tell them apart, so keep the order ptId, skuId, type,
         * addressId, sortType at every call.
         */
        void buyImmediately(int ptId, int skuId, int type, int addressId, int sortType);
    }
}
