/*
 * Holds one index letter that serves as a sticky section header in the carrier list, exposed to
 * the index bar through IndexSource; a null letter reads back as an empty string.
 */
package com.zalnenor.tjxs_ent.model;

import com.zalnenor.tjxs_ent.widget.IndexBarDataHelper;

/**
 * 物流公司列表中的字母索引标题（悬停项）
 */
public class StickyBean implements IndexBarDataHelper.IndexSource {

    //索引字母，例如 B
    private String index;

    public StickyBean(String index) {
        this.index = index;
    }

    @Override
    public String getIndex() {
        return index == null ? "" : index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
