/*
 * Stores breathing samples, each a timestamp with pressure and flow text, in a separate SQLite
 * file per device and time, opened directly rather than through greenDAO. The constructor opens or
 * creates the file and builds the table only for a new file. insert writes a batch in one
 * transaction, and query and queryAll read rows back into Point25Text objects by column position.
 */
package com.normevex.sleepbutler.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.normevex.sleepbutler.model.breath.Point25Text;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 呼吸率数据库
 */
public class BreathDatabase {

    private static final String TABLE_NAME = "breath";

    private final SQLiteDatabase db;

    /**
     * The file lives at <cache dir>/breath/<mac>/<time>.db; existence is checked before opening
     * because openOrCreateDatabase creates the file, after which the check would always be true.
     */
    public BreathDatabase(Context context, String mac, String time) {
        File cacheDir = context.getCacheDir();
        File dbDir = new File(cacheDir.getPath() + "/breath/" + mac);
        AppUtils.mkdirs(dbDir);
        File dbFile = new File(dbDir, time + ".db");
        boolean exist = dbFile.exists();
        db = SQLiteDatabase.openOrCreateDatabase(dbFile.getPath(), null);
        if (!exist) {
            createTable(db);
        }
    }

    private void createTable(SQLiteDatabase db) {
        Lig.d("createTable");
        // The column order _id, time, pressures, flows fixes the cursor indexes 1 to 3 used by
        // both readers.
        db.execSQL("create table breath(_id integer primary key autoincrement,time integer,pressures text,flows text)");
    }

    public void insert(List<Point25Text> list) {
        // Any exception is printed and swallowed; since setTransactionSuccessful is then skipped,
        // endTransaction rolls back every row of the batch, so a list is stored whole or not at
        // all.
        try {
            db.beginTransaction();
            for (Point25Text text : list) {
                ContentValues values = new ContentValues();
                values.put("time", text.getTime());
                values.put("pressures", text.getPressures());
                values.put("flows", text.getFlows());
                db.insert(TABLE_NAME, null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 根据传进来的时间戳list查询对应的数据并返回
     *
     * @param timeList 时间戳list
     * @return 时间戳对应的数据list
     */
    public List<Point25Text> query(List<Long> timeList) {
        List<Point25Text> list = new ArrayList<>();
        // Splits the times into chunks of at most 720 so each statement's placeholder count stays
        // within SQLite's limit. For 1500 times loopSize is 1500 / 720 + 1 = 3, with offsets 0,
        // 720 and 1440 and chunk sizes 720, 720 and 60.
        int maxSize = 720;
        int loopSize = timeList.size() / maxSize + 1;
        for (int i = 0; i < loopSize; i++) {
            int offset = i * maxSize;
            int itemSize = Math.min(timeList.size() - offset, maxSize);
            StringBuilder sb = new StringBuilder("select * from breath where time in (");
            String[] timeArr = new String[itemSize];
            for (int index = 0; index < itemSize; index++) {
                long time = timeList.get(offset + index);
                if (index == 0) {
                    sb.append("?");
                } else {
                    sb.append(",?");
                }
                // rawQuery takes its arguments only as Strings, so each time is converted to text.
                timeArr[index] = String.valueOf(time);
            }
            sb.append(")");
            // Rows come back chunk by chunk in whatever order SQLite returns them, not in timeList
            // order; times with no row are simply absent, and a time listed twice within one chunk
            // still matches its rows once.
            try (Cursor cursor = db.rawQuery(sb.toString(), timeArr)) {
                while (cursor.moveToNext()) {
                    long time = cursor.getLong(1);
                    String pressures = cursor.getString(2);
                    String flows = cursor.getString(3);
                    list.add(new Point25Text(time, pressures, flows));
                }
            }
        }
        return list;
    }

    public List<Point25Text> queryAll() {
        List<Point25Text> list = new ArrayList<>();
        // Reads every row of the table into memory as one list.
        try (Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                long time = cursor.getLong(1);
                String pressures = cursor.getString(2);
                String flows = cursor.getString(3);
                list.add(new Point25Text(time, pressures, flows));
            }
        }
        return list;
    }

}
