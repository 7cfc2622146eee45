/*
 * Declares the View and Presenter pair for sharing a ShareBean: the view has success, cancel and
 * failure callbacks, each given the SHARE_MEDIA target, with success also carrying an int type and
 * long id.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.model.ShareBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareContract {
    public interface View extends BaseView {
        void onShareSuccess(SHARE_MEDIA media, int type, long id);
        void onShareCancel(SHARE_MEDIA media);
        void onShareFailed(SHARE_MEDIA media, Throwable t);
    }

    public interface Presenter extends BasePresenter<ShareContract.View> {
        void showShareWithDisplay(ShareBean shareBean);
    }
}
