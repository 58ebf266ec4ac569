/*
 * Gives one database session its own copy of every DAO, each tied to a per-session identity scope.
 * The constructor takes the configs that DaoMaster registered and clones them, so this session's
 * caches stay apart from the master and from other sessions. It then builds each DAO from its
 * clone and registers the DAO under its entity class so the generic session methods can find it.
 * clear empties every cache, and the getters hand out the DAO instances built here.
 */
package com.normevex.sleepbutler.db;

import com.normevex.sleepbutler.model.alarm.AlarmInfo;
import com.normevex.sleepbutler.model.bmi.BmiInfo;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.sleep.AccelerationInfo;
import com.normevex.sleepbutler.model.sleep.BodyAcceleration;
import com.normevex.sleepbutler.model.sleep.BodyInfo;
import com.normevex.sleepbutler.model.sleep.RecordInfo;
import com.normevex.sleepbutler.model.sleep.SleepData;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.model.sleep.SleepPeriod;
import com.normevex.sleepbutler.model.snore.VoiceInfo;
import com.normevex.sleepbutler.model.sports.WalkInfo;
import com.normevex.sleepbutler.model.user.DeviceUse;
import com.normevex.sleepbutler.model.user.UserConfig;
import com.normevex.sleepbutler.model.user.UserInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned config per DAO; each holds this session's identity scope for that entity type.
     */
    private final DaoConfig alarmInfoDaoConfig;
    private final DaoConfig bmiInfoDaoConfig;
    private final DaoConfig deviceInfoDaoConfig;
    private final DaoConfig accelerationInfoDaoConfig;
    private final DaoConfig bodyAccelerationDaoConfig;
    private final DaoConfig bodyInfoDaoConfig;
    private final DaoConfig recordInfoDaoConfig;
    private final DaoConfig sleepDataDaoConfig;
    private final DaoConfig sleepInfoDaoConfig;
    private final DaoConfig sleepPeriodDaoConfig;
    private final DaoConfig voiceInfoDaoConfig;
    private final DaoConfig walkInfoDaoConfig;
    private final DaoConfig deviceUseDaoConfig;
    private final DaoConfig userConfigDaoConfig;
    private final DaoConfig userInfoDaoConfig;

    /**
     * Built once in the constructor and shared by every caller of this session.
     */
    private final AlarmInfoDao alarmInfoDao;
    private final BmiInfoDao bmiInfoDao;
    private final DeviceInfoDao deviceInfoDao;
    private final AccelerationInfoDao accelerationInfoDao;
    private final BodyAccelerationDao bodyAccelerationDao;
    private final BodyInfoDao bodyInfoDao;
    private final RecordInfoDao recordInfoDao;
    private final SleepDataDao sleepDataDao;
    private final SleepInfoDao sleepInfoDao;
    private final SleepPeriodDao sleepPeriodDao;
    private final VoiceInfoDao voiceInfoDao;
    private final WalkInfoDao walkInfoDao;
    private final DeviceUseDao deviceUseDao;
    private final UserConfigDao userConfigDao;
    private final UserInfoDao userInfoDao;

    /**
     * daoConfigMap comes from DaoMaster; each lookup below expects its DAO class to have been
     * registered there, otherwise get returns null and the clone call throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning gives this session its own config, so the scope set on the next line does not
        // touch the master's config or another session's.
        alarmInfoDaoConfig = daoConfigMap.get(AlarmInfoDao.class).clone();
        // With IdentityScopeType.Session entities are cached by key; with None no cache is kept.
        alarmInfoDaoConfig.initIdentityScope(type);

        bmiInfoDaoConfig = daoConfigMap.get(BmiInfoDao.class).clone();
        bmiInfoDaoConfig.initIdentityScope(type);

        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        deviceInfoDaoConfig.initIdentityScope(type);

        accelerationInfoDaoConfig = daoConfigMap.get(AccelerationInfoDao.class).clone();
        accelerationInfoDaoConfig.initIdentityScope(type);

        bodyAccelerationDaoConfig = daoConfigMap.get(BodyAccelerationDao.class).clone();
        bodyAccelerationDaoConfig.initIdentityScope(type);

        bodyInfoDaoConfig = daoConfigMap.get(BodyInfoDao.class).clone();
        bodyInfoDaoConfig.initIdentityScope(type);

        recordInfoDaoConfig = daoConfigMap.get(RecordInfoDao.class).clone();
        recordInfoDaoConfig.initIdentityScope(type);

        sleepDataDaoConfig = daoConfigMap.get(SleepDataDao.class).clone();
        sleepDataDaoConfig.initIdentityScope(type);

        sleepInfoDaoConfig = daoConfigMap.get(SleepInfoDao.class).clone();
        sleepInfoDaoConfig.initIdentityScope(type);

        sleepPeriodDaoConfig = daoConfigMap.get(SleepPeriodDao.class).clone();
        sleepPeriodDaoConfig.initIdentityScope(type);

        voiceInfoDaoConfig = daoConfigMap.get(VoiceInfoDao.class).clone();
        voiceInfoDaoConfig.initIdentityScope(type);

        walkInfoDaoConfig = daoConfigMap.get(WalkInfoDao.class).clone();
        walkInfoDaoConfig.initIdentityScope(type);

        deviceUseDaoConfig = daoConfigMap.get(DeviceUseDao.class).clone();
        deviceUseDaoConfig.initIdentityScope(type);

        userConfigDaoConfig = daoConfigMap.get(UserConfigDao.class).clone();
        userConfigDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        // DAOs are created only after all configs have their scope set, so each DAO receives a
        // config whose identity scope is already in place.
        alarmInfoDao = new AlarmInfoDao(alarmInfoDaoConfig, this);
        bmiInfoDao = new BmiInfoDao(bmiInfoDaoConfig, this);
        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);
        accelerationInfoDao = new AccelerationInfoDao(accelerationInfoDaoConfig, this);
        bodyAccelerationDao = new BodyAccelerationDao(bodyAccelerationDaoConfig, this);
        bodyInfoDao = new BodyInfoDao(bodyInfoDaoConfig, this);
        recordInfoDao = new RecordInfoDao(recordInfoDaoConfig, this);
        sleepDataDao = new SleepDataDao(sleepDataDaoConfig, this);
        sleepInfoDao = new SleepInfoDao(sleepInfoDaoConfig, this);
        sleepPeriodDao = new SleepPeriodDao(sleepPeriodDaoConfig, this);
        voiceInfoDao = new VoiceInfoDao(voiceInfoDaoConfig, this);
        walkInfoDao = new WalkInfoDao(walkInfoDaoConfig, this);
        deviceUseDao = new DeviceUseDao(deviceUseDaoConfig, this);
        userConfigDao = new UserConfigDao(userConfigDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        // Maps entity class to DAO so session calls that take only an entity, such as insert or
        // delete, are routed to the right table.
        registerDao(AlarmInfo.class, alarmInfoDao);
        registerDao(BmiInfo.class, bmiInfoDao);
        registerDao(DeviceInfo.class, deviceInfoDao);
        registerDao(AccelerationInfo.class, accelerationInfoDao);
        registerDao(BodyAcceleration.class, bodyAccelerationDao);
        registerDao(BodyInfo.class, bodyInfoDao);
        registerDao(RecordInfo.class, recordInfoDao);
        registerDao(SleepData.class, sleepDataDao);
        registerDao(SleepInfo.class, sleepInfoDao);
        registerDao(SleepPeriod.class, sleepPeriodDao);
        registerDao(VoiceInfo.class, voiceInfoDao);
        registerDao(WalkInfo.class, walkInfoDao);
        registerDao(DeviceUse.class, deviceUseDao);
        registerDao(UserConfig.class, userConfigDao);
        registerDao(UserInfo.class, userInfoDao);
    }
    
    /**
     * Empties every identity scope, so the next load reads fresh rows from the database instead of
     * returning cached objects; the DAOs stay usable afterwards.
     */
    public void clear() {
        alarmInfoDaoConfig.clearIdentityScope();
        bmiInfoDaoConfig.clearIdentityScope();
        deviceInfoDaoConfig.clearIdentityScope();
        accelerationInfoDaoConfig.clearIdentityScope();
        bodyAccelerationDaoConfig.clearIdentityScope();
        bodyInfoDaoConfig.clearIdentityScope();
        recordInfoDaoConfig.clearIdentityScope();
        sleepDataDaoConfig.clearIdentityScope();
        sleepInfoDaoConfig.clearIdentityScope();
        sleepPeriodDaoConfig.clearIdentityScope();
        voiceInfoDaoConfig.clearIdentityScope();
        walkInfoDaoConfig.clearIdentityScope();
        deviceUseDaoConfig.clearIdentityScope();
        userConfigDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor for this session, not a new
     * instance per call.
     */
    public AlarmInfoDao getAlarmInfoDao() {
        return alarmInfoDao;
    }

    public BmiInfoDao getBmiInfoDao() {
        return bmiInfoDao;
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

    public AccelerationInfoDao getAccelerationInfoDao() {
        return accelerationInfoDao;
    }

    public BodyAccelerationDao getBodyAccelerationDao() {
        return bodyAccelerationDao;
    }

    /**
     * Handles BODY_INFO rows, sharing this session's database and identity scope with the other
     * DAOs.
     */
    public BodyInfoDao getBodyInfoDao() {
        return bodyInfoDao;
    }

    public RecordInfoDao getRecordInfoDao() {
        return recordInfoDao;
    }

    public SleepDataDao getSleepDataDao() {
        return sleepDataDao;
    }

    public SleepInfoDao getSleepInfoDao() {
        return sleepInfoDao;
    }

    public SleepPeriodDao getSleepPeriodDao() {
        return sleepPeriodDao;
    }

    public VoiceInfoDao getVoiceInfoDao() {
        return voiceInfoDao;
    }

    public WalkInfoDao getWalkInfoDao() {
        return walkInfoDao;
    }

    public DeviceUseDao getDeviceUseDao() {
        return deviceUseDao;
    }

    public UserConfigDao getUserConfigDao() {
        return userConfigDao;
    }

    /**
     * The last DAO built and registered; a new DAO needs the same set of entries as this one: a
     * field, a config clone, construction, registration, a clear call and a getter.
     */
    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

}
