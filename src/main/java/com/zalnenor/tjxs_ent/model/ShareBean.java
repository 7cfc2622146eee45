/*
 * Holds a link, title, description, thumbnail and id for sharing a web page, and getUmWeb packs
 * the link fields into a UMWeb share object. Every UMImage here is built with the stored Activity
 * and given SCALE compression. The string getters return an empty string instead of null.
 */
package com.zalnenor.tjxs_ent.model;

import android.app.Activity;
import android.text.TextUtils;

import com.zalnenor.tjxs_ent.R;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareBean {

    private String url;
    private UMImage thumb;
    private String title;
    private String description;
    /**
     * Needed to build UMImage thumbnails; both setThumb methods do nothing while it is null,
     * leaving the old thumbnail in place.
     */
    private Activity mContext;
    private long id;

    public ShareBean(Activity context) {
        mContext = context;
    }

    public ShareBean(Activity context, String url, String thumburl, String title, String description, int articleId) {
        mContext = context;
        this.url = url;
        thumb = new UMImage(context, thumburl);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        this.title = title;
        this.description = description;
        // The int article id widens into the long field; the other constructors leave id at its
        // default of 0.
        this.id = articleId;
    }

    public ShareBean(Activity context, String url, int thumbId, String title, String description) {
        mContext = context;
        this.url = url;
        thumb = new UMImage(context, thumbId);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        this.title = title;
        this.description = description;
    }

    /**
     * Reads the raw fields rather than the getters, so a null title or description reaches the
     * UMWeb as null. Thumb is null if only the one-argument constructor ran and no setThumb call
     * followed.
     */
    public UMWeb getUmWeb() {
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);//标题
        umWeb.setThumb(thumb);  //缩略图
        umWeb.setDescription(description);//描述
        return umWeb;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        // A null or empty path falls back to the default share icon drawable through the int
        // overload.
        if (TextUtils.isEmpty(thumb)) {
            setThumb(R.drawable.share_icon_default);
        } else if(mContext!=null) {
            this.thumb = new UMImage(mContext, thumb);
            this.thumb.compressStyle = UMImage.CompressStyle.SCALE;
        }
    }

    public void setThumb(int thumbId) {
        if(mContext!=null) {
            this.thumb = new UMImage(mContext, thumbId);
            this.thumb.compressStyle = UMImage.CompressStyle.SCALE;
        }
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
