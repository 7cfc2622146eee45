package com.zalnenor.tjxs_ent.base.recyclerview;

/**
 *
 * @param <T> 数据类型
 */

public interface RViewItem<T> {
    /**
     * 条目布局样式
     */
    int getItemLayout();

    /**
     * 数据转换
     */
    void convert(RViewHolder holder, T entity, int position, int itemSize);

    /**
     * 布局控件所占位置的权重条目/满屏
     * 如在网格，每行3条为每条1，1行铺满为3
     */
    int getSpanSize();

    /**
     * 是否开启点击事件
     */
    boolean isOpenClick();



    /**
     * 该位置的数据是否使用此条目样式
     */
    boolean isItemView(T entity, int position);


}
