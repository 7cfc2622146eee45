/*
 * Pairs an attribute name with its image list. Getters replace a null key with an empty string and
 * a null list with a new empty list, which is not stored back.
 */
package com.zalnenor.tjxs_ent.model;

import java.util.ArrayList;

public class OrderDetChildAttrImgBean {
    /**
     * 属性名称
     */
    private String key;

    /**
     * 属性对于的图片
     */
    private ArrayList<String> imgs;

    public OrderDetChildAttrImgBean(String key,ArrayList<String> imgs) {
        this.key = key;
        this.imgs = imgs;
    }


    public String getKey() {
        return key==null?"":key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public ArrayList<String> getImgs() {
        return imgs==null?new ArrayList<>():imgs;
    }

    public void setImgs(ArrayList<String> imgs) {
        this.imgs = imgs;
    }
}
