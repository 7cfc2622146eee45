/*
 * Carries one address id, fixed at construction, with no getter.
 */
package com.zalnenor.tjxs_ent.http.model.requestparam;

public class RemoveAddrParam {

    private String  id ;

    public RemoveAddrParam(String id) {
        this.id = id;
    }
}
