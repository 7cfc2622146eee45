/*
 * Declares starting and cancelling a download from a URL and a hash string. The View gets progress
 * as a current and a total size, the finished File on success, or an error message string.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;

import java.io.File;

public class DownLoadFileContract {
    public interface View extends BaseView {
        void downLoadProgress(long currentSize, long totalSize);

        void downLoadFileSuccess(File result);

        void downError(String msg);
    }

    public interface Presenter extends BasePresenter<View> {
        void downLoadFile(String afterUrl, String realM2HashCode);

        void cancelDownLoad();
    }
}
