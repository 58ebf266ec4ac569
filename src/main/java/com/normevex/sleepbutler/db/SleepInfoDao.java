/*
 * Maps SleepInfo objects to rows of the SLEEP_INFO SQLite table through hooks that greenDAO's
 * AbstractDao calls when it inserts, updates and loads entities. createTable and dropTable manage
 * the schema. bindValues writes an entity's 25 fields into statement parameters 1 to 25. readKey
 * and the two readEntity methods read those fields back from a cursor, starting at a given column
 * offset, and updateKeyAfterInsert stores the row id that SQLite assigns. Four things must stay in
 * step: the ordinals in Properties, the CREATE TABLE column order, the bind parameter numbers
 * (ordinal plus one) and the cursor offsets; adding or reordering a column means changing every
 * one of them.
 */
package com.normevex.sleepbutler.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.normevex.sleepbutler.model.sleep.SleepInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SLEEP_INFO".
*/
public class SleepInfoDao extends AbstractDao<SleepInfo, Long> {

    /**
     * Must match the table name quoted in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "SLEEP_INFO";

    /**
     * Properties of entity SleepInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column's position in the row, and these positions
         * line up with the cursor offsets in readEntity; Id is the only primary key, stored in
         * "_id" and typed Long so a new entity can carry null until it is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property DeviceId = new Property(2, int.class, "deviceId", false, "DEVICE_ID");
        public final static Property StartTime = new Property(3, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(4, long.class, "endTime", false, "END_TIME");
        public final static Property Duration = new Property(5, long.class, "duration", false, "DURATION");
        public final static Property Score = new Property(6, int.class, "score", false, "SCORE");
        public final static Property LightSleep = new Property(7, int.class, "lightSleep", false, "LIGHT_SLEEP");
        public final static Property DeepSleep = new Property(8, int.class, "deepSleep", false, "DEEP_SLEEP");
        public final static Property WakeSleep = new Property(9, int.class, "wakeSleep", false, "WAKE_SLEEP");
        public final static Property Temperature = new Property(10, int.class, "temperature", false, "TEMPERATURE");
        public final static Property Humidity = new Property(11, int.class, "humidity", false, "HUMIDITY");
        public final static Property HeartRate = new Property(12, int.class, "heartRate", false, "HEART_RATE");
        public final static Property BreathRate = new Property(13, int.class, "breathRate", false, "BREATH_RATE");
        public final static Property SnoreTimes = new Property(14, int.class, "snoreTimes", false, "SNORE_TIMES");
        public final static Property SnoreDuration = new Property(15, int.class, "snoreDuration", false, "SNORE_DURATION");
        public final static Property SnoreRate = new Property(16, int.class, "snoreRate", false, "SNORE_RATE");
        public final static Property SnoreDecibelAverage = new Property(17, int.class, "snoreDecibelAverage", false, "SNORE_DECIBEL_AVERAGE");
        public final static Property SnoreDecibelMax = new Property(18, int.class, "snoreDecibelMax", false, "SNORE_DECIBEL_MAX");
        public final static Property SpeakTimes = new Property(19, int.class, "speakTimes", false, "SPEAK_TIMES");
        public final static Property SpeakDuration = new Property(20, int.class, "speakDuration", false, "SPEAK_DURATION");
        public final static Property BodyTimes = new Property(21, int.class, "bodyTimes", false, "BODY_TIMES");
        public final static Property TurnOverTimes = new Property(22, int.class, "turnOverTimes", false, "TURN_OVER_TIMES");
        public final static Property VoiceAverage = new Property(23, int.class, "voiceAverage", false, "VOICE_AVERAGE");
        /**
         * Stored as an INTEGER column holding 1 or 0, because SQLite has no boolean type.
         */
        public final static Property IsSyncCloud = new Property(24, boolean.class, "isSyncCloud", false, "IS_SYNC_CLOUD");
    }


    /**
     * The DaoConfig passed in supplies the table metadata and statements that AbstractDao uses for
     * every operation below.
     */
    public SleepInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also hands the session to AbstractDao.
     */
    public SleepInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, calling this against a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is NOT NULL because the entity's fields are primitives; the
        // trailing comments give each column's Property ordinal; AUTOINCREMENT makes SQLite hand
        // out ever-increasing ids that are never reused after a delete.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"DEVICE_ID\" INTEGER NOT NULL ," + // 2: deviceId
                "\"START_TIME\" INTEGER NOT NULL ," + // 3: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 4: endTime
                "\"DURATION\" INTEGER NOT NULL ," + // 5: duration
                "\"SCORE\" INTEGER NOT NULL ," + // 6: score
                "\"LIGHT_SLEEP\" INTEGER NOT NULL ," + // 7: lightSleep
                "\"DEEP_SLEEP\" INTEGER NOT NULL ," + // 8: deepSleep
                "\"WAKE_SLEEP\" INTEGER NOT NULL ," + // 9: wakeSleep
                "\"TEMPERATURE\" INTEGER NOT NULL ," + // 10: temperature
                "\"HUMIDITY\" INTEGER NOT NULL ," + // 11: humidity
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 12: heartRate
                "\"BREATH_RATE\" INTEGER NOT NULL ," + // 13: breathRate
                "\"SNORE_TIMES\" INTEGER NOT NULL ," + // 14: snoreTimes
                "\"SNORE_DURATION\" INTEGER NOT NULL ," + // 15: snoreDuration
                "\"SNORE_RATE\" INTEGER NOT NULL ," + // 16: snoreRate
                "\"SNORE_DECIBEL_AVERAGE\" INTEGER NOT NULL ," + // 17: snoreDecibelAverage
                "\"SNORE_DECIBEL_MAX\" INTEGER NOT NULL ," + // 18: snoreDecibelMax
                "\"SPEAK_TIMES\" INTEGER NOT NULL ," + // 19: speakTimes
                "\"SPEAK_DURATION\" INTEGER NOT NULL ," + // 20: speakDuration
                "\"BODY_TIMES\" INTEGER NOT NULL ," + // 21: bodyTimes
                "\"TURN_OVER_TIMES\" INTEGER NOT NULL ," + // 22: turnOverTimes
                "\"VOICE_AVERAGE\" INTEGER NOT NULL ," + // 23: voiceAverage
                "\"IS_SYNC_CLOUD\" INTEGER NOT NULL );"); // 24: isSyncCloud
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With IF EXISTS, dropping a table that is not there succeeds silently instead of raising
        // an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepInfo entity) {
        // Clearing first matters because statements are reused: if id is null, parameter 1 must
        // stay NULL rather than keep the previous entity's id, so that SQLite picks a new _id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters are 1-based, so each field binds at its Property ordinal plus one, e.g.
        // userId (ordinal 1) goes to parameter 2; int values widen to long here.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getDeviceId());
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEndTime());
        stmt.bindLong(6, entity.getDuration());
        stmt.bindLong(7, entity.getScore());
        stmt.bindLong(8, entity.getLightSleep());
        stmt.bindLong(9, entity.getDeepSleep());
        stmt.bindLong(10, entity.getWakeSleep());
        stmt.bindLong(11, entity.getTemperature());
        stmt.bindLong(12, entity.getHumidity());
        stmt.bindLong(13, entity.getHeartRate());
        stmt.bindLong(14, entity.getBreathRate());
        stmt.bindLong(15, entity.getSnoreTimes());
        stmt.bindLong(16, entity.getSnoreDuration());
        stmt.bindLong(17, entity.getSnoreRate());
        stmt.bindLong(18, entity.getSnoreDecibelAverage());
        stmt.bindLong(19, entity.getSnoreDecibelMax());
        stmt.bindLong(20, entity.getSpeakTimes());
        stmt.bindLong(21, entity.getSpeakDuration());
        stmt.bindLong(22, entity.getBodyTimes());
        stmt.bindLong(23, entity.getTurnOverTimes());
        stmt.bindLong(24, entity.getVoiceAverage());
        // Writes true as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(25, entity.getIsSyncCloud() ? 1L: 0L);
    }

    /**
     * The same binding as the DatabaseStatement overload, for Android's SQLiteStatement; the two
     * bodies must be kept identical or the two paths would store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getDeviceId());
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEndTime());
        stmt.bindLong(6, entity.getDuration());
        stmt.bindLong(7, entity.getScore());
        stmt.bindLong(8, entity.getLightSleep());
        stmt.bindLong(9, entity.getDeepSleep());
        stmt.bindLong(10, entity.getWakeSleep());
        stmt.bindLong(11, entity.getTemperature());
        stmt.bindLong(12, entity.getHumidity());
        stmt.bindLong(13, entity.getHeartRate());
        stmt.bindLong(14, entity.getBreathRate());
        stmt.bindLong(15, entity.getSnoreTimes());
        stmt.bindLong(16, entity.getSnoreDuration());
        stmt.bindLong(17, entity.getSnoreRate());
        stmt.bindLong(18, entity.getSnoreDecibelAverage());
        stmt.bindLong(19, entity.getSnoreDecibelMax());
        stmt.bindLong(20, entity.getSpeakTimes());
        stmt.bindLong(21, entity.getSpeakDuration());
        stmt.bindLong(22, entity.getBodyTimes());
        stmt.bindLong(23, entity.getTurnOverTimes());
        stmt.bindLong(24, entity.getVoiceAverage());
        stmt.bindLong(25, entity.getIsSyncCloud() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the column where this entity's columns begin, which is nonzero when they
        // follow other columns in a joined cursor; a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SleepInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-field constructor in Property order, e.g. with
        // offset 3 the id comes from column 3 and isSyncCloud from column 27; only id gets a null
        // check, since the other columns are NOT NULL.
        SleepInfo entity = new SleepInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // deviceId
            cursor.getLong(offset + 3), // startTime
            cursor.getLong(offset + 4), // endTime
            cursor.getLong(offset + 5), // duration
            cursor.getInt(offset + 6), // score
            cursor.getInt(offset + 7), // lightSleep
            cursor.getInt(offset + 8), // deepSleep
            cursor.getInt(offset + 9), // wakeSleep
            cursor.getInt(offset + 10), // temperature
            cursor.getInt(offset + 11), // humidity
            cursor.getInt(offset + 12), // heartRate
            cursor.getInt(offset + 13), // breathRate
            cursor.getInt(offset + 14), // snoreTimes
            cursor.getInt(offset + 15), // snoreDuration
            cursor.getInt(offset + 16), // snoreRate
            cursor.getInt(offset + 17), // snoreDecibelAverage
            cursor.getInt(offset + 18), // snoreDecibelMax
            cursor.getInt(offset + 19), // speakTimes
            cursor.getInt(offset + 20), // speakDuration
            cursor.getInt(offset + 21), // bodyTimes
            cursor.getInt(offset + 22), // turnOverTimes
            cursor.getInt(offset + 23), // voiceAverage
            cursor.getShort(offset + 24) != 0 // isSyncCloud
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SleepInfo entity, int offset) {
        // Overwrites the fields of an existing instance instead of creating one, so the caller's
        // object reflects the row's current values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setDeviceId(cursor.getInt(offset + 2));
        entity.setStartTime(cursor.getLong(offset + 3));
        entity.setEndTime(cursor.getLong(offset + 4));
        entity.setDuration(cursor.getLong(offset + 5));
        entity.setScore(cursor.getInt(offset + 6));
        entity.setLightSleep(cursor.getInt(offset + 7));
        entity.setDeepSleep(cursor.getInt(offset + 8));
        entity.setWakeSleep(cursor.getInt(offset + 9));
        entity.setTemperature(cursor.getInt(offset + 10));
        entity.setHumidity(cursor.getInt(offset + 11));
        entity.setHeartRate(cursor.getInt(offset + 12));
        entity.setBreathRate(cursor.getInt(offset + 13));
        entity.setSnoreTimes(cursor.getInt(offset + 14));
        entity.setSnoreDuration(cursor.getInt(offset + 15));
        entity.setSnoreRate(cursor.getInt(offset + 16));
        entity.setSnoreDecibelAverage(cursor.getInt(offset + 17));
        entity.setSnoreDecibelMax(cursor.getInt(offset + 18));
        entity.setSpeakTimes(cursor.getInt(offset + 19));
        entity.setSpeakDuration(cursor.getInt(offset + 20));
        entity.setBodyTimes(cursor.getInt(offset + 21));
        entity.setTurnOverTimes(cursor.getInt(offset + 22));
        entity.setVoiceAverage(cursor.getInt(offset + 23));
        // Any nonzero stored value reads as true, matching the 1/0 written by bindValues.
        entity.setIsSyncCloud(cursor.getShort(offset + 24) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepInfo entity, long rowId) {
        // Copies the row id produced by the insert into the entity so that later updates and
        // deletes of the same object target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepInfo entity) {
        // Unlike getKey, this calls getId directly, so the entity must not be null; an entity
        // counts as keyed once its id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that SleepInfo instances may be changed after creation, which the
        // setter-based readEntity and updateKeyAfterInsert rely on.
        return true;
    }
    
}
