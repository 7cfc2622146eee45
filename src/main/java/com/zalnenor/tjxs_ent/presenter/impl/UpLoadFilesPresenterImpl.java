/*
 * Uploads a batch of local files to Qiniu storage one at a time and hands the list of stored keys
 * to the view. Each entry point clears the shared queue and result list, refills the queue and
 * fetches one upload token from the backend. upLoadFilesToQiNiu then takes one entry, stores it
 * under a key from buildFileName, and calls itself again from the completion callback until the
 * queue is empty. Because the queue and result list belong to the instance, starting a second
 * batch before the first finishes clears and refills the same queue.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.support.annotation.IntDef;
import android.text.TextUtils;

import com.zalnenor.entlib.utils.MD5Util;
import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;
import com.zalnenor.tjxs_ent.http.model.response.BaseUpTokenResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.model.UploadFilesBean;
import com.zalnenor.tjxs_ent.presenter.contract.UpLoadFilesContract;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.inject.Inject;

import okhttp3.HttpUrl;

import org.json.JSONObject;

public class UpLoadFilesPresenterImpl extends BasePresenterImpl<UpLoadFilesContract.View> implements UpLoadFilesContract.Presenter {


    /**
     * Source-only IntDef: lint limits type arguments to the four constants below, and nothing is
     * checked at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_FOR_HEAD,TYPE_FOR_OTHER,TYPE_FOR_APPEAL,TYPE_FOR_AUDIO})
    public @interface UploadType{}

    /**
     * Chooses the key prefix in buildFileName: 0 gives avatar/, 1 gives rq/, 2 gives complain/, 3
     * gives audio/.
     */
    public final static int TYPE_FOR_HEAD=0;
    public final static int TYPE_FOR_OTHER=1;
    public final static int TYPE_FOR_APPEAL=2;
    public final static int TYPE_FOR_AUDIO=3;

    private HttpManager httpManager;
    private UploadManager uploadManager;
    /**
     * The queue holds entries still to upload and is drained front first by poll; resultPaths
     * collects the stored keys in upload order.
     */
    private Queue<UploadFilesBean> queue;
    private List<String> resultPaths;

    @Inject
    public UpLoadFilesPresenterImpl(HttpManager httpManager) {
        this.httpManager=httpManager;
        // With no KEY_API_HOST property set (null or empty), the default Qiniu upload
        // configuration is used.
        String host = System.getProperty(HttpManager.KEY_API_HOST);
        if (TextUtils.isEmpty(host)) {
            uploadManager=new UploadManager();
        } else {
            // 设置了服务器地址时上传到该服务器（host:port），不再查询七牛的上传域名
            HttpUrl url = HttpUrl.parse(HttpManager.getBaseUrl());
            // HttpUrl.port() falls back to the scheme's default, so an http base URL without a
            // port gives host:80.
            uploadManager=new UploadManager(new Configuration.Builder()
                    .zone(new FixedZone(new String[]{url.host() + ":" + url.port()}))
                    .useHttps(false)
                    .build());
        }
        queue=new LinkedList<>();
        resultPaths=new ArrayList<>();
    }


    @Override
    public void uploadImgs(List<File> list, @UploadType int type) {
        queue.clear();
        resultPaths.clear();
        for(File file:list){
            queue.add(new UploadFilesBean(file,type));
        }
        // One token is fetched per batch and reused for every file in it.
        httpManager.getGsonHttpApi().BASE_UPTOKEN()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseUpTokenResponse>() {
                    @Override
                    public void onSuccess(BaseUpTokenResponse baseUpTokenResponse) {
                        upLoadFilesToQiNiu(baseUpTokenResponse.getUpToken());
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // If the token request fails, nothing is uploaded and the queued entries
                        // stay until the next call clears them.
                        if(mView!=null){
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void uploadFiles(List<UploadFilesBean> list) {
        queue.clear();
        resultPaths.clear();
        queue.addAll(list);
        httpManager.getGsonHttpApi().BASE_UPTOKEN()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseUpTokenResponse>() {
                    @Override
                    public void onSuccess(BaseUpTokenResponse baseUpTokenResponse) {
                        upLoadFilesToQiNiu(baseUpTokenResponse.getUpToken());
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mView!=null){
                            mView.showError(e);
                        }
                    }
                });
    }

    /**
     * Only one put is outstanding at a time, because the next entry starts from the previous
     * success callback. This keeps resultPaths in queue order.
     */
    private void upLoadFilesToQiNiu(final String token){
        UploadFilesBean filesBean=queue.poll();
        // An empty queue means every entry succeeded, so the batch is finished.
        if(filesBean==null){
            if(mView!=null){
                mView.upLoadFilesSuccess(resultPaths);
            }
            // The picture cache is cleared after the report, even when no view is attached.
            PictureFileUtils.deleteCacheDirFile(EntApp.getInstance().getApplication());
        }else{
            String keyStr=buildFileName(filesBean.getFile(),filesBean.getType());
            uploadManager.put(filesBean.getFile(), keyStr, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // With the view detached the callback does nothing, so the chain stops and the
                    // remaining entries are never uploaded.
                    if (mView != null) {
                        if (info.isOK()) {
                            resultPaths.add(key);
                            upLoadFilesToQiNiu(token);
                        } else {
                            // A failed put ends the chain. Keys already collected stay in
                            // resultPaths but are not reported; the error code -9990002 is the
                            // same one UpdateAppPresenterImpl uses.
                            mView.showError(new RxException(info.error, -9990002));
                        }
                    }
                }
            },null);
        }
    }

    /**
     * 生成上传路径
     */
    public String buildFileName(File file,@UploadType int type) {
        // The key is prefix/uid/md5 plus an extension, for example TYPE_FOR_HEAD for uid 42 gives
        // avatar/42/<md5>.jpg; a type outside the four cases returns the empty string.
        String name="";
        switch (type){
            case TYPE_FOR_AUDIO:
                name = "audio/"+ EntUserMgr.getInstance().getEntUser().getUid() + "/" + MD5Util.md5ForFile(file) + ".mp3";
                break;
            case TYPE_FOR_APPEAL:
                name = "complain/"+ EntUserMgr.getInstance().getEntUser().getUid() + "/" + MD5Util.md5ForFile(file) + ".jpg";
                break;
            case TYPE_FOR_HEAD:
                name = "avatar/"+ EntUserMgr.getInstance().getEntUser().getUid() + "/" + MD5Util.md5ForFile(file) + ".jpg";
                break;
            case TYPE_FOR_OTHER:
                name = "rq/"+ EntUserMgr.getInstance().getEntUser().getUid() + "/" + MD5Util.md5ForFile(file) + ".jpg";
                break;
        }
        return name;
    }

}
