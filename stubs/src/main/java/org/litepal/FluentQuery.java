/*
 * Stand-in for LitePal (org.litepal), written for this project because LitePal is not served by
 * Maven Central. Only the members the project uses are here.
 */
package org.litepal;

import org.litepal.crud.DataStore;

import java.util.List;

/**
 * A query built by LitePal.where(...), narrowed by order and limit and run by find.
 */
public class FluentQuery {

    private final String where;
    private final String[] args;
    private String orderBy;
    private String limit;

    FluentQuery(String where, String[] args) {
        this.where = where;
        this.args = args;
    }

    /**
     * SQL ORDER BY text, e.g. "id desc".
     */
    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataStore.query(modelClass, where, args, orderBy, limit);
    }
}
