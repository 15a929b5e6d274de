/*
 * Pairs the goods detail screen's View and Presenter: most Presenter requests take a goods id, and
 * each outcome returns through its own View setter. The collect and cancel setters carry no data,
 * and the add-to-cart setter receives a String. buyImmediately answers with a ResBuyResults, the
 * same type the cart's jiesuan result uses.
 */
package com.sollevia.linkim.module.home.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResBuyResults;
import com.sollevia.linkim.http.res.ResFaqiKanjia;
import com.sollevia.linkim.http.res.ResGoodsDetail;
import com.sollevia.linkim.http.res.ResGoodsIsCollect;
import com.sollevia.linkim.http.res.ResInvationUrl;
import com.sollevia.linkim.module.home.entity.SpecEntity;

import java.util.List;

public class HomeGoodsDetailContract {
    public interface View extends BaseView<HomeGoodsDetailContract.Presenter>{
        void setBannerData(List<String> bannerData);
        void setSpectData(List<SpecEntity> spectData);

        void setGoodsDetil(ResGoodsDetail data);

        void setAddCartResults(String string);

        void setAddCollectResults();

        void setCancleCollectResults();

        void setIsCollectResults(ResGoodsIsCollect data);

        void setInvitationUrl(ResInvationUrl data);

        void setFaqiKanjia(ResFaqiKanjia data);

        void setbuyImmediately(ResBuyResults results);

        void setKanjiaRule(String kanjiaRule);
    }
    public interface Presenter extends BasePresenter{
        void getSpectData();
        void getGoodsDetail(int id);
        /**
         * addCart takes the goods id, its spec id and a count and returns nothing; its outcome
         * arrives through setAddCartResults.
         */
        void addCart(int id,int goodsSpecId,int num);
        void getAddCollect(int goodsid);
        void getCancleCollect(int goodsid);
        void isGoodsCollect(int goodsid);
        void getInvitationUrl();

        void faqikanjia(int id, int specId);

        void buyImmediately(int isCart, int goodsId, int goodsSpecId,int num);

        void getKanjiaRule();

        void kanjiacallback(int id);

    }

}
