package com.zalnenor.tjxs_ent.event;

/**
 *
 * 保证金审核驳回认证重新提交后，刷新页面
 */

public class UpdateEntEvent {
}
