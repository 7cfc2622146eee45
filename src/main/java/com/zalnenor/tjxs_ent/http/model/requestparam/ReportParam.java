/*
 * Paged report search body: a keyword plus page and size, all set once in the constructor, with no
 * check made on page or size.
 */
package com.zalnenor.tjxs_ent.http.model.requestparam;

import com.zalnenor.tjxs_ent.http.model.BaseParam;

/**
 * 服务报告搜索, paged.
 */
public class ReportParam extends BaseParam {

    private String keyword;
    private int page;
    private int size;

    public ReportParam(String keyword, int page, int size) {
        this.keyword = keyword;
        this.page = page;
        this.size = size;
    }
}
