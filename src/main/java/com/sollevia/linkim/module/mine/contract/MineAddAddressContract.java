package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResAddressDetail;

public class MineAddAddressContract {
    public interface View extends BaseView<Presenter> {

        void setAddressDetail(ResAddressDetail data);

        void setAddressResults(String str);
    }

    public interface Presenter extends BasePresenter {
        void getAddressDetail(int addressId);

        void addAddressData(String name, String phone, String area, String detail);

        /**
         * Same String arguments as addAddressData in the same order, with the existing addressId
         * first; area is a single String.
         */
        void editAddressData(int addressId, String name, String phone, String area, String detail);
    }
}
