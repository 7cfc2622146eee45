/*
 * Declares the presenter and view pair for loading engineer identities: the presenter's
 * getEngIdentityList takes no arguments, and the view receives the resulting list through
 * showEngIdentityList.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.EngIdentityBean;

import java.util.List;

/**
 * 工程师上门身份列表：无参数，返回可选的身份
 */
public class EngIdentityContract {
    public interface Presenter extends BasePresenter<View> {
        void getEngIdentityList();
    }

    public interface View extends BaseView {
        void showEngIdentityList(List<EngIdentityBean> datas);
    }
}
