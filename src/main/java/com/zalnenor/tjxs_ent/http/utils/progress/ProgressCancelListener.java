/*
 * Callback interface whose implementers respond through onProgressCancel, taking no arguments.
 */
package com.zalnenor.tjxs_ent.http.utils.progress;

public interface ProgressCancelListener {
    void onProgressCancel();
}
