/*
 * Loads the list of logistics brands and gives it to the view sorted by pinyin. The reply is
 * unwrapped by handleResult and then sorted in a map step. It then passes through
 * rxSchedulerHelper and a BaseSubscriber. That subscriber forwards the list, or the error, only
 * when a view is attached.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.LogisticRespons;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.LogisticsChosenContract;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 *物流选择
 */

public class LogisticsChosenPresenterImpl extends BasePresenterImpl<LogisticsChosenContract.View> implements
        LogisticsChosenContract.Presenter {

    private Activity activity;
    private HttpManager manager;

    @Inject
    public LogisticsChosenPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getLogisticsResponse() {
        manager.getGsonHttpApi().LOGISTIC_BRANDS()
                .compose(RxUtils.<List<LogisticRespons>>handleResult())
                .map(new Function<List<LogisticRespons>, List<LogisticRespons>>() {
                    @Override
                    public List<LogisticRespons> apply(List<LogisticRespons> logisticRespons) throws Exception {
                        // Collections.sort reorders the list in place and is stable, so brands
                        // with equal pinyin keep their server order. String.compareTo compares
                        // UTF-16 code units, so case matters: "Zhong" sorts before "an". A null
                        // pinyin on the left of a comparison throws, and that ends the stream with
                        // an error instead of a list.
                        Collections.sort(logisticRespons, new Comparator<LogisticRespons>() {
                            @Override
                            public int compare(LogisticRespons o1, LogisticRespons o2) {
                                return o1.getPinyin().compareTo(o2.getPinyin());
                            }
                        });
                        // The same list object is returned, now sorted.
                        return logisticRespons;
                    }
                })
                .compose(RxUtils.<List<LogisticRespons>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<LogisticRespons>>() {
                    @Override
                    public void onSuccess(List<LogisticRespons> response) {
                        if (mView != null) {
                            mView.setLogisticsData(response);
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
