package com.zalnenor.tjxs_ent.http.model.requestparam;

import com.zalnenor.tjxs_ent.http.model.BaseParam;

/**
 * Marks every article of one message category read for the current user.
 */
public class ArticleReadAllParam extends BaseParam {

    private long categoryId;

    public ArticleReadAllParam(long categoryId) {
        this.categoryId = categoryId;
    }
}
