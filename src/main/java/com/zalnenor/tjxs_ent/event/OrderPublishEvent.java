package com.zalnenor.tjxs_ent.event;

/**
 * desc:  订单发布成功返回到首页事件
 */
public class OrderPublishEvent {
}
