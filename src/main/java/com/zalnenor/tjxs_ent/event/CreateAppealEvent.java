package com.zalnenor.tjxs_ent.event;

/**
 * 创建申诉,申诉成功触发
 */

public class CreateAppealEvent {
}
