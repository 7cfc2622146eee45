/*
 * Search event that pairs a query string with an int target. The no-arg constructor leaves the
 * target at 0 and the value null, and getValue reports a null value as an empty string.
 */
package com.zalnenor.tjxs_ent.event;

/**
 * 通用搜索事件bean
 * superior 指定是那个fragment接收
 */

public class CommonSearchEvent {

    private String value;

    private int superior;

    public CommonSearchEvent() {
    }

    public CommonSearchEvent(int superior, String value) {
        this.superior = superior;
        this.value = value;
    }

    public int getSuperior() {
        return superior;
    }

    public void setSuperior(int superior) {
        this.superior = superior;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
