/*
 * Flattens two kinds of message source, push history entries and articles, into one bean shape.
 * formatPush and formatArticle each build a new list with one bean per input item. Both stamp the
 * same title and unread/read icon strings on every bean they create. Getters for string fields
 * return an empty string rather than null.
 */
package com.zalnenor.tjxs_ent.model;

import com.zalnenor.tjxs_ent.http.model.response.MsgListResponse;
import com.zalnenor.tjxs_ent.http.model.response.PushHistoryResponse;

import java.util.ArrayList;
import java.util.List;

public class MsgSecDataBean {
    private long id;

    //标题
    private String name;
    //图标
    private String iconUnRead;
    private String iconReaded;
    //时间
    private long ctime;
    //内容简介
    private String content;
    //阅读状态
    private int status;
    /**
     * Of the two factory methods, only formatPush sets href, hrefType and params.
     */
    private String href;
    private int hrefType;
    private String params;

    /**
     * Copies id, time, content, status and the link fields href, hrefType and params from each
     * push entry, keeping the input order. An empty list gives an empty result. datas must not be
     * null, because the for-each loop dereferences it.
     */
    public static List<MsgSecDataBean> formatPush(String title, String iconUnRead, String iconReaded, List<PushHistoryResponse.DataBean> datas){
        List<MsgSecDataBean> list = new ArrayList<>();
        for (PushHistoryResponse.DataBean pushBean : datas) {
            MsgSecDataBean bean = new MsgSecDataBean();
            bean.setId(pushBean.getId());
            bean.setName(title);
            bean.setIconUnRead(iconUnRead);
            bean.setIconReaded(iconReaded);
            bean.setCtime(pushBean.getCtime());
            bean.setContent(pushBean.getContent());
            bean.setStatus(pushBean.getStatus());
            bean.setHref(pushBean.getHref());
            bean.setHrefType(pushBean.getHrefType());
            bean.setParams(pushBean.getParams());
            list.add(bean);
        }
        return list;
    }

    /**
     * Unlike formatPush, articles supply no link data, so href and params stay null (the getters
     * give an empty string) and hrefType stays 0. content comes from the article's desc, and
     * status from its readStatus.
     */
    public static List<MsgSecDataBean> formatArticle(String title, String iconUnRead, String iconReaded, List<MsgListResponse.ArticlesBean> datas){
        List<MsgSecDataBean> list = new ArrayList<>();
        for (MsgListResponse.ArticlesBean articlesBean : datas) {
            MsgSecDataBean bean = new MsgSecDataBean();
            bean.setId(articlesBean.getId());
            bean.setName(title);
            bean.setIconUnRead(iconUnRead);
            bean.setIconReaded(iconReaded);
            bean.setCtime(articlesBean.getCtime());
            bean.setContent(articlesBean.getDesc());
            bean.setStatus(articlesBean.getReadStatus());
            list.add(bean);
        }
        return list;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUnRead() {
        return iconUnRead==null?"":iconUnRead;
    }

    public void setIconUnRead(String iconUnRead) {
        this.iconUnRead = iconUnRead;
    }

    public String getIconReaded() {
        return iconReaded==null?"":iconReaded;
    }

    public void setIconReaded(String iconReaded) {
        this.iconReaded = iconReaded;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHref() {
        return href==null?"":href;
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

    public String getParams() {
        return params==null?"":params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
