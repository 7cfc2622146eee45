package com.zalnenor.tjxs_ent.event;

/**
 * @desc:  订单评价成功 回到首页
 */
public class OrderEvaSuccessEvent {
}
