/*
 * Maps WalkInfo entities to and from the WALK_INFO SQLite table for greenDAO. Column positions 0
 * to 6 are shared by Properties, createTable, the cursor offsets in readKey and readEntity, and
 * the 1-based bind indexes in bindValues, which are each column index plus one. An unsaved entity
 * has a null id, which is left unbound so SQLite assigns the row id on insert.
 * updateKeyAfterInsert then writes that id back, so getKey and hasKey see the entity as stored.
 */
package com.normevex.sleepbutler.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.normevex.sleepbutler.model.sports.WalkInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * <p>DAO for table "WALK_INFO".
*/
public class WalkInfoDao extends AbstractDao<WalkInfo, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "WALK_INFO";

    /**
     * Properties of entity WalkInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal used as the cursor offset and is one
         * less than the bind index. Id is a boxed Long so it can be null before insert, while the
         * other fields are primitives that match NOT NULL columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property Yesterday = new Property(2, int.class, "yesterday", false, "YESTERDAY");
        public final static Property Today = new Property(3, int.class, "today", false, "TODAY");
        public final static Property Steps = new Property(4, int.class, "steps", false, "STEPS");
        public final static Property Date = new Property(5, int.class, "date", false, "DATE");
        public final static Property UpdateTime = new Property(6, long.class, "updateTime", false, "UPDATE_TIME");
    }


    public WalkInfoDao(DaoConfig config) {
        super(config);
    }
    
    public WalkInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating the table on a database that already has it does not
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WALK_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"YESTERDAY\" INTEGER NOT NULL ," + // 2: yesterday
                "\"TODAY\" INTEGER NOT NULL ," + // 3: today
                "\"STEPS\" INTEGER NOT NULL ," + // 4: steps
                "\"DATE\" INTEGER NOT NULL ," + // 5: date
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 6: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALK_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WalkInfo entity) {
        // Statements are reused across entities, so clearing is needed; otherwise a previous
        // entity's id would stay bound at index 1 when the current id is null.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, and for an INTEGER PRIMARY KEY column SQLite then
        // assigns the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes are 1-based, so column 1 (userId) goes to index 2, and so on up to
        // updateTime at index 7.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getYesterday());
        stmt.bindLong(4, entity.getToday());
        stmt.bindLong(5, entity.getSteps());
        stmt.bindLong(6, entity.getDate());
        stmt.bindLong(7, entity.getUpdateTime());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WalkInfo entity) {
        // Same binding as the DatabaseStatement overload; a change to one column has to be made in
        // both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getYesterday());
        stmt.bindLong(4, entity.getToday());
        stmt.bindLong(5, entity.getSteps());
        stmt.bindLong(6, entity.getDate());
        stmt.bindLong(7, entity.getUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the id sits at offset
        // + 0. A NULL there yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WalkInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional and must follow the column order 0 to 6.
        WalkInfo entity = new WalkInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.getInt(offset + 2), // yesterday
            cursor.getInt(offset + 3), // today
            cursor.getInt(offset + 4), // steps
            cursor.getInt(offset + 5), // date
            cursor.getLong(offset + 6) // updateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WalkInfo entity, int offset) {
        // Refills an existing instance in place with the same column mapping as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setYesterday(cursor.getInt(offset + 2));
        entity.setToday(cursor.getInt(offset + 3));
        entity.setSteps(cursor.getInt(offset + 4));
        entity.setDate(cursor.getInt(offset + 5));
        entity.setUpdateTime(cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WalkInfo entity, long rowId) {
        // The insert's row id becomes the entity's key, so later updates and deletes address the
        // same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WalkInfo entity) {
        // A null entity gives a null key instead of throwing; hasKey below needs a non-null
        // entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WalkInfo entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets update be used on WalkInfo rows.
        return true;
    }
    
}
