package com.zalnenor.tjxs_ent.http.model.response;

import java.util.List;

/**
 * One picture slot of a service record; values are the uploaded links, localImg a picked file not
 * yet uploaded.
 */
public class ImgsBean {

    private String name;
    private List<String> values;
    private String localImg;

    public String getName() {
        return name == null ? "" : name;
    }

    public List<String> getValues() {
        return values;
    }

    public String getLocalImg() {
        return localImg == null ? "" : localImg;
    }
}
