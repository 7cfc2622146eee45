/*
 * Declares the View and Presenter pair for paged reports: getReports takes the month as a String
 * and a page int, and the view receives one ReportResponse.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.ReportResponse;

public class ServiceReportsContract {
    public interface View extends BaseView {
        void onRequestReportsSuccess(ReportResponse response);
    }

    public interface Presenter extends BasePresenter<ServiceReportsContract.View> {
        void getReports(String month,int page);
    }
}
