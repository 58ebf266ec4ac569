/*
 * Maps RecordInfo objects to rows of the RECORD_INFO SQLite table through greenDAO's AbstractDao,
 * which uses bindValues for writes, readEntity and readKey for reads, and updateKeyAfterInsert to
 * set the generated key. Property ordinals, CREATE TABLE column order, bind positions 1 to 11 and
 * cursor columns offset+0 to offset+10 must stay in the same order. path is the only nullable
 * field besides the key. active is a boolean that SQLite holds as INTEGER 1 or 0, converted in
 * both directions here. The other fields are NOT NULL longs and ints bound with bindLong.
 */
package com.normevex.sleepbutler.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.normevex.sleepbutler.model.sleep.RecordInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RECORD_INFO".
*/
public class RecordInfoDao extends AbstractDao<RecordInfo, Long> {

    public static final String TABLENAME = "RECORD_INFO";

    /**
     * Properties of entity RecordInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SleepId = new Property(1, long.class, "sleepId", false, "SLEEP_ID");
        public final static Property UserId = new Property(2, long.class, "userId", false, "USER_ID");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        /**
         * startTime and endTime are long values in INTEGER columns, read back with getLong.
         */
        public final static Property StartTime = new Property(4, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(5, long.class, "endTime", false, "END_TIME");
        public final static Property Path = new Property(6, String.class, "path", false, "PATH");
        public final static Property DecibelAverage = new Property(7, int.class, "decibelAverage", false, "DECIBEL_AVERAGE");
        public final static Property DecibelMax = new Property(8, int.class, "decibelMax", false, "DECIBEL_MAX");
        public final static Property Times = new Property(9, int.class, "times", false, "TIMES");
        /**
         * SQLite has no boolean type, so this property lives in an INTEGER column holding 1 or 0.
         */
        public final static Property Active = new Property(10, boolean.class, "active", false, "ACTIVE");
    }


    public RecordInfoDao(DaoConfig config) {
        super(config);
    }
    
    public RecordInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the ordinals in Properties: DECIBEL_AVERAGE is column 7,
        // ACTIVE column 10.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SLEEP_ID\" INTEGER NOT NULL ," + // 1: sleepId
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"START_TIME\" INTEGER NOT NULL ," + // 4: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 5: endTime
                "\"PATH\" TEXT ," + // 6: path
                "\"DECIBEL_AVERAGE\" INTEGER NOT NULL ," + // 7: decibelAverage
                "\"DECIBEL_MAX\" INTEGER NOT NULL ," + // 8: decibelMax
                "\"TIMES\" INTEGER NOT NULL ," + // 9: times
                "\"ACTIVE\" INTEGER NOT NULL );"); // 10: active
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing ifExists true lets this run safely when RECORD_INFO has never been created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordInfo entity) {
        // Clears bindings kept from the previous use of this statement, so a skipped null path
        // goes in as NULL instead of an older path.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSleepId());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        String path = entity.getPath();
        // A null path leaves position 7 unbound, stored as NULL.
        if (path != null) {
            stmt.bindString(7, path);
        }
        stmt.bindLong(8, entity.getDecibelAverage());
        stmt.bindLong(9, entity.getDecibelMax());
        stmt.bindLong(10, entity.getTimes());
        // true binds 1 and false binds 0; both readEntity methods turn any non-zero value back
        // into true.
        stmt.bindLong(11, entity.getActive() ? 1L: 0L);
    }

    /**
     * Binds the same eleven positions as the DatabaseStatement overload; a column change must be
     * made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSleepId());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(7, path);
        }
        stmt.bindLong(8, entity.getDecibelAverage());
        stmt.bindLong(9, entity.getDecibelMax());
        stmt.bindLong(10, entity.getTimes());
        stmt.bindLong(11, entity.getActive() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RecordInfo readEntity(Cursor cursor, int offset) {
        // Constructs the entity from columns offset+0 through offset+10. The ACTIVE column is read
        // with getShort and compared with 0, so 1 gives true and 0 gives false.
        RecordInfo entity = new RecordInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // sleepId
            cursor.getLong(offset + 2), // userId
            cursor.getInt(offset + 3), // type
            cursor.getLong(offset + 4), // startTime
            cursor.getLong(offset + 5), // endTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // path
            cursor.getInt(offset + 7), // decibelAverage
            cursor.getInt(offset + 8), // decibelMax
            cursor.getInt(offset + 9), // times
            cursor.getShort(offset + 10) != 0 // active
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecordInfo entity, int offset) {
        // Overwrites every field of the passed entity from the same columns as the method above,
        // with path set to null when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSleepId(cursor.getLong(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setStartTime(cursor.getLong(offset + 4));
        entity.setEndTime(cursor.getLong(offset + 5));
        entity.setPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDecibelAverage(cursor.getInt(offset + 7));
        entity.setDecibelMax(cursor.getInt(offset + 8));
        entity.setTimes(cursor.getInt(offset + 9));
        entity.setActive(cursor.getShort(offset + 10) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RecordInfo entity, long rowId) {
        // Copies the SQLite row id, which is the _id value for this INTEGER PRIMARY KEY, into the
        // entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RecordInfo entity) {
        // Null-safe: a null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecordInfo entity) {
        // entity must not be null; a null id means no key has been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class set fields on RecordInfo instances, as
        // updateKeyAfterInsert does.
        return true;
    }
    
}
