/*
 * Default RViewItem: span 1, clicks enabled, and it accepts every item, so a style registered last
 * shadows all earlier ones.
 */
package com.zalnenor.tjxs_ent.base.recyclerview;

/**
 *
 * @param <T> 数据类型
 */

public abstract class BaseRViewItem<T> implements RViewItem<T>{


    @Override
    public int getSpanSize() {
        return 1;
    }


    @Override
    public boolean isOpenClick() {
        return true;
    }


    @Override
    public boolean isItemView(T entity, int position) {
        return true;
    }

}
