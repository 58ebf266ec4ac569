/*
 * Maps UserConfig objects to rows of the USER_CONFIG SQLite table for greenDAO's AbstractDao,
 * which calls these methods to insert, update and load. One column order runs through the
 * Properties ordinals, the CREATE TABLE statement, the 1-based statement bind indexes and the
 * 0-based cursor offsets, so adding, removing or moving a column means changing all four in step.
 * bindValues writes an entity into a prepared statement, the two readEntity methods build or
 * refill an entity from the current cursor row, and updateKeyAfterInsert copies the new row id
 * back into the entity. Booleans are stored as 0 or 1 integers, and only _id and CARDS may hold
 * NULL.
 */
package com.normevex.sleepbutler.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.normevex.sleepbutler.model.user.UserConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_CONFIG".
*/
public class UserConfigDao extends AbstractDao<UserConfig, Long> {

    /**
     * Same name that createTable and dropTable write, quoted, into their SQL.
     */
    public static final String TABLENAME = "USER_CONFIG";

    /**
     * Properties of entity UserConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's position, so Id is cursor offset 0 and statement
         * parameter 1; Id is the only property marked as primary key and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property BindDeviceId = new Property(2, long.class, "bindDeviceId", false, "BIND_DEVICE_ID");
        public final static Property BreathDeviceId = new Property(3, long.class, "breathDeviceId", false, "BREATH_DEVICE_ID");
        public final static Property SleepDeviceId = new Property(4, long.class, "sleepDeviceId", false, "SLEEP_DEVICE_ID");
        public final static Property LastSignInTime = new Property(5, long.class, "lastSignInTime", false, "LAST_SIGN_IN_TIME");
        public final static Property LastShareTime = new Property(6, long.class, "lastShareTime", false, "LAST_SHARE_TIME");
        public final static Property LastReadArticleTime = new Property(7, long.class, "lastReadArticleTime", false, "LAST_READ_ARTICLE_TIME");
        public final static Property WakeAlarmId = new Property(8, long.class, "wakeAlarmId", false, "WAKE_ALARM_ID");
        public final static Property SleepAlarmId = new Property(9, long.class, "sleepAlarmId", false, "SLEEP_ALARM_ID");
        /**
         * Declared boolean but held in an INTEGER column as 1 or 0.
         */
        public final static Property SleepRecord = new Property(10, boolean.class, "sleepRecord", false, "SLEEP_RECORD");
        /**
         * The only non-key column that may be NULL, which is why its Java type is a nullable
         * String.
         */
        public final static Property Cards = new Property(11, String.class, "cards", false, "CARDS");
        public final static Property RequestAudio = new Property(12, boolean.class, "requestAudio", false, "REQUEST_AUDIO");
    }


    public UserConfigDao(DaoConfig config) {
        super(config);
    }
    
    public UserConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against a database that already has the table is a
        // no-op instead of an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id and CARDS is NOT NULL, which is why bindValues binds the
        // primitive fields unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_CONFIG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"BIND_DEVICE_ID\" INTEGER NOT NULL ," + // 2: bindDeviceId
                "\"BREATH_DEVICE_ID\" INTEGER NOT NULL ," + // 3: breathDeviceId
                "\"SLEEP_DEVICE_ID\" INTEGER NOT NULL ," + // 4: sleepDeviceId
                "\"LAST_SIGN_IN_TIME\" INTEGER NOT NULL ," + // 5: lastSignInTime
                "\"LAST_SHARE_TIME\" INTEGER NOT NULL ," + // 6: lastShareTime
                "\"LAST_READ_ARTICLE_TIME\" INTEGER NOT NULL ," + // 7: lastReadArticleTime
                "\"WAKE_ALARM_ID\" INTEGER NOT NULL ," + // 8: wakeAlarmId
                "\"SLEEP_ALARM_ID\" INTEGER NOT NULL ," + // 9: sleepAlarmId
                "\"SLEEP_RECORD\" INTEGER NOT NULL ," + // 10: sleepRecord
                "\"CARDS\" TEXT ," + // 11: cards
                "\"REQUEST_AUDIO\" INTEGER NOT NULL );"); // 12: requestAudio
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserConfig entity) {
        // Bindings left from a previously bound entity are wiped first, so a null id or null cards
        // reaches SQLite as NULL rather than as the earlier entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, letting SQLite pick the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getBindDeviceId());
        stmt.bindLong(4, entity.getBreathDeviceId());
        stmt.bindLong(5, entity.getSleepDeviceId());
        stmt.bindLong(6, entity.getLastSignInTime());
        stmt.bindLong(7, entity.getLastShareTime());
        stmt.bindLong(8, entity.getLastReadArticleTime());
        stmt.bindLong(9, entity.getWakeAlarmId());
        stmt.bindLong(10, entity.getSleepAlarmId());
        // true is bound as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(11, entity.getSleepRecord() ? 1L: 0L);
        String cards = entity.getCards();
        if (cards != null) {
            stmt.bindString(12, cards);
        }
        stmt.bindLong(13, entity.getRequestAudio() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; the two
     * must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserConfig entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getBindDeviceId());
        stmt.bindLong(4, entity.getBreathDeviceId());
        stmt.bindLong(5, entity.getSleepDeviceId());
        stmt.bindLong(6, entity.getLastSignInTime());
        stmt.bindLong(7, entity.getLastShareTime());
        stmt.bindLong(8, entity.getLastReadArticleTime());
        stmt.bindLong(9, entity.getWakeAlarmId());
        stmt.bindLong(10, entity.getSleepAlarmId());
        stmt.bindLong(11, entity.getSleepRecord() ? 1L: 0L);
        String cards = entity.getCards();
        if (cards != null) {
            stmt.bindString(12, cards);
        }
        stmt.bindLong(13, entity.getRequestAudio() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor, so with offset 3 the id
        // is read from column 3; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserConfig readEntity(Cursor cursor, int offset) {
        // Arguments go to the UserConfig constructor in column order, offsets 0 to 12; the two
        // booleans are read with getShort and count as true when nonzero.
        UserConfig entity = new UserConfig( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.getLong(offset + 2), // bindDeviceId
            cursor.getLong(offset + 3), // breathDeviceId
            cursor.getLong(offset + 4), // sleepDeviceId
            cursor.getLong(offset + 5), // lastSignInTime
            cursor.getLong(offset + 6), // lastShareTime
            cursor.getLong(offset + 7), // lastReadArticleTime
            cursor.getLong(offset + 8), // wakeAlarmId
            cursor.getLong(offset + 9), // sleepAlarmId
            cursor.getShort(offset + 10) != 0, // sleepRecord
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cards
            cursor.getShort(offset + 12) != 0 // requestAudio
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserConfig entity, int offset) {
        // Fills an existing entity from the row instead of allocating one, using the same offsets
        // and conversions as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setBindDeviceId(cursor.getLong(offset + 2));
        entity.setBreathDeviceId(cursor.getLong(offset + 3));
        entity.setSleepDeviceId(cursor.getLong(offset + 4));
        entity.setLastSignInTime(cursor.getLong(offset + 5));
        entity.setLastShareTime(cursor.getLong(offset + 6));
        entity.setLastReadArticleTime(cursor.getLong(offset + 7));
        entity.setWakeAlarmId(cursor.getLong(offset + 8));
        entity.setSleepAlarmId(cursor.getLong(offset + 9));
        entity.setSleepRecord(cursor.getShort(offset + 10) != 0);
        entity.setCards(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRequestAudio(cursor.getShort(offset + 12) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserConfig entity, long rowId) {
        // The row id SQLite returned becomes the entity's id, so an entity inserted with a null
        // id, for example as rowId 1 in an empty table, now reports hasKey true and later updates
        // target row 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserConfig entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserConfig entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that UserConfig rows may be updated after insert.
        return true;
    }
    
}
