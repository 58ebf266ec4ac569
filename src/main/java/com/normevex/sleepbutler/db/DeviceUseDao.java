/*
 * Persists DeviceUse objects, each a user id, a type and an optional serial, in the DEVICE_USE
 * table through greenDAO's AbstractDao. Writes bind the fields at positions 1 to 4, and reads take
 * them from cursor columns offset+0 to offset+3, in the order fixed by Properties and CREATE
 * TABLE. The key _id is generated by SQLite when left null and copied back into the entity after
 * insert.
 */
package com.normevex.sleepbutler.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.normevex.sleepbutler.model.user.DeviceUse;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEVICE_USE".
*/
public class DeviceUseDao extends AbstractDao<DeviceUse, Long> {

    public static final String TABLENAME = "DEVICE_USE";

    /**
     * Properties of entity DeviceUse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        /**
         * serial is the only nullable column besides _id; USER_ID and TYPE are NOT NULL.
         */
        public final static Property Serial = new Property(3, String.class, "serial", false, "SERIAL");
    }


    public DeviceUseDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceUseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true, running this against an existing DEVICE_USE table does nothing
        // instead of raising an error.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_USE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"SERIAL\" TEXT );"); // 3: serial
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_USE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceUse entity) {
        // Removes bindings left from the previous entity, so a null serial ends up NULL rather
        // than the last bound serial.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getType());
        String serial = entity.getSerial();
        // Skipping a null serial leaves position 4 unbound, which SQLite stores as NULL.
        if (serial != null) {
            stmt.bindString(4, serial);
        }
    }

    /**
     * Same positions as the DatabaseStatement overload; both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceUse entity) {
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceUse readEntity(Cursor cursor, int offset) {
        // Reads id and serial with isNull checks and userId and type directly. With offset 0, id
        // is column 0 and serial is column 3.
        DeviceUse entity = new DeviceUse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // serial
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceUse entity, int offset) {
        // Refills an existing entity from the same four columns, setting serial to null when its
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setSerial(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DeviceUse entity, long rowId) {
        // rowId equals the new row's _id, because _id is the INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceUse entity) {
        // Returns null both for a null entity and for one without an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceUse entity) {
        // Throws if entity is null, since getId is called on it directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
