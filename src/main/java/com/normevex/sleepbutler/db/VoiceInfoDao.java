/*
 * Maps VoiceInfo objects to rows of the VOICE_INFO SQLite table for greenDAO's AbstractDao, which
 * calls bindValues when writing, readEntity when loading and updateKeyAfterInsert after an insert.
 * Every column except _id is a NOT NULL number, so each field but the id is bound and read without
 * null checks. The column order in Properties, createTable, the bind indexes and the cursor
 * offsets must stay identical.
 */
package com.normevex.sleepbutler.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.normevex.sleepbutler.model.snore.VoiceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VOICE_INFO".
*/
public class VoiceInfoDao extends AbstractDao<VoiceInfo, Long> {

    /**
     * Same name that createTable and dropTable quote into their SQL.
     */
    public static final String TABLENAME = "VOICE_INFO";

    /**
     * Properties of entity VoiceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position and cursor offset; SleepId and Time are long,
         * while Db, Min and Max are int.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SleepId = new Property(1, long.class, "sleepId", false, "SLEEP_ID");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Db = new Property(3, int.class, "db", false, "DB");
        public final static Property Min = new Property(4, int.class, "min", false, "MIN");
        public final static Property Max = new Property(5, int.class, "max", false, "MAX");
    }


    public VoiceInfoDao(DaoConfig config) {
        super(config);
    }
    
    public VoiceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns the call into a no-op when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VOICE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SLEEP_ID\" INTEGER NOT NULL ," + // 1: sleepId
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"DB\" INTEGER NOT NULL ," + // 3: db
                "\"MIN\" INTEGER NOT NULL ," + // 4: min
                "\"MAX\" INTEGER NOT NULL );"); // 5: max
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VoiceInfo entity) {
        // Clearing old bindings means a null id is sent as NULL rather than as a stale value from
        // the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL so SQLite assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSleepId());
        stmt.bindLong(3, entity.getTime());
        // The int getters are widened to long for bindLong; readEntity narrows them back with
        // getInt.
        stmt.bindLong(4, entity.getDb());
        stmt.bindLong(5, entity.getMin());
        stmt.bindLong(6, entity.getMax());
    }

    /**
     * Same bindings for the platform SQLiteStatement; keep both overloads identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VoiceInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSleepId());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getDb());
        stmt.bindLong(5, entity.getMin());
        stmt.bindLong(6, entity.getMax());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor; a NULL id gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VoiceInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, offsets 0 to 5, matching the VoiceInfo constructor's
        // parameter order.
        VoiceInfo entity = new VoiceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // sleepId
            cursor.getLong(offset + 2), // time
            cursor.getInt(offset + 3), // db
            cursor.getInt(offset + 4), // min
            cursor.getInt(offset + 5) // max
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VoiceInfo entity, int offset) {
        // Refills an existing entity with the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSleepId(cursor.getLong(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setDb(cursor.getInt(offset + 3));
        entity.setMin(cursor.getInt(offset + 4));
        entity.setMax(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VoiceInfo entity, long rowId) {
        // Stores the generated row id so hasKey turns true and updates reach that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VoiceInfo entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VoiceInfo entity) {
        // True once an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that VoiceInfo rows may be updated.
        return true;
    }
    
}
