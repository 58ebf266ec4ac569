/*
 * Records accelerometer samples during a sleep and turns them into per-segment movement summaries.
 * start registers for accelerometer events under a sleep id; each event becomes a gravity-free
 * magnitude appended to a shared buffer under LOCK. Each onMonitor(time) call swaps in a fresh
 * buffer and has save classify the old one against thresholds scaled from its quiet baseline,
 * store a BodyAcceleration through AppDao and notify the listener. stop only unregisters from the
 * sensor.
 */
package com.normevex.sleepbutler.model.sleep;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.tool.DefaultInterface;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 体动监测
 */
public class BodyMonitor implements SensorEventListener, ISleepMonitor {

    private static final boolean TEST = false;

    private final Object LOCK = new Object();
    private final Context context;
    /**
     * Appended in onSensorChanged and replaced in onMonitor; both touch it only under LOCK.
     */
    private List<AccelerationInfo> accelerations = new ArrayList<>(4096);
    private long sleepId;

    private OnMonitorListener onMonitorListener = DefaultInterface.create(OnMonitorListener.class);

    public interface OnMonitorListener {

        /**
         * 运动监测
         *
         * @param level      运动等级 0-4
         * @param value      静止时加速度平均值
         * @param sampleData 采样最大值
         */
        void onMonitor(int level, float value, float sampleData);

        /**
         * 体动监测
         *
         * @param times 体动次数
         */
        void onMonitor(int times);

        void onBody(BodyAcceleration body);
    }

    public void setOnMonitorListener(OnMonitorListener onMonitorListener) {
        this.onMonitorListener = onMonitorListener;
    }

    public BodyMonitor(Context context) {
        this.context = context;
        // Fills the window with 16 zeros so print can remove one value per call and the window
        // stays at 16.
        for (int i = 0; i < 16; i++) {
            mAccelerationValues.addLast(0f);
        }
    }

    public void start(long sleepId) {
        this.sleepId = sleepId;
        registerAccelerometer();
    }

