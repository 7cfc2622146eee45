/*
 * Shows a share popup and posts the chosen content through the Umeng ShareAction, then reports the
 * outcome to the attached view. showShareWithDisplay inflates R.layout.dialog_share and wires its
 * two share icons to requestManager with platform codes 1 and 3. requestManager asks for the share
 * permissions, checks that the target app is installed and calls doShare. doShare configures the
 * single ShareAction built in the constructor, and its callbacks dismiss the popup before
 * notifying the view. The id field is written just before each share starts and is read when it
 * succeeds.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.entlib.utils.CheckApkExist;
import com.zalnenor.entlib.widget.popupwindow.PopupWindowManager;
import com.zalnenor.entlib.widget.popupwindow.manager.CommonPopupWindow;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.constant.EntConstants;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.model.ShareBean;
import com.zalnenor.tjxs_ent.presenter.contract.ShareContract;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import javax.inject.Inject;

public class SharePresenterImpl extends BasePresenterImpl<ShareContract.View> implements ShareContract.Presenter {
    private Activity mContext;
    /**
     * One ShareAction is built per presenter; every doShare call sets a new platform, media and
     * callback on it.
     */
    private ShareAction mShareAction;
    private PermissionManager manager;
    private PopupWindowManager popupManager;
    /**
     * Written in requestManager's grant branch from the bean being shared and read in doShare's
     * onResult, so it holds the id of the most recently started share.
     */
    private long id;//订单id
    private HttpManager httpManager;

    @Inject
    public SharePresenterImpl(Activity mContext, PermissionManager manager, HttpManager httpManager) {
        this.mContext = mContext;
        mShareAction = new ShareAction(mContext);
        this.manager = manager;
        this.httpManager = httpManager;
    }

    @Override
    public void showShareWithDisplay(final ShareBean bean) {
        // Each call replaces any earlier PopupWindowManager, and the cancel button and share
        // callbacks dismiss whichever one is stored at that moment.
        popupManager = new PopupWindowManager();
        popupManager.showAll(mContext, R.layout.dialog_share, true, new CommonPopupWindow.ViewInterface() {
            @Override
            public void getChildView(View view, int layoutResId) {
                ImageView ivWeChat = view.findViewById(R.id.iv_we_chat);//微信分享
                ImageView ivWeChatCircle = view.findViewById(R.id.iv_we_chat_circle);//朋友圈分享
                TextView tvCancel = view.findViewById(R.id.tv_cancel);//取消
                ivWeChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 1 maps to SHARE_MEDIA.WEIXIN in requestManager and code 3 maps to
                        // SHARE_MEDIA.WEIXIN_CIRCLE. The same code is passed back to the view in
                        // onShareSuccess.
                        requestManager(1, bean);
                    }
                });
                ivWeChatCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestManager(3, bean);
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupManager.dismiss();
                    }
                });
            }


        });
    }

    /**
     * 权限申请
     */
    private void requestManager(final int platform, final ShareBean bean) {
        // Sharing proceeds only inside the grant callback, so nothing is shared until
        // EntConstants.SHAER_PERMISSIONS are granted.
        manager.addPermission(EntConstants.SHAER_PERMISSIONS).addListener(new PermissionManager.OnPermissionListener() {
            @Override
            public void onSuccess(List<String> grantPermissions) {
                // Only codes 1 and 3 are handled; any other value falls through the switch and
                // does nothing. Example: tapping iv_we_chat_circle passes 3, which stores the bean
                // id, checks the package and shares to WEIXIN_CIRCLE.
                switch (platform) {
                    case 1:
                        id = bean.getId();
                        // If the package check fails, no share is attempted: only a toast with
                        // R.string.wx_not_exist appears and the popup stays open.
                        boolean appExist = CheckApkExist.checkApkExist(mContext, "com.tencent.mm");
                        if (appExist) {
                            doShare(SHARE_MEDIA.WEIXIN, bean, platform);
                        } else {
                            EntLib.showToast(mContext.getString(R.string.wx_not_exist));
                        }
                        break;
                    case 3:
                        id = bean.getId();
                        boolean appExist2 = CheckApkExist.checkApkExist(mContext, "com.tencent.mm");
                        if (appExist2) {
                            doShare(SHARE_MEDIA.WEIXIN_CIRCLE, bean, platform);
                        } else {
                            EntLib.showToast(mContext.getString(R.string.wx_not_exist));
                        }
                        break;
                }
            }

            @Override
            public void onFailed(List<String> grantPermissions) {

            }
        });
    }

    private void doShare(SHARE_MEDIA share_media, final ShareBean bean, final int platform) {
        // The media comes from bean.getUmWeb(). The share() call at the end of the chain starts
        // the request, and the listener reports the result.
        mShareAction.setPlatform(share_media).withMedia(bean.getUmWeb())
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                        // All three outcome callbacks dismiss the popup first. They guard for null
                        // because popupManager is only set once showShareWithDisplay has run.
                        if (popupManager != null) {
                            popupManager.dismiss();
                        }
                        // Reports the media, the platform code passed in (1 or 3) and the stored
                        // order id.
                        if (mView != null) mView.onShareSuccess(share_media, platform, id);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (popupManager != null) {
                            popupManager.dismiss();
                        }
                        if (mView != null) mView.onShareFailed(share_media, throwable);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (popupManager != null) {
                            popupManager.dismiss();
                        }
                        if (mView != null) mView.onShareCancel(share_media);

                    }
                }).share();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clearing mView makes any share callback that arrives later skip the view. The UMShareAPI
        // instance for this Activity is then released.
        mView = null;
        UMShareAPI.get(mContext).release();
    }
}
