/*
 * Declares the View and Presenter pair for downloading an app from a path and version, installing
 * it and resetting the download; the view gets progress as two longs and an install callback.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;

public class UpdateAppContract {
    public interface View extends BaseView {
        void onDownLoadProgress(long percent,long total);
        void onInstall();
    }

    public interface Presenter extends BasePresenter<UpdateAppContract.View> {
        void downLoadApp(String path,String version);
        void installApp();
        void resetDownLoad();
    }
}
