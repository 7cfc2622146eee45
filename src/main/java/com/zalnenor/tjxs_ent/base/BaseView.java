/*
 * View contract whose single hook, showError, receives a failure as an RxException.
 */
package com.zalnenor.tjxs_ent.base;

import com.zalnenor.tjxs_ent.http.utils.RxException;

public interface BaseView {
    void showError(RxException e);
}
