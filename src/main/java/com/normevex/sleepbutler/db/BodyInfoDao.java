/*
 * Maps BodyInfo objects to rows of the BODY_INFO table through greenDAO, which calls these hooks
 * when it saves, loads or keys an entity. The Properties ordinals, the column order in
 * createTable, the 1-based statement slots in bindValues and the cursor offsets in the read
 * methods all follow one five-column order: id, sleepId, time, body, duration. A column added or
 * moved must be changed in each of them together. DaoMaster creates and drops this table, and
 * DaoSession constructs the DAO.
 */
package com.normevex.sleepbutler.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.normevex.sleepbutler.model.sleep.BodyInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BodyInfoDao extends AbstractDao<BodyInfo, Long> {

    public static final String TABLENAME = "BODY_INFO";

    /**
     * Each Property carries its ordinal, Java type, field name, whether it is the primary key, and
     * its column name; Id is the only key and maps to "_id".
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SleepId = new Property(1, long.class, "sleepId", false, "SLEEP_ID");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Body = new Property(3, int.class, "body", false, "BODY");
        public final static Property Duration = new Property(4, int.class, "duration", false, "DURATION");
    }

    public BodyInfoDao(DaoConfig config) {
        super(config);
    }

    public BodyInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing; with false it fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BODY_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SLEEP_ID\" INTEGER NOT NULL ," + // 1: sleepId
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"BODY\" INTEGER NOT NULL ," + // 3: body
                "\"DURATION\" INTEGER NOT NULL );"); // 4: duration
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BODY_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BodyInfo entity) {
        // The statement is reused across inserts, so clearing first keeps a previous entity's id
        // from staying in slot 1; a null id leaves that slot NULL and SQLite's AUTOINCREMENT
        // assigns the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSleepId());
        stmt.bindLong(3, entity.getTime());
        // bindLong takes a long, so the int fields are widened; body goes to slot 4, the fourth
        // column, matching Property ordinal 3.
        stmt.bindLong(4, entity.getBody());
        stmt.bindLong(5, entity.getDuration());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BodyInfo entity) {
        // Same binding as the DatabaseStatement overload above; the two must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSleepId());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getBody());
        stmt.bindLong(5, entity.getDuration());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key is read at
        // offset + 0 and a NULL becomes a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BodyInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the five columns starting at offset; with offset 5, for
        // example, duration is read from column 9.
        BodyInfo entity = new BodyInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // sleepId
            cursor.getLong(offset + 2), // time
            cursor.getInt(offset + 3), // body
            cursor.getInt(offset + 4) // duration
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BodyInfo entity, int offset) {
        // Fills an existing entity in place instead of building one, using the same offsets as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSleepId(cursor.getLong(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setBody(cursor.getInt(offset + 3));
        entity.setDuration(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BodyInfo entity, long rowId) {
        // Copies the row id SQLite assigned back into the entity so later updates and deletes find
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BodyInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BodyInfo entity) {
        // Only a non-null id counts as a key, so an entity never inserted reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO issue UPDATE statements for this entity.
        return true;
    }
    
}
