/*
 * Stand-in for LitePal (org.litepal), written for this project because LitePal is not served by
 * Maven Central. Only the members the project uses are here.
 */
package org.litepal;

import android.content.Context;

import org.litepal.crud.DataStore;
import org.litepal.crud.LitePalSupport;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Entry point for storing entities. Conditions follow LitePal's form: the first string is the
 * SQL WHERE text with ? placeholders, the following strings are the values bound to them.
 */
public class LitePal {

    private LitePal() {
    }

    /**
     * Must run once, from Application.onCreate, before any other call.
     */
    public static void initialize(Context context) {
        DataStore.init(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(whereOf(conditions), argsOf(conditions));
    }

    /**
     * Every row, in table order; an empty list when there is none.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return DataStore.query(modelClass, null, null, null, null);
    }

    /**
     * The row saved last (highest id), or null when the table is empty.
     */
    public static <T> T findLast(Class<T> modelClass) {
        List<T> list = DataStore.query(modelClass, null, null, "id desc", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Deletes the rows matching the conditions, or every row when none are given, and returns the
     * number of rows deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return DataStore.delete(modelClass, whereOf(conditions), argsOf(conditions));
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        return DataStore.saveAll(collection);
    }

    private static String whereOf(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] argsOf(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
