/*
 * Persists SleepData objects in the SLEEP_DATA SQLite table through greenDAO's AbstractDao.
 * bindValues maps each field to statement positions 1 to 11, readEntity maps cursor columns
 * offset+0 to offset+10 back to fields, and updateKeyAfterInsert stores the generated _id. Apart
 * from the nullable Long key and the long userId, every field is an int in a NOT NULL INTEGER
 * column. As a result, reads never null-check a value column, and writes bind every position after
 * the first.
 */
package com.normevex.sleepbutler.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.normevex.sleepbutler.model.sleep.SleepData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SLEEP_DATA".
*/
public class SleepDataDao extends AbstractDao<SleepData, Long> {

    public static final String TABLENAME = "SLEEP_DATA";

    /**
     * Properties of entity SleepData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        /**
         * time is an int here and is read with getInt, unlike the long TIME column of
         * BODY_ACCELERATION.
         */
        public final static Property Time = new Property(2, int.class, "time", false, "TIME");
        public final static Property Temperature = new Property(3, int.class, "temperature", false, "TEMPERATURE");
        public final static Property Humidity = new Property(4, int.class, "humidity", false, "HUMIDITY");
        public final static Property HeartRate = new Property(5, int.class, "heartRate", false, "HEART_RATE");
        public final static Property BreathRate = new Property(6, int.class, "breathRate", false, "BREATH_RATE");
        public final static Property BodyMotion = new Property(7, int.class, "bodyMotion", false, "BODY_MOTION");
        public final static Property GetupFlag = new Property(8, int.class, "getupFlag", false, "GETUP_FLAG");
        public final static Property Snore = new Property(9, int.class, "snore", false, "SNORE");
        /**
         * Ordinals run 0 to 10 and must match the CREATE TABLE order and the cursor offsets used
         * in readEntity.
         */
        public final static Property BreatheStop = new Property(10, int.class, "breatheStop", false, "BREATHE_STOP");
    }


    public SleepDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the DaoSession that owns this DAO to the base class.
     */
    public SleepDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Becomes "IF NOT EXISTS " only when ifNotExists is true; otherwise creating an existing
        // table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"TEMPERATURE\" INTEGER NOT NULL ," + // 3: temperature
                "\"HUMIDITY\" INTEGER NOT NULL ," + // 4: humidity
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 5: heartRate
                "\"BREATH_RATE\" INTEGER NOT NULL ," + // 6: breathRate
                "\"BODY_MOTION\" INTEGER NOT NULL ," + // 7: bodyMotion
                "\"GETUP_FLAG\" INTEGER NOT NULL ," + // 8: getupFlag
                "\"SNORE\" INTEGER NOT NULL ," + // 9: snore
                "\"BREATHE_STOP\" INTEGER NOT NULL );"); // 10: breatheStop
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The table name is double-quoted, as in createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepData entity) {
        // Clears the previous entity's bindings before binding; this matters for position 1, which
        // stays unbound when the id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With a null id, position 1 is NULL and SQLite assigns the next _id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int fields are widened to long by bindLong and stored unchanged in the INTEGER
        // columns.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getTemperature());
        stmt.bindLong(5, entity.getHumidity());
        stmt.bindLong(6, entity.getHeartRate());
        stmt.bindLong(7, entity.getBreathRate());
        stmt.bindLong(8, entity.getBodyMotion());
        stmt.bindLong(9, entity.getGetupFlag());
        stmt.bindLong(10, entity.getSnore());
        stmt.bindLong(11, entity.getBreatheStop());
    }

    /**
     * Identical bindings to the DatabaseStatement overload, but on the Android framework statement
     * type; the two must be kept in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getTemperature());
        stmt.bindLong(5, entity.getHumidity());
        stmt.bindLong(6, entity.getHeartRate());
        stmt.bindLong(7, entity.getBreathRate());
        stmt.bindLong(8, entity.getBodyMotion());
        stmt.bindLong(9, entity.getGetupFlag());
        stmt.bindLong(10, entity.getSnore());
        stmt.bindLong(11, entity.getBreatheStop());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column at offset is NULL, otherwise its long value.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SleepData readEntity(Cursor cursor, int offset) {
        // Constructs the entity in column order. With offset 2, for example, id is read from
        // column 2, userId from column 3 and breatheStop from column 12.
        SleepData entity = new SleepData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.getInt(offset + 2), // time
            cursor.getInt(offset + 3), // temperature
            cursor.getInt(offset + 4), // humidity
            cursor.getInt(offset + 5), // heartRate
            cursor.getInt(offset + 6), // breathRate
            cursor.getInt(offset + 7), // bodyMotion
            cursor.getInt(offset + 8), // getupFlag
            cursor.getInt(offset + 9), // snore
            cursor.getInt(offset + 10) // breatheStop
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SleepData entity, int offset) {
        // Refills the given entity from the same columns, overwriting all eleven fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setTime(cursor.getInt(offset + 2));
        entity.setTemperature(cursor.getInt(offset + 3));
        entity.setHumidity(cursor.getInt(offset + 4));
        entity.setHeartRate(cursor.getInt(offset + 5));
        entity.setBreathRate(cursor.getInt(offset + 6));
        entity.setBodyMotion(cursor.getInt(offset + 7));
        entity.setGetupFlag(cursor.getInt(offset + 8));
        entity.setSnore(cursor.getInt(offset + 9));
        entity.setBreatheStop(cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepData entity, long rowId) {
        // The returned rowId is also the _id of the inserted row, since _id is the INTEGER PRIMARY
        // KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepData entity) {
        if(entity != null) {
            // Returns the id, which is null for an entity that has not been inserted.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepData entity) {
        // Requires a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks SleepData as writable by the base class, which lets
        // updateKeyAfterInsert set the id.
        return true;
    }
    
}
