/*
 * Holds a text attribute's name and its value for an order detail row; both getters return "" in
 * place of null, so a view can show them without null checks.
 */
package com.zalnenor.tjxs_ent.model;

public class OrderDetChildAttrTextBean {
    /**
     * 属性名称
     */
    private String key;

    /**
     * 属性值（文字）
     */
    private String value;

    public OrderDetChildAttrTextBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key == null ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
