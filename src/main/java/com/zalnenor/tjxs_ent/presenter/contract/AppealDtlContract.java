/*
 * Pairs a request for one complaint's detail by its long id with the View callback setAppealDtl,
 * which receives the AppealDtlResponse.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.AppealDtlResponse;

public class AppealDtlContract {
    public interface Presenter extends BasePresenter<View> {
        void getComplainDtl(long complainId);
    }

    public interface View extends BaseView {
        void setAppealDtl(AppealDtlResponse data);
    }
}
