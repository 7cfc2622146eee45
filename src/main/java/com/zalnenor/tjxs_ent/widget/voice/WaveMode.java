package com.zalnenor.tjxs_ent.widget.voice;

/**
 * 波纹的动法
 */
public enum WaveMode {
    /** 每根线条原地上下伸缩 */
    UP_DOWN,
    /** 线条高度依次向右移动 */
    LEFT_RIGHT
}
