/*
 * Declares no methods; it serves only as a shared type.
 */
package com.zalnenor.tjxs_ent.http.model.response;

public interface BaseRepairRecode {
}
