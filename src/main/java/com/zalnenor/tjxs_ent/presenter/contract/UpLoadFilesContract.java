/*
 * Declares the View and Presenter pair for uploading either UploadFilesBean entries or raw File
 * images with an int oldlistsize, with the resulting urls handed to the view as a String list.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.model.UploadFilesBean;

import java.io.File;
import java.util.List;

public class UpLoadFilesContract {

    public interface View extends BaseView{
        void upLoadFilesSuccess(List<String> urls);
    }

    public interface Presenter extends BasePresenter<View>{
        void uploadFiles(List<UploadFilesBean> files);
        void uploadImgs(List<File> files,int oldlistsize);
    }
}
