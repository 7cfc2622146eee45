/*
 * Pairs a progress request for one appeal id with showProgress, which receives the progress
 * entries as a list of ComplainProgressResponse.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.ComplainProgressResponse;

import java.util.List;

public class ComplainProgressContract {

    public interface Presenter extends BasePresenter<View> {
        void getProgress(long appealId);
    }

    public interface View extends BaseView {
        void showProgress(List<ComplainProgressResponse> responses);
    }
}
