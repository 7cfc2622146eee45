package com.zalnenor.tjxs_ent.dao.entity;

import com.zalnenor.tjxs_ent.http.model.response.StaticConfigResponse;

import org.litepal.crud.LitePalSupport;

/**
 * desc   :首页轮播图，由静态配置的广告列表保存而来
 */
public class BannerBean extends LitePalSupport {

    //图片地址
    private String image;
    private String title;
    //跳转链接及其类型（见 JumpUtil.jumpHref）
    private String href;
    private int hrefType;

    /**
     * Needed to build rows read back from the database.
     */
    public BannerBean() {
    }

    /**
     * Keeps the default image of the ad; an ad without images gets an empty image.
     */
    public BannerBean(StaticConfigResponse.AdsBean bean) {
        this.image = bean.getImages() == null ? null : bean.getImages().getDefaultX();
        this.title = bean.getTitle();
        this.href = bean.getHref();
        this.hrefType = bean.getHrefType();
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
