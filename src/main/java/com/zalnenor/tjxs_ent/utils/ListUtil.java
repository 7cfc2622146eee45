/*
 * Wraps each element of a list in BaseRecyclerData, either with the default type or with a given
 * type, and keeps the same order; a null input gives an empty list rather than null.
 */
package com.zalnenor.tjxs_ent.utils;

import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;

import java.util.ArrayList;
import java.util.List;

/**
 * 把数据列表包装成 BaseRecyclerAdapter 用的 BaseRecyclerData 列表
 */
public class ListUtil {

    /**
     * 每项包成默认类型的 BaseRecyclerData；null 得到空列表
     */
    public static List<BaseRecyclerData> getData(List<?> datas) {
        // A new list is built on every call, so callers can add to it or clear it without touching
        // the source list.
        List<BaseRecyclerData> list = new ArrayList<>();
        if (datas != null) {
            for (Object data : datas) {
                list.add(new BaseRecyclerData(data));
            }
        }
        return list;
    }

    /**
     * 每项包成 type 类型的 BaseRecyclerData；null 得到空列表
     */
    public static List<BaseRecyclerData> getData(List<?> datas, int type) {
        List<BaseRecyclerData> list = new ArrayList<>();
        if (datas != null) {
            for (Object data : datas) {
                list.add(new BaseRecyclerData(data, type));
            }
        }
        return list;
    }
}
