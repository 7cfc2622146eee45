/*
 * Stand-in for LitePal (org.litepal), written for this project because LitePal is not served by
 * Maven Central. Only the members the project uses are here.
 */
package org.litepal.crud;

import java.util.Arrays;

/**
 * Base class of the stored entities. Each subclass is a table named after the class, with an
 * "id" primary key and one column per stored field (see DataStore).
 */
public class LitePalSupport {

    /**
     * Row id once the object is saved or loaded; 0 while it is not stored. Transient, so Gson
     * neither writes nor reads it.
     */
    transient long baseObjId;

    /**
     * Inserts the object, or updates its row when it was saved or loaded before. Returns false if
     * the database refused the write.
     */
    public boolean save() {
        return DataStore.save(this);
    }

    /**
     * With no conditions, the same as save(). With LitePal's conditions (the WHERE text with ?
     * placeholders, then the values bound to them), every stored row that matches gets this
     * object's fields, and the object is inserted only when none matches.
     */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions.length > 0 && DataStore.update(this, conditions[0],
                Arrays.copyOfRange(conditions, 1, conditions.length)) > 0) {
            return true;
        }
        return DataStore.save(this);
    }
}
