package com.zalnenor.tjxs_ent.http.model;

/**
 * 接口统一返回格式 {code, msg, data}
 * code 为 0 表示成功，其它值时 msg 为服务端给出的提示
 *
 * @param <T> data 的类型
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    /**
     * 请求的接口路径（如 "/order/detail"），由 HttpManager 在收到响应时写入，不参与 json 解析
     */
    private transient String url;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
