/*
 * Fetches the invoice-order list and keeps only the orders whose order time DateUtil.inYear
 * accepts. It sorts them by descending order time and hands the result to an OrderChooseContract
 * view. The filter and sort run inside a map placed after RxUtils.handleResult, so they work on
 * the unwrapped list, and before rxSchedulerHelper. Failures reach showError when a view is set.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceOrderChooseBean;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.OrderChooseContract;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class OrderChoosePresenterImpl extends BasePresenterImpl<OrderChooseContract.View> implements OrderChooseContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public OrderChoosePresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getOrderList() {
        manager.getGsonHttpApi().INVOICE_ORDERS()
                .compose(RxUtils.<List<InvoiceOrderChooseBean>>handleResult())
                .map(new Function<List<InvoiceOrderChooseBean>, List<InvoiceOrderChooseBean>>() {
                    @Override
                    public List<InvoiceOrderChooseBean> apply(List<InvoiceOrderChooseBean> invoiceOrderChooseBeans) throws Exception {
                        // Builds a new list instead of removing items from the server's list, so
                        // the input is never changed. An empty input, or one where no order passes
                        // the filter, gives an empty list that the view still receives.
                        List<InvoiceOrderChooseBean> beans = new ArrayList<>();
                        for (InvoiceOrderChooseBean orderChoose : invoiceOrderChooseBeans) {
                            if (DateUtil.inYear(orderChoose.getOrderTime())) {
                                beans.add(orderChoose);
                            }
                        }
                        // newest orders first
                        Collections.sort(beans, new Comparator<InvoiceOrderChooseBean>() {
                            @Override
                            public int compare(InvoiceOrderChooseBean o1, InvoiceOrderChooseBean o2) {
                                // The arguments are reversed to sort in descending order. With
                                // order times 100 and 200, compare(order at 100, order at 200)
                                // returns Long.compare(200, 100) = 1, so the order at 200 comes
                                // first. Long.compare avoids the overflow that subtracting two
                                // long times and casting the result to int could hit.
                                return Long.compare(o2.getOrderTime(), o1.getOrderTime());
                            }
                        });
                        return beans;
                    }
                })
                .compose(RxUtils.<List<InvoiceOrderChooseBean>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<InvoiceOrderChooseBean>>() {
                    @Override
                    public void onSuccess(List<InvoiceOrderChooseBean> invoiceOrderChooseBeans) {
                        if (mView != null) {
                            mView.setOrderList(invoiceOrderChooseBeans);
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
