package com.zalnenor.tjxs_ent.http.model.response;

/**
 * 消息分类: one message category with its read and unread icons.
 */
public class MsgTypeResponse {

    private long id;
    private int type; //1 = articles, otherwise push history of this type
    private String name;
    private IconBean icon;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public IconBean getIcon() {
        return icon;
    }

    /**
     * Icons of the category: default_1 unread, default_0 read.
     */
    public static class IconBean {

        private String default_1;
        private String default_0;

        public String getDefault_1() {
            return default_1 == null ? "" : default_1;
        }

        public String getDefault_0() {
            return default_0 == null ? "" : default_0;
        }
    }
}
