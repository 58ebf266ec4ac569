/*
 * Maps SleepPeriod objects to rows of the five-column SLEEP_PERIOD table, using the same
 * AbstractDao hooks and the same layout rules as the SLEEP_INFO mapping. A row's _id is assigned
 * by SQLite on insert and written back into the entity. SLEEP_ID is stored as a plain long with no
 * constraint linking it to another table. The Property ordinals, the column order, the bind
 * parameter numbers and the cursor offsets have to change together.
 */
package com.normevex.sleepbutler.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.normevex.sleepbutler.model.sleep.SleepPeriod;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SLEEP_PERIOD".
*/
public class SleepPeriodDao extends AbstractDao<SleepPeriod, Long> {

    public static final String TABLENAME = "SLEEP_PERIOD";

    /**
     * Properties of entity SleepPeriod.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 give the column positions used by the cursor offsets below and, plus
         * one, by the bind parameters.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SleepId = new Property(1, long.class, "sleepId", false, "SLEEP_ID");
        public final static Property Period = new Property(2, int.class, "period", false, "PERIOD");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property Duration = new Property(4, int.class, "duration", false, "DURATION");
    }


    public SleepPeriodDao(DaoConfig config) {
        super(config);
    }
    
    public SleepPeriodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SLEEP_ID has no REFERENCES clause, so the database does not check that its value exists
        // in any other table.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_PERIOD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SLEEP_ID\" INTEGER NOT NULL ," + // 1: sleepId
                "\"PERIOD\" INTEGER NOT NULL ," + // 2: period
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"DURATION\" INTEGER NOT NULL );"); // 4: duration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_PERIOD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepPeriod entity) {
        // Clearing keeps parameter 1 NULL when id is null, so SQLite assigns a fresh _id instead
        // of reusing an earlier entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // period and duration are ints and widen to long here; sleepId and time are already longs.
        stmt.bindLong(2, entity.getSleepId());
        stmt.bindLong(3, entity.getPeriod());
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getDuration());
    }

    /**
     * Must bind exactly as the DatabaseStatement overload does, using the same parameter numbers.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepPeriod entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSleepId());
        stmt.bindLong(3, entity.getPeriod());
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getDuration());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SleepPeriod readEntity(Cursor cursor, int offset) {
        // Reads the columns in Property order from offset, e.g. with offset 0 id comes from column
        // 0 and duration from column 4; only id can be null.
        SleepPeriod entity = new SleepPeriod(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // sleepId
            cursor.getInt(offset + 2), // period
            cursor.getLong(offset + 3), // time
            cursor.getInt(offset + 4) // duration
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SleepPeriod entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSleepId(cursor.getLong(offset + 1));
        entity.setPeriod(cursor.getInt(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setDuration(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepPeriod entity, long rowId) {
        // Writes the SQLite row id back so the entity can be updated or deleted afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepPeriod entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepPeriod entity) {
        // The entity must not be null here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
