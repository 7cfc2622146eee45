/*
 * Holds a carousel-ad reply whose status code, message and ad list sit at the top level. Each ad
 * in the nested DataBean carries an id, a title, an image, a link and a link type.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.List;

/**
 * 轮播广告. This call answers without the BaseResponse envelope, so code, msg and data sit here.
 */
public class BaseAdsResponse {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * Returns the list as received, unlike the string getters, so it is null when the reply
     * carried none and callers must check before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * One carousel ad.
     */
    public static class DataBean {

        private long id;
        private String title;
        private String image;
        private String href;
        private int hrefType;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getHref() {
            return href == null ? "" : href;
        }

        public int getHrefType() {
            return hrefType;
        }
    }
}
