/*
 * Stores DeviceInfo objects in the DEVICE_INFO SQLite table through greenDAO's AbstractDao:
 * bindValues turns an entity into statement bindings on write, and readEntity rebuilds one from
 * cursor columns on read. Columns line up by position throughout: Properties ordinal n, the n-th
 * CREATE TABLE column, bind index n+1 and cursor column offset+n. userId and type are NOT NULL
 * primitives. serial, mac, version and bindTime are nullable TEXT, so each is bound only when
 * non-null and read back as null when its column is NULL. After an insert, the generated _id is
 * written back into the entity.
 */
package com.normevex.sleepbutler.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.normevex.sleepbutler.model.device.DeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEVICE_INFO".
*/
public class DeviceInfoDao extends AbstractDao<DeviceInfo, Long> {

    public static final String TABLENAME = "DEVICE_INFO";

    /**
     * Properties of entity DeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        /**
         * Besides _id, the four String properties are the only ones whose columns lack NOT NULL.
         */
        public final static Property Serial = new Property(3, String.class, "serial", false, "SERIAL");
        public final static Property Mac = new Property(4, String.class, "mac", false, "MAC");
        public final static Property Version = new Property(5, String.class, "version", false, "VERSION");
        /**
         * bindTime is held as a String in a TEXT column, not as a number.
         */
        public final static Property BindTime = new Property(6, String.class, "bindTime", false, "BIND_TIME");
    }


    public DeviceInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also passes the owning DaoSession to the base class.
     */
    public DeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS only when asked, so a repeated call with true leaves an existing
        // table untouched instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"SERIAL\" TEXT ," + // 3: serial
                "\"MAC\" TEXT ," + // 4: mac
                "\"VERSION\" TEXT ," + // 5: version
                "\"BIND_TIME\" TEXT );"); // 6: bindTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceInfo entity) {
        // Clearing is what makes skipping a null string correct. On a reused statement, an unbound
        // position would otherwise keep the previous entity's value, for example its MAC, instead
        // of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getType());
        String serial = entity.getSerial();
        // A null serial stays unbound, so position 4 is NULL in the row; mac, version and bindTime
        // below follow the same rule at positions 5, 6 and 7.
        if (serial != null) {
            stmt.bindString(4, serial);
        }
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(5, mac);
        }
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(6, version);
        }
        String bindTime = entity.getBindTime();
        if (bindTime != null) {
            stmt.bindString(7, bindTime);
        }
    }

    /**
     * Must bind the same positions, under the same null rules, as the DatabaseStatement overload
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getType());
        String serial = entity.getSerial();
        if (serial != null) {
            stmt.bindString(4, serial);
        }
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(5, mac);
        }
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(6, version);
        }
        String bindTime = entity.getBindTime();
        if (bindTime != null) {
            stmt.bindString(7, bindTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceInfo readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull before getString so that a NULL column
        // becomes a null field. userId and type are read directly because their columns are NOT
        // NULL.
        DeviceInfo entity = new DeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // serial
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mac
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // version
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // bindTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceInfo entity, int offset) {
        // Sets every field of the given entity, including setting null for each NULL text column,
        // so no value from its earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setSerial(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMac(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVersion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBindTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DeviceInfo entity, long rowId) {
        // The new row's id is the _id value, since _id is the INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceInfo entity) {
        // entity must be non-null here; a null id means it has never been inserted or given a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class write into DeviceInfo instances, as updateKeyAfterInsert does.
        return true;
    }
    
}
