/*
 * Holds the schema version and the list of DAO classes for the app's main greenDAO database.
 * createAllTables and dropAllTables run every DAO's table statement in one fixed order. The
 * constructor registers each DAO class so that newSession can hand their configs to a DaoSession.
 * OpenHelper builds all tables when the database file is first created, and DevOpenHelper adds an
 * upgrade path that discards all data by dropping and recreating the tables.
 */
package com.normevex.sleepbutler.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 36): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers as the database version; raising it makes an existing database go
     * through onUpgrade on its next open.
     */
    public static final int SCHEMA_VERSION = 36;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A DAO missing here gets no table on create, and one missing from dropAllTables keeps its
        // old table on a drop-and-recreate upgrade, so the three DAO lists in this class must name
        // the same DAOs.
        AlarmInfoDao.createTable(db, ifNotExists);
        BmiInfoDao.createTable(db, ifNotExists);
        DeviceInfoDao.createTable(db, ifNotExists);
        AccelerationInfoDao.createTable(db, ifNotExists);
        BodyAccelerationDao.createTable(db, ifNotExists);
        BodyInfoDao.createTable(db, ifNotExists);
        RecordInfoDao.createTable(db, ifNotExists);
        SleepDataDao.createTable(db, ifNotExists);
        SleepInfoDao.createTable(db, ifNotExists);
        SleepPeriodDao.createTable(db, ifNotExists);
        VoiceInfoDao.createTable(db, ifNotExists);
        WalkInfoDao.createTable(db, ifNotExists);
        DeviceUseDao.createTable(db, ifNotExists);
        UserConfigDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AlarmInfoDao.dropTable(db, ifExists);
        BmiInfoDao.dropTable(db, ifExists);
        DeviceInfoDao.dropTable(db, ifExists);
        AccelerationInfoDao.dropTable(db, ifExists);
        BodyAccelerationDao.dropTable(db, ifExists);
        BodyInfoDao.dropTable(db, ifExists);
        RecordInfoDao.dropTable(db, ifExists);
        SleepDataDao.dropTable(db, ifExists);
        SleepInfoDao.dropTable(db, ifExists);
        SleepPeriodDao.dropTable(db, ifExists);
        VoiceInfoDao.dropTable(db, ifExists);
        WalkInfoDao.dropTable(db, ifExists);
        DeviceUseDao.dropTable(db, ifExists);
        UserConfigDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens through DevOpenHelper, so a version increase on this database deletes all stored
        // rows.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface so both constructors share
        // one path.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each call adds a DaoConfig for the class to daoConfigMap; DaoSession looks configs up by
        // DAO class, so a DAO left out here makes session construction fail on its lookup.
        registerDaoClass(AlarmInfoDao.class);
        registerDaoClass(BmiInfoDao.class);
        registerDaoClass(DeviceInfoDao.class);
        registerDaoClass(AccelerationInfoDao.class);
        registerDaoClass(BodyAccelerationDao.class);
        registerDaoClass(BodyInfoDao.class);
        registerDaoClass(RecordInfoDao.class);
        registerDaoClass(SleepDataDao.class);
        registerDaoClass(SleepInfoDao.class);
        registerDaoClass(SleepPeriodDao.class);
        registerDaoClass(VoiceInfoDao.class);
        registerDaoClass(WalkInfoDao.class);
        registerDaoClass(DeviceUseDao.class);
        registerDaoClass(UserConfigDao.class);
        registerDaoClass(UserInfoDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice in one
        // session returns the same object until clear is called.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the scope, for example None to skip entity caching.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Subclasses must supply onUpgrade; this base class handles only first creation.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough here because onCreate runs only for a fresh database with no tables.
            createAllTables(db, false);
        }
    }
    
    /**
     * WARNING: Drops all table on Upgrade!
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so a table absent from the old schema does not stop the drop;
            // onCreate then rebuilds every table empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
