/*
 * Keeps one app-wide DaoSession on the main database file. init opens the file through DaoHelper,
 * which creates the tables on first run and migrates them when the schema version rises, and
 * stores the session. getSession returns that session until close clears its caches and drops it.
 */
package com.normevex.sleepbutler.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.normevex.sleepbutler.tool.Lig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

public class DatabaseManager {

    /**
     * Null before init and after close, so getSession returns null in those states.
     */
    private static DaoSession sSession;

    public static void init(Context context) {
        DaoHelper daoHelper = new DaoHelper(context);
        SQLiteDatabase db = daoHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        // Session scope, so entities loaded through this session are cached until clear runs.
        sSession = daoMaster.newSession();
    }

    public static DaoSession getSession() {
        return sSession;
    }

    public static void close() {
        if (sSession != null) {
            // Clears the cached entities before letting go of the session.
            sSession.clear();
            sSession = null;
        }
    }

    public static class DaoHelper extends DaoMaster.OpenHelper {

        private DaoHelper(Context context) {
            super(context, "sleep.db", null);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Lig.d("onUpgrade", oldVersion, newVersion);
            // Only a version increase migrates; an equal or lower version leaves the tables as
            // they are.
            if (newVersion > oldVersion) {
                // MigrationHelper receives callbacks that drop and create all tables through
                // DaoMaster, plus the DAO classes whose tables it must carry across.
                MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                    @Override
                    public void onCreateAllTables(Database db, boolean ifNotExists) {
                        DaoMaster.createAllTables(db, ifNotExists);
                    }

                    @Override
                    public void onDropAllTables(Database db, boolean ifExists) {
                        DaoMaster.dropAllTables(db, ifExists);
                    }
                }, findAllDao());
            }
        }

        /**
         * Collects the DAO classes from the fields declared in {@link DaoSession}.
         */
        @SuppressWarnings("unchecked")
        private Class<? extends AbstractDao<?, ?>>[] findAllDao() {
            List<Class<?>> classList = new ArrayList<>();
            // Only fields whose names end in Dao pass, so the DaoConfig fields are skipped; a DAO
            // added to DaoSession is picked up here without changes, provided its field name ends
            // in Dao and its type's name matches the pattern for this package.
            for (Field field : DaoSession.class.getDeclaredFields()) {
                String name = field.getName();
                if (name.endsWith("Dao")) {
                    Class<?> fieldType = field.getType();
                    String daoType = fieldType.getName();
                    if (daoType.matches("com.normevex.sleepbutler.db..+?Dao")) {
                        classList.add(fieldType);
                    }
                }
            }
            return classList.toArray(new Class[0]);
        }

    }

}
