/*
 * Maps AccelerationInfo objects to rows of ACCELERATION_INFO for greenDAO. createTable and
 * dropTable manage the schema, the bindValues pair writes an entity into an insert or update
 * statement, and the readEntity pair rebuilds one from a cursor row. Column positions are shared
 * by all of them: Properties ordinal n is cursor column offset+n and statement parameter n+1.
 * Adding or reordering a column therefore means changing every method in step.
 */
package com.normevex.sleepbutler.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.normevex.sleepbutler.model.sleep.AccelerationInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ACCELERATION_INFO".
*/
public class AccelerationInfoDao extends AbstractDao<AccelerationInfo, Long> {

    public static final String TABLENAME = "ACCELERATION_INFO";

    /**
     * Properties of entity AccelerationInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only the key is a boxed Long, so that null can mean not yet inserted; the other columns
         * are primitives and NOT NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SleepId = new Property(1, long.class, "sleepId", false, "SLEEP_ID");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Acceleration = new Property(3, float.class, "acceleration", false, "ACCELERATION");
        public final static Property X = new Property(4, float.class, "x", false, "X");
        public final static Property Y = new Property(5, float.class, "y", false, "Y");
        public final static Property Z = new Property(6, float.class, "z", false, "Z");
    }


    public AccelerationInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AccelerationInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call leaves an existing table alone; with false, SQLite
        // reports an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCELERATION_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SLEEP_ID\" INTEGER NOT NULL ," + // 1: sleepId
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"ACCELERATION\" REAL NOT NULL ," + // 3: acceleration
                "\"X\" REAL NOT NULL ," + // 4: x
                "\"Y\" REAL NOT NULL ," + // 5: y
                "\"Z\" REAL NOT NULL );"); // 6: z
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCELERATION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccelerationInfo entity) {
        // Clearing first matters because a reused statement would otherwise keep the id from a
        // previous entity when this one's id is null; left unbound, parameter 1 is NULL and the
        // AUTOINCREMENT key assigns a new row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSleepId());
        stmt.bindLong(3, entity.getTime());
        // Float values widen to double for binding and are read back with getFloat, so they
        // round-trip at float precision.
        stmt.bindDouble(4, entity.getAcceleration());
        stmt.bindDouble(5, entity.getX());
        stmt.bindDouble(6, entity.getY());
        stmt.bindDouble(7, entity.getZ());
    }

    /**
     * Same bindings against the platform SQLiteStatement; the two overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AccelerationInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSleepId());
        stmt.bindLong(3, entity.getTime());
        stmt.bindDouble(4, entity.getAcceleration());
        stmt.bindDouble(5, entity.getX());
        stmt.bindDouble(6, entity.getY());
        stmt.bindDouble(7, entity.getZ());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AccelerationInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with an offset of 7 the
        // sleepId is read from column 8.
        AccelerationInfo entity = new AccelerationInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // sleepId
            cursor.getLong(offset + 2), // time
            cursor.getFloat(offset + 3), // acceleration
            cursor.getFloat(offset + 4), // x
            cursor.getFloat(offset + 5), // y
            cursor.getFloat(offset + 6) // z
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AccelerationInfo entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same column offsets as
        // the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSleepId(cursor.getLong(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setAcceleration(cursor.getFloat(offset + 3));
        entity.setX(cursor.getFloat(offset + 4));
        entity.setY(cursor.getFloat(offset + 5));
        entity.setZ(cursor.getFloat(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AccelerationInfo entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AccelerationInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccelerationInfo entity) {
        // Expects a non-null entity; a null id means the entity has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
