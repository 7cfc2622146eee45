/*
 * Event name strings for entering and leaving the order release page.
 */
package com.zalnenor.tjxs_ent.constant;

public interface UMengPageEvent {

    /**
     * 【進入】发布订单
     */
    String RELEASE_INTO = "page_release_into";

    /**
     * 【退出】发布订单
     */
    String RELEASE_OUT = "page_release_out";
}
