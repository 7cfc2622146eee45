/*
 * A single LitePal row of static configuration sent by the server: page texts, the registration
 * switch, map search settings, order tips and the customer service phone. Each getter puts a
 * fallback in place of a missing value: the DEFAULT_ constants for the register switch, map
 * settings and phone, and "" for the text fields. Nullable wrapper types keep "never set" apart
 * from a real false or zero. The DEFAULT_ constants carry @Column(ignore = true) and are static,
 * so they stay out of the table. StaticConfigDao copies a response into this bean and reads it
 * back.
 */
package com.zalnenor.tjxs_ent.dao.entity;

import android.text.TextUtils;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * desc   :静态配置信息
 */
public class StaticConfigBean extends LitePalSupport {

    //******************************************************默认值******************************************************//
    @Column(ignore = true)
    private static final boolean DEFAULT_SETTING_REGISTER = true;
    //地图常量
    @Column(ignore = true)
    private static final int DEFAULT_MAP_SEARCH_RADIUS = 500;
    @Column(ignore = true)
    private static final int DEFAULT_MAP_RESULT_SIZE = 40;
    /**
     * getMap_search_type returns this pipe-separated value unchanged as one string; nothing here
     * splits it.
     */
    @Column(ignore = true)
    private static final String DEFAULT_MAP_SEARCH_TYPE = "金融保险服务|商务住宅";
    //呼叫客服电话
    @Column(ignore = true)
    private static final String DEFAULT_CUSTOMER_PHONE = "4001234567";

    //内容版本
    private int ver;
    /**
     * Boolean rather than boolean, so a row that never got this setting holds null and the getter
     * can fall back to true, while a stored false still comes back as false.
     */
    private Boolean setting_register;
    private String page_about;
    private String page_appealDesc;
    private String page_clause;
    private String page_agreement;

    //地图
    private Integer map_search_radius;
    /**
     * Integer rather than int, for the same reason as map_search_radius: only null triggers the
     * default.
     */
    private Integer map_search_size;
    private String map_search_type;

    private String order_release__tips;

    //客服电话
    private String customerPhone;

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public Boolean getSetting_register() {
        // Only null is replaced. A config saved without the settings section returns true, and an
        // explicit false is kept.
        return setting_register == null ? DEFAULT_SETTING_REGISTER : setting_register;
    }

    public void setSetting_register(Boolean register) {
        this.setting_register = register;
    }

    /**
     * The text getters return "" rather than null, so callers can show or compare the value
     * without a null check.
     */
    public String getPage_about() {
        return page_about == null ? "" : page_about;
    }

    public void setPage_about(String about) {
        this.page_about = about;
    }

    public String getPage_appealDesc() {
        return page_appealDesc == null ? "" : page_appealDesc;
    }

    public void setPage_appealDesc(String appealDesc) {
        this.page_appealDesc = appealDesc;
    }

    public String getPage_clause() {
        return page_clause == null ? "" : page_clause;
    }

    public void setPage_clause(String clause) {
        this.page_clause = clause;
    }

    public String getPage_agreement() {
        return page_agreement == null ? "" : page_agreement;
    }

    public void setPage_agreement(String agreement) {
        this.page_agreement = agreement;
    }

    public Integer getMap_search_radius() {
        // A missing radius gives 500. A stored 0 is returned as 0, because only null selects the
        // default.
        return map_search_radius == null ? DEFAULT_MAP_SEARCH_RADIUS : map_search_radius;
    }

    public void setMap_search_radius(Integer searchRadius) {
        this.map_search_radius = searchRadius;
    }

    public Integer getMap_search_size() {
        return map_search_size == null ? DEFAULT_MAP_RESULT_SIZE : map_search_size;
    }

    public void setMap_search_size(Integer searchSize) {
        this.map_search_size = searchSize;
    }

    public String getMap_search_type() {
        return map_search_type == null ? DEFAULT_MAP_SEARCH_TYPE : map_search_type;
    }

    public void setMap_search_type(String searchType) {
        this.map_search_type = searchType;
    }

    public String getOrder_Release__tips() {
        return order_release__tips == null ? "" : order_release__tips;
    }

    public void setOrder_Release__tips(String release_order_tips) {
        this.order_release__tips = release_order_tips;
    }

    public String getCustomerPhone() {
        // Unlike the other getters, this checks TextUtils.isEmpty, so both null and "" fall back
        // to the default number.
        return TextUtils.isEmpty(customerPhone) ? DEFAULT_CUSTOMER_PHONE : customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

}
