/*
 * Pairs a file waiting to be uploaded with an int upload type; both values can be replaced through
 * the setters after construction.
 */
package com.zalnenor.tjxs_ent.model;

import java.io.File;

/**
 * 待上传到七牛的文件及其类型（UpLoadFilesPresenterImpl.UploadType）
 */
public class UploadFilesBean {

    private File file;
    //上传类型，决定文件在七牛上的路径
    private int type;

    public UploadFilesBean(File file, int type) {
        this.file = file;
        this.type = type;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
