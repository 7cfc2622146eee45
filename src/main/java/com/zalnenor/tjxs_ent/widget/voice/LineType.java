package com.zalnenor.tjxs_ent.widget.voice;

/**
 * 波纹的画法
 */
public enum LineType {
    /** 竖条（以中线上下对称） */
    BAR_CHART,
    /** 连接各条顶点的折线 */
    LINE_GRAPH
}
