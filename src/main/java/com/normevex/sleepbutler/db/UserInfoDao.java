/*
 * Maps UserInfo objects to rows of the USER_INFO SQLite table for greenDAO's AbstractDao. The
 * Properties ordinals, the CREATE TABLE column list, the 1-based bind indexes and the 0-based
 * cursor offsets share one column order and must change together. bindValues writes an entity into
 * a prepared statement, the two readEntity methods rebuild or refill one from a cursor row, and
 * updateKeyAfterInsert stores the generated row id back in the entity. The four int fields are NOT
 * NULL, while the five text columns and _id accept NULL, so those are bound only when non-null and
 * read back through an isNull check.
 */
package com.normevex.sleepbutler.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.normevex.sleepbutler.model.user.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * Matches the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each property's first argument is its column position, equal to its cursor offset and
         * one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mobile = new Property(1, String.class, "mobile", false, "MOBILE");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        /**
         * int fields live in INTEGER NOT NULL columns, so they are always bound and never read as
         * null.
         */
        public final static Property Sex = new Property(3, int.class, "sex", false, "SEX");
        public final static Property Height = new Property(4, int.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(5, int.class, "weight", false, "WEIGHT");
        public final static Property Birthday = new Property(6, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
        public final static Property Photo = new Property(8, String.class, "photo", false, "PHOTO");
        public final static Property UserTotalIntegral = new Property(9, int.class, "userTotalIntegral", false, "USER_TOTAL_INTEGRAL");
    }


    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns the call into a no-op on a database that already holds the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // BIRTHDAY is a TEXT column, so it keeps whatever string the entity holds; no date parsing
        // happens here.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MOBILE\" TEXT ," + // 1: mobile
                "\"NICKNAME\" TEXT ," + // 2: nickname
                "\"SEX\" INTEGER NOT NULL ," + // 3: sex
                "\"HEIGHT\" INTEGER NOT NULL ," + // 4: height
                "\"WEIGHT\" INTEGER NOT NULL ," + // 5: weight
                "\"BIRTHDAY\" TEXT ," + // 6: birthday
                "\"ADDRESS\" TEXT ," + // 7: address
                "\"PHOTO\" TEXT ," + // 8: photo
                "\"USER_TOTAL_INTEGRAL\" INTEGER NOT NULL );"); // 9: userTotalIntegral
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clearing first makes a skipped null field go in as NULL instead of a value bound for an
        // earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
        // getSex, getHeight and getWeight return int and are widened to long for bindLong.
        stmt.bindLong(4, entity.getSex());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getWeight());
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(7, birthday);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(9, photo);
        }
        // The last parameter, 10, maps to USER_TOTAL_INTEGRAL, the tenth column.
        stmt.bindLong(10, entity.getUserTotalIntegral());
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform SQLiteStatement; any change must be
     * made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
        stmt.bindLong(4, entity.getSex());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getWeight());
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(7, birthday);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(9, photo);
        }
        stmt.bindLong(10, entity.getUserTotalIntegral());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row; a NULL id column yields a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, offsets 0 to 9; each text column goes through
        // isNull so NULL maps to null, while the int columns are read with getInt directly.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mobile
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickname
            cursor.getInt(offset + 3), // sex
            cursor.getInt(offset + 4), // height
            cursor.getInt(offset + 5), // weight
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // birthday
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // address
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // photo
            cursor.getInt(offset + 9) // userTotalIntegral
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Refills an existing entity in place with the same offsets and null handling as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMobile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.getInt(offset + 3));
        entity.setHeight(cursor.getInt(offset + 4));
        entity.setWeight(cursor.getInt(offset + 5));
        entity.setBirthday(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhoto(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserTotalIntegral(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Copies the inserted row id into the entity so that hasKey becomes true and later updates
        // address that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfo entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // True once the entity carries an id, set by the caller or after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that UserInfo rows may be updated after insert.
        return true;
    }
    
}
