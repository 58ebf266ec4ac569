/*
 * Static shortcuts that return each table's DAO from the session DatabaseManager holds. Every
 * accessor asks DatabaseManager for the session on each call rather than keeping one, so they
 * follow whatever session it currently returns.
 */
package com.normevex.sleepbutler.db;

/**
 * Short access to the DAOs of the app-wide session held by {@link DatabaseManager}.
 * DatabaseManager.init must have run first.
 */
public class AppDao {

    /**
     * Private, so the class is used only through its static methods.
     */
    private AppDao() {
    }

    /**
     * The single place the session is fetched, so a change to where sessions come from touches
     * only this method.
     */
    private static DaoSession session() {
        return DatabaseManager.getSession();
    }

    public static AlarmInfoDao alarm() {
        return session().getAlarmInfoDao();
    }

    public static BmiInfoDao bmi() {
        return session().getBmiInfoDao();
    }

    public static DeviceInfoDao device() {
        return session().getDeviceInfoDao();
    }

    public static AccelerationInfoDao acceleration() {
        return session().getAccelerationInfoDao();
    }

    public static BodyAccelerationDao bodyAcceleration() {
        return session().getBodyAccelerationDao();
    }

    public static BodyInfoDao body() {
        return session().getBodyInfoDao();
    }

    public static RecordInfoDao record() {
        return session().getRecordInfoDao();
    }

    public static SleepDataDao sleepData() {
        return session().getSleepDataDao();
    }

    public static SleepInfoDao sleep() {
        return session().getSleepInfoDao();
    }

    public static SleepPeriodDao period() {
        return session().getSleepPeriodDao();
    }

    public static VoiceInfoDao voice() {
        return session().getVoiceInfoDao();
    }

    public static WalkInfoDao walk() {
        return session().getWalkInfoDao();
    }

    /**
     * Names do not all follow the DAO: use returns DeviceUseDao and config returns UserConfigDao,
     * while device returns DeviceInfoDao.
     */
    public static DeviceUseDao use() {
        return session().getDeviceUseDao();
    }

    public static UserConfigDao config() {
        return session().getUserConfigDao();
    }

    public static UserInfoDao user() {
        return session().getUserInfoDao();
    }
}
