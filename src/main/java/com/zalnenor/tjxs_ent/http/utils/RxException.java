/*
 * An exception carrying a user-facing message, a numeric error code and the path of the failing
 * request. Every constructor funnels into the three-argument one, so getUrl never returns null.
 */
package com.zalnenor.tjxs_ent.http.utils;

import com.zalnenor.tjxs_ent.http.model.BaseResponse;

/**
 * 请求失败的统一异常：message 为给用户看的提示，errorCode 为服务端的 code、http 状态码
 * 或本地的错误码（EntCodes.HTTP_NET_ERROR 等），url 为出错请求的接口路径（没有时为 ""）
 */
public class RxException extends Exception {

    private int errorCode;
    private String url;

    public RxException(String message, int errorCode) {
        this(message, errorCode, "");
    }

    public RxException(String message, int errorCode, String url) {
        super(message);
        this.errorCode = errorCode;
        this.url = url == null ? "" : url;
    }

    /**
     * 服务端返回的错误
     */
    public RxException(BaseResponse response) {
        // A null response gives an empty message, code -9990002 and an empty path.
        this(response == null ? "" : response.getMsg(),
                response == null ? -9990002 : response.getCode(),
                response == null ? "" : response.getUrl());
    }

    /**
     * 保留原异常的提示和错误码，换成给定的接口路径
     */
    public RxException(RxException e, String url) {
        // e must not be null; its message and code are copied and only the path changes.
        this(e.getMessage(), e.getErrorCode(), url);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getUrl() {
        return url;
    }
}
