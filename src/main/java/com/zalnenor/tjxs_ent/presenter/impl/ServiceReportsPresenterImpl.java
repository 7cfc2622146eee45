/*
 * Fetches one page of service reports for a keyword and hands the result to the attached view.
 * getReports builds a ReportParam and calls SERVICE_REPORTS through the injected HttpManager's
 * Gson API. The stream passes through RxUtils.handleResult and then rxSchedulerHelper. The outcome
 * goes to onRequestReportsSuccess, or the RxException goes to showError.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.requestparam.ReportParam;
import com.zalnenor.tjxs_ent.http.model.response.ReportResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.ServiceReportsContract;

import javax.inject.Inject;

public class ServiceReportsPresenterImpl extends BasePresenterImpl<ServiceReportsContract.View>
        implements ServiceReportsContract.Presenter{

    private Activity activity;
    private HttpManager manager;

    @Inject
    public ServiceReportsPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getReports(String keyword, int page) {
        // The third ReportParam argument is fixed at 10 on every call, so callers choose only the
        // keyword and the page number.
        ReportParam reportParam = new ReportParam(keyword, page, 10);
        manager.getGsonHttpApi()
                .SERVICE_REPORTS(reportParam)
                .compose(RxUtils.<ReportResponse>handleResult())
                .compose(RxUtils.<ReportResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ReportResponse>() {
                    @Override
                    public void onSuccess(ReportResponse reportResponse) {
                        // The null check skips delivery when no view is attached by the time the
                        // response arrives; the failure branch below uses the same guard.
                        if (mView != null) mView.onRequestReportsSuccess(reportResponse);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }
}
