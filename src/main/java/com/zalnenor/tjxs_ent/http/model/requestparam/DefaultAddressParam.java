/*
 * A request parameter that carries one id string along with the inherited user ids.
 */
package com.zalnenor.tjxs_ent.http.model.requestparam;

import com.zalnenor.tjxs_ent.http.model.BaseParam;

public class DefaultAddressParam extends BaseParam {

    private String id;

    public DefaultAddressParam(String id) {
        this.id = id;
    }
}
