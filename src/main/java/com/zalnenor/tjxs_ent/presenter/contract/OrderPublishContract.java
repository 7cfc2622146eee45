/*
 * Declares the View and Presenter pair for publishing an order by long id with a non-null
 * description; the view has a success callback with an untyped Object result and a failure
 * callback with a message.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import android.support.annotation.NonNull;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;

public class OrderPublishContract {
    public interface View extends BaseView {
        void onPublishSuccess(Object result);

        void onPublishFailed(String message);
    }

    public interface Presenter extends BasePresenter<OrderPublishContract.View> {
        void doPublishOrder(long id,@NonNull String description);
    }
}
