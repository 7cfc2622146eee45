/*
 * Stand-in for LitePal (org.litepal), written for this project because LitePal is not served by
 * Maven Central. Only the members the project uses are here.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps LitePalSupport entities in an SQLite database file of the app ("litepal.db"). Each entity
 * class gets a table named after its simple name, made on first use from the class's fields:
 * String as TEXT; int, long, boolean and Date (milliseconds) as INTEGER; float and double as
 * REAL, boxed types included. Static, transient and @Column(ignore = true) fields, and fields of
 * other types, are not stored. Columns for fields added later are appended to an existing table.
 * Every value goes to SQLite as a parameter.
 */
public final class DataStore {

    private static final String DB_NAME = "litepal.db";
    private static final String ID = "id";

    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> readyTables = new HashSet<>();
    private static final Map<Class<?>, List<Field>> fieldCache = new HashMap<>();

    private DataStore() {
    }

    /**
     * Opens the database of this context's application. A second call with another context
     * switches to that application's database.
     */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (helper != null) {
            helper.close();
        }
        helper = new SQLiteOpenHelper(app, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are made per entity class on first use.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        readyTables.clear();
    }

    private static synchronized SQLiteDatabase db(Class<?> type) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(context) must be called first");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (!readyTables.contains(type)) {
            createTable(db, type);
            readyTables.add(type);
        }
        return db;
    }

    private static String table(Class<?> type) {
        return type.getSimpleName();
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    /**
     * The stored fields of the class and of its superclasses below LitePalSupport.
     */
    private static synchronized List<Field> fields(Class<?> type) {
        List<Field> fields = fieldCache.get(type);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    Column column = f.getAnnotation(Column.class);
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || (column != null && column.ignore()) || sqlType(f.getType()) == null) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
            fieldCache.put(type, fields);
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static void createTable(SQLiteDatabase db, Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table(type)))
                .append(" (").append(quote(ID)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(type)) {
            sql.append(", ").append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());

        // A table made by an older version of the class gets the columns it lacks.
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table(type)) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase());
            }
        } finally {
            cursor.close();
        }
        for (Field f : fields(type)) {
            if (!existing.contains(f.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + quote(table(type)) + " ADD COLUMN "
                        + quote(f.getName()) + ' ' + sqlType(f.getType()));
            }
        }
    }

    private static ContentValues toValues(Object obj) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : fields(obj.getClass())) {
            String name = f.getName();
            Object v = f.get(obj);
            if (v == null) {
                values.putNull(name);
            } else if (v instanceof String) {
                values.put(name, (String) v);
            } else if (v instanceof Boolean) {
                values.put(name, ((Boolean) v) ? 1 : 0);
            } else if (v instanceof Date) {
                values.put(name, ((Date) v).getTime());
            } else if (v instanceof Float || v instanceof Double) {
                values.put(name, ((Number) v).doubleValue());
            } else {
                values.put(name, ((Number) v).longValue());
            }
        }
        return values;
    }

    private static void setField(Object obj, Field f, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (cursor.isNull(index)) {
            if (!t.isPrimitive()) {
                f.set(obj, null);
            }
            return;
        }
        if (t == String.class) {
            f.set(obj, cursor.getString(index));
        } else if (t == int.class || t == Integer.class) {
            f.set(obj, cursor.getInt(index));
        } else if (t == long.class || t == Long.class) {
            f.set(obj, cursor.getLong(index));
        } else if (t == boolean.class || t == Boolean.class) {
            f.set(obj, cursor.getLong(index) != 0);
        } else if (t == float.class || t == Float.class) {
            f.set(obj, cursor.getFloat(index));
        } else if (t == double.class || t == Double.class) {
            f.set(obj, cursor.getDouble(index));
        } else if (t == Date.class) {
            f.set(obj, new Date(cursor.getLong(index)));
        }
    }

    /**
     * Updates the row of a stored object, or inserts the object (again, if its row was deleted)
     * and gives it the new id.
     */
    static boolean save(LitePalSupport obj) {
        try {
            SQLiteDatabase db = db(obj.getClass());
            ContentValues values = toValues(obj);
            if (obj.baseObjId > 0 && db.update(quote(table(obj.getClass())), values, quote(ID) + " = ?",
                    new String[]{String.valueOf(obj.baseObjId)}) > 0) {
                return true;
            }
            obj.baseObjId = db.insertOrThrow(quote(table(obj.getClass())), null, values);
            return obj.baseObjId > 0;
        } catch (IllegalAccessException | android.database.SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes the object's fields to the rows matching where (? bound to args) and returns how many
     * rows were written; 0 if the database refused the write.
     */
    static int update(LitePalSupport obj, String where, String[] args) {
        try {
            return db(obj.getClass()).update(quote(table(obj.getClass())), toValues(obj), where, args);
        } catch (IllegalAccessException | android.database.SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Saves every object in one transaction; false if any write failed (the others are kept).
     */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> objects) {
        if (objects == null || objects.isEmpty()) {
            return true;
        }
        SQLiteDatabase db = db(objects.iterator().next().getClass());
        boolean all = true;
        db.beginTransaction();
        try {
            for (T obj : objects) {
                all &= save(obj);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return all;
    }

    /**
     * Rows matching where (with ? bound to args, in order), or all rows when where is null.
     * orderBy and limit are passed to SQLite as they are; null leaves the row order of the table.
     */
    public static <T> List<T> query(Class<T> type, String where, String[] args, String orderBy, String limit) {
        SQLiteDatabase db = db(type);
        List<T> list = new ArrayList<>();
        Cursor cursor = db.query(quote(table(type)), null, where, args, null, null, orderBy, limit);
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<Field> fields = fields(type);
            int idIndex = cursor.getColumnIndexOrThrow(ID);
            while (cursor.moveToNext()) {
                T obj = constructor.newInstance();
                for (Field f : fields) {
                    setField(obj, f, cursor, cursor.getColumnIndexOrThrow(f.getName()));
                }
                if (obj instanceof LitePalSupport) {
                    ((LitePalSupport) obj).baseObjId = cursor.getLong(idIndex);
                }
                list.add(obj);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " needs a no-argument constructor", e);
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Deletes the rows matching where (all rows when where is null) and returns how many went.
     */
    public static int delete(Class<?> type, String where, String[] args) {
        return db(type).delete(quote(table(type)), where, args);
    }
}
