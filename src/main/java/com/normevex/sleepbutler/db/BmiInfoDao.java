/*
 * Translates BmiInfo objects to and from rows of BMI_INFO for greenDAO. createTable defines seven
 * columns, bindValues fills statement parameters 1 to 7 from an entity, and readEntity reads
 * cursor columns offset to offset+6 back. The Properties ordinals tie these positions together, so
 * a column change must be made in all of them at once.
 */
package com.normevex.sleepbutler.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.normevex.sleepbutler.model.bmi.BmiInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BMI_INFO".
*/
public class BmiInfoDao extends AbstractDao<BmiInfo, Long> {

    public static final String TABLENAME = "BMI_INFO";

    /**
     * Properties of entity BmiInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only nullable number; userId, height, weight and date are primitives stored
         * NOT NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property Height = new Property(2, float.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(3, float.class, "weight", false, "WEIGHT");
        public final static Property Date = new Property(4, long.class, "date", false, "DATE");
        /**
         * createTime and recordDate are text columns that may be NULL; this class does not parse
         * them.
         */
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property RecordDate = new Property(6, String.class, "recordDate", false, "RECORD_DATE");
    }


    public BmiInfoDao(DaoConfig config) {
        super(config);
    }
    
    public BmiInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // "IF NOT EXISTS " lets the call run without error against a database that already has the
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BMI_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"HEIGHT\" REAL NOT NULL ," + // 2: height
                "\"WEIGHT\" REAL NOT NULL ," + // 3: weight
                "\"DATE\" INTEGER NOT NULL ," + // 4: date
                "\"CREATE_TIME\" TEXT ," + // 5: createTime
                "\"RECORD_DATE\" TEXT );"); // 6: recordDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BMI_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BmiInfo entity) {
        // Clearing first keeps a null id, createTime or recordDate from inheriting a value bound
        // for an earlier entity; those parameters stay NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so the AUTOINCREMENT key gives the new row a new id.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        // height and weight widen from float to double here and are read back with getFloat,
        // keeping float precision.
        stmt.bindDouble(3, entity.getHeight());
        stmt.bindDouble(4, entity.getWeight());
        stmt.bindLong(5, entity.getDate());
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
        String recordDate = entity.getRecordDate();
        if (recordDate != null) {
            stmt.bindString(7, recordDate);
        }
    }

    /**
     * Identical to the DatabaseStatement version but for the platform SQLiteStatement; keep both
     * in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BmiInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindDouble(3, entity.getHeight());
        stmt.bindDouble(4, entity.getWeight());
        stmt.bindLong(5, entity.getDate());
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
        String recordDate = entity.getRecordDate();
        if (recordDate != null) {
            stmt.bindString(7, recordDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BmiInfo readEntity(Cursor cursor, int offset) {
        // Reads from offset onward: with offset 0, userId comes from column 1 and recordDate from
        // column 6, and a NULL text cell comes back as null.
        BmiInfo entity = new BmiInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.getFloat(offset + 2), // height
            cursor.getFloat(offset + 3), // weight
            cursor.getLong(offset + 4), // date
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // recordDate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BmiInfo entity, int offset) {
        // Refreshes an existing entity's fields in place, using the same offsets as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setHeight(cursor.getFloat(offset + 2));
        entity.setWeight(cursor.getFloat(offset + 3));
        entity.setDate(cursor.getLong(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRecordDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BmiInfo entity, long rowId) {
        // Sets the entity's id to the row id SQLite generated for the insert and returns it as the
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BmiInfo entity) {
        // A null entity yields null rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BmiInfo entity) {
        // Needs a non-null entity; false means the entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
