/*
 * Declares the View and Presenter pair for actions on one order, with every request keyed by a
 * long id; the view splits success into a generic String callback, a deletion callback, and typed
 * complaint and cancel-tag results.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.ComplainOrderResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderCancelTagResponse;

import java.util.List;

public class OrderOperContract {
    public interface View extends BaseView {
        void onOperSuccess(String msg);
        void onComplainOrderSuccess(ComplainOrderResponse response);
        void onDeleteSuccess(String msg);
        void showCancelTags(OrderCancelTagResponse response);
    }

    public interface Presenter extends BasePresenter<OrderOperContract.View> {
        void passOrder(long id);
        void rejectOrder(long id);
        /**
         * The labels list uses the TagsBean type nested in OrderCancelTagResponse, the same
         * response type that showCancelTags receives.
         */
        void cancelOrder(long id,String reason,List<OrderCancelTagResponse.TagsBean> labels);
        void deleteOrder(long id);
        void complaintOrder(long id);
        void getCancelTags(long id);
    }
}
