package com.zalnenor.tjxs_ent.event;

/**
 * desc:  企业信息审核通过、保证金审核通过  提交工程师认证成功、提交保证金审核成功，触发打开侧滑栏
 */
public class OpenDrawEvent {

}
