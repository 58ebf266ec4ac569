/*
 * Replacement for GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn.library.greendao),
 * which no registry serves here: only the members this app calls. It keeps the stored rows across
 * a schema upgrade by copying each table aside, letting the app drop and recreate its tables, and
 * copying back the columns that the old and the new table share.
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MigrationHelper {

    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";

    private MigrationHelper() {
    }

    /**
     * Drops and recreates the tables through the listener. The app supplies its DaoMaster's
     * createAllTables and dropAllTables there.
     */
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    /**
     * Migrates the tables of the given DAOs to the schema that the listener creates. Rows of a
     * table that existed before are kept: every column present in both the old and the new table
     * is copied back, and a new NOT NULL column without a default gets 0 (or an empty text).
     */
    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }

        // 1. Copy every existing table to a temporary one.
        List<String> saved = new ArrayList<>();
        for (String table : tables) {
            if (!tableExists(db, table)) {
                continue;
            }
            String temp = table + TEMP_SUFFIX;
            db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
            db.execSQL("CREATE TEMPORARY TABLE " + quote(temp) + " AS SELECT * FROM " + quote(table));
            saved.add(table);
        }

        // 2. Drop and recreate all tables in the new schema.
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, true);

        // 3. Copy back what both schemas have, then drop the temporary tables.
        for (String table : saved) {
            String temp = table + TEMP_SUFFIX;
            List<String> oldColumns = new ArrayList<>(readColumns(db, temp).keySet());
            Map<String, Column> newColumns = readColumns(db, table);

            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            for (Column column : newColumns.values()) {
                String value;
                if (oldColumns.contains(column.name)) {
                    value = column.notNull
                            ? "IFNULL(" + quote(column.name) + ", " + column.zero() + ")"
                            : quote(column.name);
                } else if (column.notNull && !column.hasDefault) {
                    value = column.zero();
                } else {
                    continue;
                }
                if (into.length() > 0) {
                    into.append(", ");
                    select.append(", ");
                }
                into.append(quote(column.name));
                select.append(value);
            }
            if (into.length() > 0) {
                db.execSQL("INSERT INTO " + quote(table) + " (" + into + ") SELECT " + select
                        + " FROM " + quote(temp));
            }
            db.execSQL("DROP TABLE " + quote(temp));
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    /**
     * The table's columns in declaration order, read with PRAGMA table_info.
     */
    private static Map<String, Column> readColumns(Database db, String table) {
        Map<String, Column> columns = new LinkedHashMap<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            int defaultIndex = cursor.getColumnIndex("dflt_value");
            while (cursor.moveToNext()) {
                Column column = new Column();
                column.name = cursor.getString(nameIndex);
                column.type = cursor.isNull(typeIndex) ? "" : cursor.getString(typeIndex);
                column.notNull = cursor.getInt(notNullIndex) != 0;
                column.hasDefault = !cursor.isNull(defaultIndex);
                columns.put(column.name, column);
            }
        }
        return columns;
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    private static class Column {
        String name;
        String type;
        boolean notNull;
        boolean hasDefault;

        /** The value a NOT NULL column gets where the old table has none. */
        String zero() {
            return type.toUpperCase().contains("TEXT") ? "''" : "0";
        }
    }
}
