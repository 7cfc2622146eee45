package com.zalnenor.tjxs_ent.event;

/**
 * @desc: 地址新增事件
 */
public class AddressOprEvent {
}
