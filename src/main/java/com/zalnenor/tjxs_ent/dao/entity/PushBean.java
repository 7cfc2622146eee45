/*
 * Holds one push message as a LitePal row. Strings read "" when unset and the int fields read 0.
 * type is an Integer, so a missing value can stay null in the row while getType still reports 0.
 */
package com.zalnenor.tjxs_ent.dao.entity;

import org.litepal.crud.LitePalSupport;

/**
 * desc   :推送消息，由推送的自定义内容（JSON）解析而来；showType 为 1 的消息保存下来以弹窗显示
 */
public class PushBean extends LitePalSupport {

    //消息的服务端 id
    private long netId;
    //消息类型，回传给已读接口
    private Integer type;
    private String title;
    private String content;
    //弹窗确认按钮文字
    private String okText;
    //跳转链接及其类型（见 JumpUtil.jumpHref）
    private String href;
    private int hrefType;
    //1：应用内弹窗显示
    private int showType;
    //0 未读，1 已读
    private int isReaded;

    public long getNetId() {
        return netId;
    }

    public void setNetId(long netId) {
        this.netId = netId;
    }

    /**
     * Never null: a missing type reads as 0.
     */
    public Integer getType() {
        return type == null ? 0 : type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOkText() {
        return okText == null ? "" : okText;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public String getHref() {
        return href == null ? "" : href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public int getHrefType() {
        return hrefType;
    }

    public void setHrefType(int hrefType) {
        this.hrefType = hrefType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getIsReaded() {
        return isReaded;
    }

    /**
     * Stores any int; only 0 and 1 carry the meaning given in the field comment.
     */
    public void setIsReaded(int isReaded) {
        this.isReaded = isReaded;
    }
}
