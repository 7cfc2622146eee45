/*
 * Sends actions on a single order to the server and reports each outcome to the attached view:
 * fetching cancel tags, cancelling, passing, complaining, deleting and rejecting. Every method
 * builds its request from the shared HttpManager, applies an RxUtils result transformer and
 * rxSchedulerHelper, and subscribes with a BaseSubscriber. That subscriber's callbacks touch mView
 * only when it is non-null. Cancel, pass and reject report the server's message through
 * onOperSuccess, delete uses onDeleteSuccess, and the tag and complaint calls hand typed responses
 * to their own view methods. All failures go to showError.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.requestparam.OrderCancelParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.OrderDeleteParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.OrderOperParam;
import com.zalnenor.tjxs_ent.http.model.response.ComplainOrderResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderCancelTagResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.OrderOperContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderOperPresenterImpl extends BasePresenterImpl<OrderOperContract.View> implements OrderOperContract.Presenter {
    private HttpManager manager;

    @Inject
    public OrderOperPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getCancelTags(long orderNo) {
        // Sends the order number unchanged. The OrderCancelTagResponse it returns holds the
        // TagsBean type that cancelOrder accepts as its tag list.
        manager.getGsonHttpApi()
                .ORDER_CANCEL_TAGS(orderNo)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<OrderCancelTagResponse>() {
                    @Override
                    public void onSuccess(OrderCancelTagResponse response) {
                        // Each callback checks mView first, because it may be null when the
                        // asynchronous reply arrives.
                        if (mView != null) {
                            mView.showCancelTags(response);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void cancelOrder(long orderNo, String orderDesc, List<OrderCancelTagResponse.TagsBean> tagsBeanList) {
        // The request always carries the order number, but a cancel reason is attached only when
        // orderDesc is non-null.
        OrderCancelParam param = new OrderCancelParam();
        param.setOrderNo(orderNo);
        // If orderDesc is null, the tag list is ignored entirely and no reason is sent, even when
        // tags were given.
        if (orderDesc != null) {
            List<OrderCancelParam.CancelTags> tags = new ArrayList<>();
            // A null or empty tag list still produces a reason with an empty CancelTags list, not
            // a null one. For example, desc "no longer needed" with one tag of id 3 and name
            // "late" gives a reason with that desc and a single CancelTags(3, "late").
            if (tagsBeanList != null && tagsBeanList.size() > 0) {
                for (int i = 0; i < tagsBeanList.size(); i++) {
                    tags.add(new OrderCancelParam.CancelTags(tagsBeanList.get(i).getId(), tagsBeanList.get(i).getName()));
                }
            }
            OrderCancelParam.CancelReason reason = new OrderCancelParam.CancelReason();
            reason.setDesc(orderDesc);
            reason.setCancelTags(tags);
            param.setCancelReason(reason);
        }
        // handleBaseResult keeps the BaseResponse wrapper, so onSuccess can read the server's
        // message with getMsg and pass it on to the view.
        manager.getGsonHttpApi()
                .ORDER_CANCEL(param)
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (mView != null) {
                            mView.onOperSuccess(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void passOrder(long orderNo) {
        // Wraps the number in an OrderOperParam, the same request type that rejectOrder uses, and
        // reports the reply message through onOperSuccess just as cancelOrder does.
        manager.getGsonHttpApi()
                .ORDER_PASS(new OrderOperParam(orderNo))
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (mView != null) {
                            mView.onOperSuccess(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void complaintOrder(long orderNo) {
        // Unlike the other actions, the complaint uses handleResult, so the view receives a
        // ComplainOrderResponse object instead of a message string.
        manager.getGsonHttpApi()
                .COMPLAIN_ORDER(orderNo)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ComplainOrderResponse>() {
                    @Override
                    public void onSuccess(ComplainOrderResponse response) {
                        if (mView != null) {
                            mView.onComplainOrderSuccess(response);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });


    }

    @Override
    public void deleteOrder(long orderNo) {
        // Delete sends its own OrderDeleteParam and reports success through onDeleteSuccess rather
        // than onOperSuccess.
        manager.getGsonHttpApi()
                .ORDER_DELETE(new OrderDeleteParam(orderNo))
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (mView != null) {
                            mView.onDeleteSuccess(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void rejectOrder(long orderNo) {
        // Follows the same shape as passOrder: an OrderOperParam holding the number, with the
        // reply message sent to onOperSuccess.
        manager.getGsonHttpApi()
                .ORDER_REJECT(new OrderOperParam(orderNo))
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (mView != null) {
                            mView.onOperSuccess(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }
}
