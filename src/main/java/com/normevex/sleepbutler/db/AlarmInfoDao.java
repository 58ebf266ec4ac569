/*
 * Maps AlarmInfo objects to ALARM_INFO rows for greenDAO, one column per alarm setting. Writing
 * goes through the bindValues pair, which turns the two boolean fields into 1 or 0 and leaves null
 * strings unbound. Reading goes through the readEntity pair, which turns nonzero integers back
 * into true and NULL text back into null. All of these methods rely on the same column order as
 * Properties, with each parameter index one higher than the ordinal.
 */
package com.normevex.sleepbutler.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.normevex.sleepbutler.model.alarm.AlarmInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ALARM_INFO".
*/
public class AlarmInfoDao extends AbstractDao<AlarmInfo, Long> {

    public static final String TABLENAME = "ALARM_INFO";

    /**
     * Properties of entity AlarmInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key is a boxed Long, so a new alarm can carry null until insertion fills it in.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as boolean but stored in an INTEGER column, since SQLite has no boolean type.
         */
        public final static Property Enable = new Property(1, boolean.class, "enable", false, "ENABLE");
        public final static Property Hour = new Property(2, int.class, "hour", false, "HOUR");
        public final static Property Minutes = new Property(3, int.class, "minutes", false, "MINUTES");
        public final static Property Weeks = new Property(4, int.class, "weeks", false, "WEEKS");
        public final static Property Mode = new Property(5, int.class, "mode", false, "MODE");
        public final static Property LightAwake = new Property(6, int.class, "lightAwake", false, "LIGHT_AWAKE");
        public final static Property LazyTime = new Property(7, int.class, "lazyTime", false, "LAZY_TIME");
        public final static Property SoundType = new Property(8, int.class, "soundType", false, "SOUND_TYPE");
        /**
         * Apart from the key, SOUND_NAME and URI are the only columns that allow NULL, which is
         * why bindValues and readEntity null-check exactly these two.
         */
        public final static Property SoundName = new Property(9, String.class, "soundName", false, "SOUND_NAME");
        public final static Property Uri = new Property(10, String.class, "uri", false, "URI");
        public final static Property Speakers = new Property(11, boolean.class, "speakers", false, "SPEAKERS");
    }


    public AlarmInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AlarmInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists chooses between silently keeping an existing table and letting SQLite fail
        // on it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ENABLE\" INTEGER NOT NULL ," + // 1: enable
                "\"HOUR\" INTEGER NOT NULL ," + // 2: hour
                "\"MINUTES\" INTEGER NOT NULL ," + // 3: minutes
                "\"WEEKS\" INTEGER NOT NULL ," + // 4: weeks
                "\"MODE\" INTEGER NOT NULL ," + // 5: mode
                "\"LIGHT_AWAKE\" INTEGER NOT NULL ," + // 6: lightAwake
                "\"LAZY_TIME\" INTEGER NOT NULL ," + // 7: lazyTime
                "\"SOUND_TYPE\" INTEGER NOT NULL ," + // 8: soundType
                "\"SOUND_NAME\" TEXT ," + // 9: soundName
                "\"URI\" TEXT ," + // 10: uri
                "\"SPEAKERS\" INTEGER NOT NULL );"); // 11: speakers
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true turns dropping a missing table into a no-op instead of an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmInfo entity) {
        // Bindings are cleared first, so a null id, soundName or uri leaves its parameter NULL
        // instead of a value left over from an earlier entity on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Example: an enabled alarm binds 1 at parameter 2, and a disabled one binds 0.
        stmt.bindLong(2, entity.getEnable() ? 1L: 0L);
        stmt.bindLong(3, entity.getHour());
        stmt.bindLong(4, entity.getMinutes());
        stmt.bindLong(5, entity.getWeeks());
        stmt.bindLong(6, entity.getMode());
        stmt.bindLong(7, entity.getLightAwake());
        stmt.bindLong(8, entity.getLazyTime());
        stmt.bindLong(9, entity.getSoundType());
        // A null soundName skips parameter 10, which the cleared statement then sends as NULL.
        String soundName = entity.getSoundName();
        if (soundName != null) {
            stmt.bindString(10, soundName);
        }
        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(11, uri);
        }
        stmt.bindLong(12, entity.getSpeakers() ? 1L: 0L);
    }

    /**
     * Mirror of the overload above for the platform SQLiteStatement; a change to one needs the
     * same change to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getEnable() ? 1L: 0L);
        stmt.bindLong(3, entity.getHour());
        stmt.bindLong(4, entity.getMinutes());
        stmt.bindLong(5, entity.getWeeks());
        stmt.bindLong(6, entity.getMode());
        stmt.bindLong(7, entity.getLightAwake());
        stmt.bindLong(8, entity.getLazyTime());
        stmt.bindLong(9, entity.getSoundType());
        String soundName = entity.getSoundName();
        if (soundName != null) {
            stmt.bindString(10, soundName);
        }
        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(11, uri);
        }
        stmt.bindLong(12, entity.getSpeakers() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, which identifies a row without building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AlarmInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order from offset. The boolean columns at offset+1 and offset+11
        // read as true for any nonzero value, so 1 and 2 both mean enabled. The nullable text at
        // offset+9 and offset+10 comes back as null when the cell is NULL.
        AlarmInfo entity = new AlarmInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // enable
            cursor.getInt(offset + 2), // hour
            cursor.getInt(offset + 3), // minutes
            cursor.getInt(offset + 4), // weeks
            cursor.getInt(offset + 5), // mode
            cursor.getInt(offset + 6), // lightAwake
            cursor.getInt(offset + 7), // lazyTime
            cursor.getInt(offset + 8), // soundType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // soundName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // uri
            cursor.getShort(offset + 11) != 0 // speakers
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AlarmInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Same nonzero test as the constructor form, applied to an existing entity in place.
        entity.setEnable(cursor.getShort(offset + 1) != 0);
        entity.setHour(cursor.getInt(offset + 2));
        entity.setMinutes(cursor.getInt(offset + 3));
        entity.setWeeks(cursor.getInt(offset + 4));
        entity.setMode(cursor.getInt(offset + 5));
        entity.setLightAwake(cursor.getInt(offset + 6));
        entity.setLazyTime(cursor.getInt(offset + 7));
        entity.setSoundType(cursor.getInt(offset + 8));
        entity.setSoundName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUri(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSpeakers(cursor.getShort(offset + 11) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AlarmInfo entity, long rowId) {
        // Gives the inserted entity the row id SQLite generated and returns that id as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AlarmInfo entity) {
        // Returns null both for a null entity and for one that has not been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlarmInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells greenDAO it may write into this entity, such as setting its key after insert.
        return true;
    }
    
}
