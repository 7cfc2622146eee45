/*
 * Pairs a category request with setCategoryData, which receives a list. The id is a boxed Long and
 * so may be null, while type is a primitive long.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResponse;

import java.util.List;

public class CategoryContract {
    public interface Presenter extends BasePresenter<View> {
        void getCategoryData(long type, Long id);
    }

    public interface View extends BaseView {
        void setCategoryData(List<CategoryResponse> categoryResponse);
    }
}
