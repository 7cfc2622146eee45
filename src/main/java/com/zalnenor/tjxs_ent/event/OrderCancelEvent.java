package com.zalnenor.tjxs_ent.event;

/**
 * 取消订单,申诉成功后触发
 */

public class OrderCancelEvent {
}
