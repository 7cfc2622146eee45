/*
 * Pairs an untyped payload with the view type the adapter reports for it, so binders must cast
 * getData to the class they expect.
 */
package com.zalnenor.tjxs_ent.base.recyclerview;

/**
 * BaseRecyclerAdapter 的一条数据：数据本身和它的条目类型（即 getItemViewType 的值）
 */
public class BaseRecyclerData {

    private Object data;
    private int type;

    /**
     * 条目类型为 0
     */
    public BaseRecyclerData(Object data) {
        // Lists with a single item type can use this constructor.
        this(data, 0);
    }

    public BaseRecyclerData(Object data, int type) {
        this.data = data;
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
