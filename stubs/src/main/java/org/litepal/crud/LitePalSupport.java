/*
 * Stand-in for LitePal (org.litepal), written for this project because LitePal is not served by
 * Maven Central. Only the members the project uses are here.
 */
package org.litepal.crud;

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
     * Same as save(): a stored object updates its row, a new one is inserted.
     */
    public boolean saveOrUpdate() {
        return DataStore.save(this);
    }
}
