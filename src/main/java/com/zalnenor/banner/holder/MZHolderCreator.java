/*
 * Supplies a new view holder each time the banner asks for one.
 */
package com.zalnenor.banner.holder;

 public interface MZHolderCreator<VH extends MZViewHolder> {
    /**
     * 创建ViewHolder
     */
     VH createViewHolder();
}
