package com.zalnenor.tjxs_ent.event;

/**
 * desc:  重要提示事件
 */
public class ImpTipsEvent {
}
