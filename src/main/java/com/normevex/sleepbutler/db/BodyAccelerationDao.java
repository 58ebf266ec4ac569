/*
 * Maps BodyAcceleration objects to rows of the BODY_ACCELERATION SQLite table through greenDAO's
 * AbstractDao, which calls the hooks below. bindValues runs when writing, readKey and readEntity
 * run when reading, and updateKeyAfterInsert copies the generated row id back into the entity.
 * Column order must agree everywhere: property ordinal n is the n-th column in CREATE TABLE, bind
 * position n+1 and cursor column offset+n. The _id key is a nullable Long, and all ten other
 * columns are primitives declared NOT NULL, so none of them is null-checked on read or write.
 */
package com.normevex.sleepbutler.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.normevex.sleepbutler.model.sleep.BodyAcceleration;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BODY_ACCELERATION".
*/
public class BodyAccelerationDao extends AbstractDao<BodyAcceleration, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "BODY_ACCELERATION";

    /**
     * Properties of entity BodyAcceleration.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Id is flagged as primary key (fourth argument true). Its column is named _id rather
         * than ID, and it is the boxed Long so that an entity not yet inserted can carry null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SleepId = new Property(1, long.class, "sleepId", false, "SLEEP_ID");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Quiet = new Property(3, int.class, "quiet", false, "QUIET");
        public final static Property Slight = new Property(4, int.class, "slight", false, "SLIGHT");
        public final static Property Movement = new Property(5, int.class, "movement", false, "MOVEMENT");
        public final static Property Large = new Property(6, int.class, "large", false, "LARGE");
        public final static Property Strenuous = new Property(7, int.class, "strenuous", false, "STRENUOUS");
        /**
         * The three float properties are stored in REAL columns: bindDouble widens them to double
         * on write and getFloat narrows them back on read.
         */
        public final static Property Acceleration = new Property(8, float.class, "acceleration", false, "ACCELERATION");
        public final static Property Min = new Property(9, float.class, "min", false, "MIN");
        public final static Property Max = new Property(10, float.class, "max", false, "MAX");
    }


    public BodyAccelerationDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the constructor above, but also hands the base class the DaoSession this DAO belongs
     * to.
     */
    public BodyAccelerationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts CREATE TABLE IF NOT EXISTS "BODY_ACCELERATION",
        // which does nothing if the table is already there. With false, an existing table makes
        // execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY lets SQLite pick _id when the insert binds NULL
        // for it, and keeps new ids from reusing those of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"BODY_ACCELERATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SLEEP_ID\" INTEGER NOT NULL ," + // 1: sleepId
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"QUIET\" INTEGER NOT NULL ," + // 3: quiet
                "\"SLIGHT\" INTEGER NOT NULL ," + // 4: slight
                "\"MOVEMENT\" INTEGER NOT NULL ," + // 5: movement
                "\"LARGE\" INTEGER NOT NULL ," + // 6: large
                "\"STRENUOUS\" INTEGER NOT NULL ," + // 7: strenuous
                "\"ACCELERATION\" REAL NOT NULL ," + // 8: acceleration
                "\"MIN\" REAL NOT NULL ," + // 9: min
                "\"MAX\" REAL NOT NULL );"); // 10: max
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BODY_ACCELERATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BodyAcceleration entity) {
        // The same compiled statement can be reused for the next entity, so earlier bindings are
        // cleared first; any position left unbound then reaches SQLite as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 unbound, so the insert gets a fresh _id from SQLite; a set
        // id is written as that exact key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSleepId());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getQuiet());
        stmt.bindLong(5, entity.getSlight());
        stmt.bindLong(6, entity.getMovement());
        stmt.bindLong(7, entity.getLarge());
        stmt.bindLong(8, entity.getStrenuous());
        stmt.bindDouble(9, entity.getAcceleration());
        stmt.bindDouble(10, entity.getMin());
        stmt.bindDouble(11, entity.getMax());
    }

    /**
     * Binds the same eleven positions in the same order as the DatabaseStatement overload above,
     * but on the Android framework statement type, so a column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BodyAcceleration entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSleepId());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getQuiet());
        stmt.bindLong(5, entity.getSlight());
        stmt.bindLong(6, entity.getMovement());
        stmt.bindLong(7, entity.getLarge());
        stmt.bindLong(8, entity.getStrenuous());
        stmt.bindDouble(9, entity.getAcceleration());
        stmt.bindDouble(10, entity.getMin());
        stmt.bindDouble(11, entity.getMax());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor, and _id is the first of them;
        // a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BodyAcceleration readEntity(Cursor cursor, int offset) {
        // Builds a new entity from cursor columns offset+0 through offset+10. With offset 4, for
        // example, id comes from column 4 and max from column 14.
        BodyAcceleration entity = new BodyAcceleration( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // sleepId
            cursor.getLong(offset + 2), // time
            cursor.getInt(offset + 3), // quiet
            cursor.getInt(offset + 4), // slight
            cursor.getInt(offset + 5), // movement
            cursor.getInt(offset + 6), // large
            cursor.getInt(offset + 7), // strenuous
            cursor.getFloat(offset + 8), // acceleration
            cursor.getFloat(offset + 9), // min
            cursor.getFloat(offset + 10) // max
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BodyAcceleration entity, int offset) {
        // Fills an existing entity instead of creating one, reading the same columns in the same
        // order as the method above, and overwrites every field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSleepId(cursor.getLong(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setQuiet(cursor.getInt(offset + 3));
        entity.setSlight(cursor.getInt(offset + 4));
        entity.setMovement(cursor.getInt(offset + 5));
        entity.setLarge(cursor.getInt(offset + 6));
        entity.setStrenuous(cursor.getInt(offset + 7));
        entity.setAcceleration(cursor.getFloat(offset + 8));
        entity.setMin(cursor.getFloat(offset + 9));
        entity.setMax(cursor.getFloat(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BodyAcceleration entity, long rowId) {
        // rowId is the SQLite row id of the new row, which for an INTEGER PRIMARY KEY column
        // equals _id, so storing it ties the entity to its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BodyAcceleration entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BodyAcceleration entity) {
        // Unlike getKey, this dereferences entity, so the entity must not be null. A null id means
        // the entity has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class it may write into BodyAcceleration instances, as
        // updateKeyAfterInsert and the filling readEntity do.
        return true;
    }
    
}
