package com.zalnenor.tjxs_ent.event;

/**
 * @desc: 订单状态改变事件
 */
public class OrderStatusChangedEvent {
}
