/*
 * Builds a shareable bundle for one sleep session in the app cache. export clears and recreates an
 * "Export" folder, writes the session as JSON, and, when asked, copies the user's wav and pcm
 * recordings whose timestamped names fall inside the session. It then copies the snore and talk
 * clip files, dumps five database tables filtered by the session id as tab-separated text built by
 * reflection, and zips the folder. The steps run in sequence and the first exception stops the
 * rest, so export returns either the zip or null.
 */
package com.normevex.sleepbutler.tool;

import android.content.Context;

import com.normevex.sleepbutler.base.AppGson;
import com.normevex.sleepbutler.db.AccelerationInfoDao;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.BodyAccelerationDao;
import com.normevex.sleepbutler.db.BodyInfoDao;
import com.normevex.sleepbutler.db.RecordInfoDao;
import com.normevex.sleepbutler.db.SleepPeriodDao;
import com.normevex.sleepbutler.db.VoiceInfoDao;
import com.normevex.sleepbutler.model.sleep.AccelerationInfo;
import com.normevex.sleepbutler.model.sleep.BodyAcceleration;
import com.normevex.sleepbutler.model.sleep.BodyInfo;
import com.normevex.sleepbutler.model.sleep.RecordInfo;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.model.sleep.SleepPeriod;
import com.normevex.sleepbutler.model.snore.VoiceInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SleepExport {
    /**
     * Returns the zip beside the export folder, or null after printing the stack trace if any step
     * throws; files written before the failure stay in the cache folder.
     */
    public File export(Context context, SleepInfo sleep, boolean exportAudio){
        try {
            File dir = createExportDir(context);

            exportSleep(dir, sleep); //睡眠

            // The flag covers both audio formats together; the clip copies in exportRecords run
            // either way.
            if(exportAudio) {
                exportWav(context, dir, sleep); //wav
                exportPcm(context, dir, sleep); //pcm
            }
            exportRecords(dir, sleep); //打鼾和说话

            exportPeriods(dir, sleep); //阶段
            exportEvents(dir, sleep); //体动
            exportVoice(dir, sleep); //打鼾
            exportBody(dir, sleep);
            exportAcceleration(dir, sleep); //加速度

            return zip(dir);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    private File zip(File dir) throws IOException {
        // The archive name is the folder path plus ".zip", so it sits next to the folder in the
        // cache directory rather than inside it.
        File zipFile = new File(dir.getPath()+".zip");
        ZipUtils.zipFiles(Collections.singletonList(dir), zipFile);
        return zipFile;
    }

    private void exportSleep(File dir, SleepInfo sleep) throws IOException {
        File sleepFile = new File(dir, "sleep.json");
        // A false result is only passed to Lig.d; writing still goes ahead through FileWriter,
        // which replaces any existing content.
        if(!sleepFile.createNewFile()){
            Lig.d("Create file error", sleepFile.getPath());
        }

        FileWriter writer = new FileWriter(sleepFile);
        writer.write(AppGson.toJson(sleep));
        writer.flush();
        writer.close();
    }

    private void exportWav(Context context, File dir, SleepInfo sleep) throws IOException {
        exportFiles(context, dir, sleep, "wav");
    }

    private void exportPcm(Context context, File dir, SleepInfo sleep) throws IOException {
        exportFiles(context, dir, sleep, "pcm");
    }

    /**
     * Creates a subfolder named after the format inside the export folder, then scans the user's
     * record/<format> folder for files to copy into it.
     */
    private void exportFiles(Context context, File dir, SleepInfo sleep, String fileType) throws IOException {
        File wav = AppUtils.mkdirs(dir, fileType);

        File recordDir = getDir(context, sleep.getUserId(), fileType);
        File[] files = recordDir.listFiles();
        // listFiles gives null when the source path is not a readable directory; the empty
        // subfolder is then left as it is.
        if(files == null) return;

        for (File file : files) {
            String name = file.getName();
            // Each file name minus its extension must parse as a long, for example "5000.wav"
            // gives 5000. A name with no dot or with non-digits throws, which aborts the whole
            // export.
            long time = Long.parseLong(name.substring(0, name.lastIndexOf('.')));
            // Both bounds are inclusive and compared in the same unit as the session's start and
            // end times.
            if(time >= sleep.getStartTime() && time <= sleep.getEndTime()){
                copyFile(file, wav);
            }
        }
    }

    /**
     * Resolves <user dir>/record/<type>, passing each level through AppUtils.mkdirs.
     */
    private File getDir(Context context, long userId, String type) {
        File user = AppUtils.getUserDir(context, userId);
        return AppUtils.mkdirs(AppUtils.mkdirs(user, "record"), type);
    }

    private void exportRecords(File dir, SleepInfo sleep) throws IOException {
        List<RecordInfo> records = AppDao.record().queryBuilder()
                .where(RecordInfoDao.Properties.SleepId.eq(sleep.getId()))
                .list();

        List<RecordInfo> snores = new ArrayList<>();
        List<RecordInfo> talks = new ArrayList<>();

        for (RecordInfo record : records) {
            // Type 1 rows go to the snore folder and type 2 rows to the talk folder; rows of any
            // other type are not exported.
            if(record.getType() == 1){
                snores.add(record);
            }else if(record.getType() == 2){
                talks.add(record);
            }
        }

        // Both subfolders are created even when their lists are empty, because copy makes the
        // folder before looping.
        copy(dir, snores, "snore");
        copy(dir, talks, "talk");
    }

    private void copy(File dir, List<RecordInfo> records, String subDirName) throws IOException {
        File recordDir = AppUtils.mkdirs(dir, subDirName);

        for (RecordInfo record : records) {
            File recordFile = new File(record.getPath());
            // Records whose file path no longer exists are skipped without notice.
            if(recordFile.exists()){ //copy
                copyFile(recordFile, recordDir);
            }
        }
    }

    private void copyFile(File file, File dir) throws IOException {
        // The copy keeps the source file name, so two sources with the same name end as one file
        // holding the later content.
        File destFile = createFile(dir, file.getName());

        try (FileChannel fileIn = new FileInputStream(file).getChannel();
             FileChannel fileOut = new FileOutputStream(destFile).getChannel()) {
            // Copies the source from byte 0 through its current size in one channel transfer;
            // try-with-resources closes both channels even on error.
            fileIn.transferTo(0, fileIn.size(), fileOut);
        }
    }

    private void exportPeriods(File dir, SleepInfo sleep) throws IOException, IllegalAccessException {
        List<SleepPeriod> list = AppDao.period().queryBuilder().where(
                SleepPeriodDao.Properties.SleepId.eq(sleep.getId())
        ).list();

        export(dir, SleepPeriod.class, list, "period.txt");
    }

    private void exportEvents(File dir, SleepInfo sleep) throws IOException, IllegalAccessException {
        List<BodyInfo> list = AppDao.body().queryBuilder().where(
                BodyInfoDao.Properties.SleepId.eq(sleep.getId())
        ).list();

        export(dir, BodyInfo.class, list, "event.txt");
    }

    private void exportVoice(File dir, SleepInfo sleep) throws IOException, IllegalAccessException {
        List<VoiceInfo> list = AppDao.voice().queryBuilder().where(
                VoiceInfoDao.Properties.SleepId.eq(sleep.getId())
        ).list();

        export(dir, VoiceInfo.class, list, "voice.txt");
    }

    private void exportBody(File dir, SleepInfo sleep) throws IOException, IllegalAccessException {
        List<BodyAcceleration> list = AppDao.bodyAcceleration().queryBuilder().where(
                BodyAccelerationDao.Properties.SleepId.eq(sleep.getId())
        ).list();

        export(dir, BodyAcceleration.class, list, "body.txt");
    }

    private void exportAcceleration(File dir, SleepInfo sleep) throws IOException, IllegalAccessException {
        List<AccelerationInfo> list = AppDao.acceleration().queryBuilder().where(
                AccelerationInfoDao.Properties.SleepId.eq(sleep.getId())
        ).list();

        export(dir, AccelerationInfo.class, list, "acceleration.txt");
    }

    /**
     * The header and every row use the same field list, so columns line up by position. An empty
     * list produces a file holding only the header.
     */
    private <T> void export(File dir, Class<T> clazz, List<T> list, String fileName) throws IOException, IllegalAccessException {
        File file = createFile(dir, fileName);
        FileWriter writer = new FileWriter(file);

        List<Field> fields = getFields(clazz);

        String line = toLine(fields);
        writer.write(line);

        for (T t : list) {
            line = toLine(t, fields);
            writer.write(line);
        }

        writer.flush();
        writer.close();
    }

    /**
     * Joins field names with tabs and ends with a newline; for example, fields id and sleepId give
     * "id\tsleepId\n".
     */
    private String toLine(List<Field> list) {
        StringBuilder stringBuilder = new StringBuilder();

        for (Field field : list) {
            if(stringBuilder.length() > 0)
                stringBuilder.append("\t");

            stringBuilder.append(field.getName());
        }

        stringBuilder.append("\n");

        return stringBuilder.toString();
    }

    /**
     * Values are appended through their string form, so a null field prints as "null".
     */
    private String toLine(Object obj, List<Field> list) throws IllegalAccessException {
        StringBuilder stringBuilder = new StringBuilder();

        for (Field field : list) {
            Object value = field.get(obj);

            if(stringBuilder.length() > 0)
                stringBuilder.append("\t");

            stringBuilder.append(value);
        }

        stringBuilder.append("\n");

        return stringBuilder.toString();
    }

    /**
     * Only fields declared on the class itself are read, not inherited ones, and static fields are
     * excluded. setAccessible lets toLine read private fields.
     */
    private List<Field> getFields(Class<?> clazz) {
        List<Field> list = new ArrayList<>();
        Field[] fields = clazz.getDeclaredFields();

        for (Field field : fields) {
            if(!Modifier.isStatic(field.getModifiers())){ //not static
                field.setAccessible(true);
                list.add(field);
            }
        }

        return list;
    }

    /**
     * Deletes any earlier export folder first, so each export starts from an empty folder.
     */
    private File createExportDir(Context context) {
        File cache = context.getCacheDir();
        File dir = new File(cache, "Export");
        if(dir.exists()) AppUtils.deleteDir(dir);
        return AppUtils.mkdirs(dir);
    }

    /**
     * Returns the File even when createNewFile reports false; callers then write to it anyway.
     */
    private File createFile(File dir, String fileName) throws IOException {
        File file = new File(dir, fileName);
        if(!file.createNewFile()) Lig.d("Create File Error", file.getPath());
        return file;
    }
}
