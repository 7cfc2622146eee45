/*
 * Receives callbacks from the push SDK and acts on only two of them: a notification being shown
 * and a notification being clicked. When a notification is shown and its custom JSON content
 * parses to a PushBean with showType 1, the bean is saved through PushDao and announced with a
 * MsgNoticeEvent. When a notification is clicked, the bean is marked read locally, a
 * MsgNoticeDismissEvent is posted and the server is told it was read. Only after that request
 * ends, whether it succeeds or fails, does JumpUtil open the target. The remaining callbacks have
 * empty bodies.
 */
package com.zalnenor.tjxs_ent.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.JsonUtils;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.dao.entity.PushBean;
import com.zalnenor.tjxs_ent.dao.impl.PushDao;
import com.zalnenor.tjxs_ent.event.MsgNoticeDismissEvent;
import com.zalnenor.tjxs_ent.event.MsgNoticeEvent;
import com.zalnenor.tjxs_ent.http.model.requestparam.PushHistoryReadParam;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.utils.JumpUtil;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

/**
 * Description: xinge信鸽推送的回调
 */

public class XinGeReceiver extends XGPushBaseReceiver {
    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {

    }

    @Override
    public void onUnregisterResult(Context context, int i) {

    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {

    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {

    }

    @Override
    public void onSetAccountResult(Context context, int i, String s) {

    }

    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {

    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {

    }

    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {

    }

    /**
     * 通知被点击的回调
     */
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        // Nothing is done for a missing context or click result, since both are needed below.
        if (context == null || message == null) {
            return;
        }
        // Only a genuine notification click that names an activity goes further; other action
        // types are ignored.
        if (!TextUtils.isEmpty(message.getActivityName())
                && message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            // Here the custom content is parsed with Gson, while onNotificationShowedResult uses
            // JsonUtils. A null bean stops all further work, including the jump.
            PushBean bean = new Gson().fromJson(message.getCustomContent(), PushBean.class);
            if (bean == null) {
                return;
            }
            PushDao.getInstance().updatePushReaded(bean);
            // The net id tells listeners which on-screen notice to dismiss.
            EntLib.eventPost(new MsgNoticeDismissEvent(bean.getNetId()));
            requestPushRead(context, bean);
        }
    }
    /**
     * onSuccess and onFailed jump the same way, so navigation always happens but waits for the
     * read request to finish. The final true makes JumpUtil open the message list when the href
     * type is unknown.
     */
    private void requestPushRead(final Context context, final PushBean bean) {
        HttpManager.getInstance().getGsonHttpApi()
                .PUSH_HISTORY_READ(new PushHistoryReadParam(bean.getNetId(), bean.getType())).compose(RxUtils.handleResult()).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        JumpUtil.jumpHref(context, bean.getHrefType(), bean.getHref(), bean.getTitle(), true);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        JumpUtil.jumpHref(context, bean.getHrefType(), bean.getHref(), bean.getTitle(), true);
                    }
                });
    }

    /**
     * 通知展示的回调
     */
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        PushBean bean = JsonUtils.JsonToObject(notifiShowedRlt.getCustomContent(), PushBean.class);
        // Beans with any other showType, or content that does not parse, are neither stored nor
        // announced. The debug log below still runs for them.
        if (bean != null && bean.getShowType() == 1) {
            PushDao.getInstance().savePush(bean);
            EntLib.eventPost(new MsgNoticeEvent(bean));
        }
        if (EntLib.isDebug) {
            Log.d("TJXS_PUSH_TAG", "【====================================================】");
            Log.d("TJXS_PUSH_TAG", "收到的消息：    " + notifiShowedRlt.getMsgId());
            Log.d("TJXS_PUSH_TAG", "收到的消息：    " + notifiShowedRlt.getTitle());
            Log.d("TJXS_PUSH_TAG", "收到的消息：    " + notifiShowedRlt.getContent());
            Log.d("TJXS_PUSH_TAG", "收到的消息：    " + notifiShowedRlt.getActivity());
            Log.d("TJXS_PUSH_TAG", "【====================================================】");
        }
    }
}
