/*
 * Declares four address requests on the presenter: fetching the default, setting it by contact id,
 * moving contacts and saving one. All four share a single View callback, onOprSuccess, whose
 * result is typed only as Object.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.requestparam.SaveAddressParam;

public class AddressOprContract {
    public interface View extends BaseView {
        void onOprSuccess(Object result);
    }

    public interface Presenter extends BasePresenter<View> {
        void getDefaultAddress();

        void setDefaultAddress(String contactId);

        void moveAddress(String contactIds, int topType);

        void saveAddress(SaveAddressParam params);
    }
}
