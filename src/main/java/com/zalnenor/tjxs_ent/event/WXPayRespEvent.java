/*
 * Holds a WeChat SDK BaseResp payment result for passing to a receiver. The object is kept as
 * given and can be replaced.
 */
package com.zalnenor.tjxs_ent.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * @desc: 微信支付结果事件
 */
public class WXPayRespEvent {

    private BaseResp resp;

    public WXPayRespEvent(BaseResp resp) {
        this.resp = resp;
    }

    /**
     * May return null.
     */
    public BaseResp getResp() {
        return resp;
    }

    public void setResp(BaseResp resp) {
        this.resp = resp;
    }
}