    private void registerAccelerometer() {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor gsensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, gsensor, 1);
    }

    public void stop() {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 传感器传递的数据单位是 m/s2
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        // 获取当前时间戳
        long timeMillis = System.currentTimeMillis();

        // 低通滤波分离出重力分量
        final float alpha = 0.8f;
        // Gravity keeps 80% of its old value and takes 20% of the new reading. Starting from zero,
        // a first reading of z = 9.8 gives gravity 1.96 and a linear value of 7.84, so early
        // magnitudes stay large until the filter settles.
        gravity[0] = alpha * gravity[0] + (1f - alpha) * x;
        gravity[1] = alpha * gravity[1] + (1f - alpha) * y;
        gravity[2] = alpha * gravity[2] + (1f - alpha) * z;

        // 处理线性加速度
        float linear_acceleration_x = event.values[0] - gravity[0];
        float linear_acceleration_y = event.values[1] - gravity[1];
        float linear_acceleration_z = event.values[2] - gravity[2];

        // 求三轴合力（去重力后的值）
        float forceVal = (float) Math.sqrt(linear_acceleration_x * linear_acceleration_x +
                linear_acceleration_y * linear_acceleration_y +
                linear_acceleration_z * linear_acceleration_z);

        synchronized (LOCK) {
            // Keeps raw x, y and z alongside the gravity-free magnitude.
            AccelerationInfo sdf = new AccelerationInfo(sleepId, timeMillis, forceVal, x, y, z);
            accelerations.add(sdf);
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private final float[] gravity = new float[3];

    private final LinkedList<Float> mAccelerationValues = new LinkedList<>();

    /**
     * 保存本段加速度数据并重新开始采集
     */
    @Override
    public void onMonitor(long time) {
        synchronized (LOCK) {
            // save runs while LOCK is held, so samples arriving during the database insert wait
            // until it returns; the new list keeps them out of the batch being saved.
            save(new GravityList(time, accelerations));
            accelerations = new ArrayList<>(4096);
        }
    }

    /**
     * Running count of segments with movement or stronger; start does not reset it.
     */
    private int mTimes = 0;

    private void print(float forceVal) {
        mAccelerationValues.removeFirst();
        mAccelerationValues.addLast(forceVal);

        float avgstatic = 0f;
        int count = 0;
        float max = 0f;
        for (float a : mAccelerationValues) {
            // Window values under 0.06 form the quiet average; all 16 are examined, including the
            // prefilled zeros.
            if (a < 0.06f) {
                avgstatic += a;
                count++;
            }
            max = Math.max(max, a);
        }

        if (count > 0) {
            avgstatic = avgstatic / count;
        }
        if (count > 0) {
            avgstatic = Math.max(avgstatic, 0.0028f);
        } else {
            avgstatic = 0.0037317367f;
        }

        float a = avgstatic * 2.4f;
        float b = avgstatic * 8;
        float c = avgstatic * 16;
        int level = 0;
        // Level 4 is above a fixed 1.8, then 16, 8 and 2.4 times the baseline; with baseline 0.005
        // the cut points are 0.08, 0.04 and 0.012, so a peak of 0.05 reports level 2.
        if (max > 1.8f) {
            level = 4;
        } else if (max > c) {
            level = 3;
        } else if (max > b) {
            level = 2;
        } else if (max > a) {
            level = 1;
        }
        onMonitorListener.onMonitor(level, avgstatic, max);
    }

    private void save(GravityList gravityList) {
        int quiet = 0, slight = 0, movement = 0, large = 0, strenuous = 0;
        List<AccelerationInfo> gravityValues = gravityList.gravities;

        // 首先计算静止时加速度的平均值
        float mean = 0f;
        int quietCount = 0;
        for (AccelerationInfo a : gravityValues) {
            float acceleration = a.getAcceleration();
            if (acceleration < 0.06f) {
                mean += acceleration;
                quietCount++;
            }
        }

        // An empty batch leaves quietCount at 0, so mean becomes the fallback constant, the loop
        // below does not run, every count is 0, and min and max equal mean.
        if (quietCount > 0) {
            mean = mean / quietCount;
        }
        if (quietCount > 0) {
            mean = Math.max(mean, 0.0028f);
        } else {
            mean = 0.0037317367f;
        }

        float a = mean * 2.4f;
        float b = mean * 8;
        float c = mean * 16;

        // 按分级阈值统计各级体动的次数
        float min = mean, max = mean;
        // Starts at index 1, so the segment's first sample is left out of the counts, min and max.
        for (int i = 1; i < gravityValues.size(); i++) {
            float acceleration = gravityValues.get(i).getAcceleration();
            if (acceleration > 1.8f) {
                strenuous++;
            } else if (acceleration > c) {
                large++;
            } else if (acceleration > b) {
                movement++;
            } else if (acceleration > a) {
                slight++;
            } else {
                quiet++;
            }
            min = Math.min(min, acceleration);
            max = Math.max(max, acceleration);
        }


        // Only movement, large or strenuous samples count, not slight ones, and a segment adds at
        // most one to mTimes however many such samples it has.
        if (movement > 0 || large > 0 || strenuous > 0) {
            onMonitorListener.onMonitor(mTimes += 1);
        }
        // Stamped with the time passed to onMonitor, not with any sample's own timestamp.
        BodyAcceleration body = new BodyAcceleration(sleepId, gravityList.startTime, quiet, slight, movement, large, strenuous, mean, min, max);
        AppDao.bodyAcceleration()
                .insert(body);
        onMonitorListener.onBody(body);
    }

    private static class GravityList {
        private final long startTime;
        private final List<AccelerationInfo> gravities;

        public GravityList(long startTime, List<AccelerationInfo> gravities) {
            this.startTime = startTime;
            this.gravities = gravities;
        }
    }

}
