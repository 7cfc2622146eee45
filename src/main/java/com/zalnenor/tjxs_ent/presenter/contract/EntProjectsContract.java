/*
 * Pairs a parameterless request with showEntProjects, which receives the result as a list of
 * EntProjectsResponse entries.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.EntProjectsResponse;

import java.util.List;

public class EntProjectsContract {
    public interface Presenter extends BasePresenter<View> {
        void getEntProjects();
    }

    public interface View extends BaseView {
        void showEntProjects(List<EntProjectsResponse> responses);
    }
}
