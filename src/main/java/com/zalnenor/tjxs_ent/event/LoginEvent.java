package com.zalnenor.tjxs_ent.event;

/**
 * @desc: 登录事件
 */
public class LoginEvent {
}
