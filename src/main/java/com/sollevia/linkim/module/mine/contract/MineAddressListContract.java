/*
 * Pairs an address list Presenter with a View: one call loads a List of AddressEntity, and two
 * others act on a single addressId.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.module.mine.entity.AddressEntity;

import java.util.List;

public class MineAddressListContract {
    public interface View extends BaseView<Presenter> {

        void setAddressList(List<AddressEntity> data);

        void setDefaultResults(String str);

        void setDeleteResults(String str);
    }

    public interface Presenter extends BasePresenter {
        void getAddressList();

        /**
         * Pairs by name with setDefaultResults, as getDeleteAddressList does with
         * setDeleteResults; both take only the addressId.
         */
        void setMoren(int addressId);

        void getDeleteAddressList(int addressId);
    }
}
