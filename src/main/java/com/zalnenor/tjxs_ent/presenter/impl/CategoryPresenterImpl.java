/*
 * Fetches category lists and passes them to the view. getCategoryData issues one CATEGORY request,
 * while rePublishGetCategoryData walks down from the top level for an existing order: it loads the
 * top level, finds the order's parent id, loads that parent's children, finds the order's device
 * type id, and loads that type's children. A lookup that finds no match is replaced by a stream
 * holding one empty list, so the view then receives an empty list instead of an error. Every
 * callback checks mView for null before use.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderBean;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.CategoryContract;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

public class CategoryPresenterImpl extends BasePresenterImpl<CategoryContract.View>
        implements CategoryContract.Presenter {

    private HttpManager manager;

    @Inject
    public CategoryPresenterImpl(HttpManager httpManager) {
        this.manager = httpManager;
    }

    @Override
    public void getCategoryData(long parentId, Long projectId) {
        // The second argument is 2L here and for the top-level request in
        // rePublishGetCategoryData, while the two nested requests pass 1L; projectId is a boxed
        // Long and is passed on unchanged.
        manager.getGsonHttpApi().CATEGORY(parentId, 2L, projectId)
                .compose(RxUtils.handleResult()).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<CategoryResponse>>() {

                    @Override
                    public void onSuccess(List<CategoryResponse> categoryResponses) {
                        if (mView != null) {
                            mView.setCategoryData(categoryResponses);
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

    /**
     * The two flatMap steps run in order, each only after the previous request has come through
     * handleResult; a failure in any of the three requests ends the chain and goes straight to
     * onFailed without the later requests being made.
     */
    public void rePublishGetCategoryData(final OrderBean mOrderBean) {
        manager.getGsonHttpApi().CATEGORY(0L, 2L, mOrderBean.getProjectId())
                .compose(RxUtils.<List<CategoryResponse>>handleResult())
                .flatMap(new Function<List<CategoryResponse>,
                        Flowable<List<CategoryResponse>>>() {
                    @Override
                    public Flowable<List<CategoryResponse>> apply(
                            List<CategoryResponse> categoryData) throws Exception {
                        // Compares each top-level id with the order's parent id; the first match
                        // starts the request for that parent's children, e.g. a parent id of 5
                        // found in the list leads to CATEGORY(5, 1, projectId).
                        for (CategoryResponse categoryDatum : categoryData) {
                            if (categoryDatum.getId() == mOrderBean.getParentId()) {
                                return manager.getGsonHttpApi().CATEGORY(mOrderBean.getParentId(), 1L, mOrderBean.getProjectId())
                                        .compose(RxUtils.<List<CategoryResponse>>handleResult());
                            }
                        }
                        // No top-level entry matched, so one empty list flows on; the next step
                        // then loops over nothing and also returns an empty list, which is what
                        // the view receives.
                        return createEmptyFlowable();
                    }
                })
                .flatMap(new Function<List<CategoryResponse>,
                        Publisher<List<CategoryResponse>>>() {
                    @Override
                    public Publisher<List<CategoryResponse>> apply(
                            List<CategoryResponse> categoryData) throws Exception {
                        // Searches the parent's children for the order's device type id, so the
                        // final list passed to the view holds the children of that device type.
                        for (CategoryResponse categoryDatum : categoryData) {
                            if (categoryDatum.getId() == mOrderBean.getDeviceTypeId()) {
                                return manager.getGsonHttpApi().CATEGORY(mOrderBean.getDeviceTypeId(), 1L, mOrderBean.getProjectId())
                                        .compose(RxUtils.<List<CategoryResponse>>handleResult());
                            }
                        }
                        return createEmptyFlowable();
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<CategoryResponse>>() {

                    @Override
                    public void onSuccess(List<CategoryResponse> categoryResponses) {
                        if (mView != null) {
                            mView.setCategoryData(categoryResponses);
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

    /**
     * Emits a single empty ArrayList and completes. With BackpressureStrategy.ERROR the emitter
     * does not buffer: if the item is emitted before downstream has requested any, a
     * MissingBackpressureException is signalled instead.
     */
    private Flowable<List<CategoryResponse>> createEmptyFlowable() {
        return Flowable.create(new FlowableOnSubscribe<List<CategoryResponse>>() {
            @Override
            public void subscribe(FlowableEmitter<List<CategoryResponse>> emitter) {
                emitter.onNext(new ArrayList<CategoryResponse>());
                emitter.onComplete();
            }
        }, BackpressureStrategy.ERROR);
    }

}
