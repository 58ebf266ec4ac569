package com.normevex.sleepbutler.ui.sleep;

import static com.normevex.sleepbutler.Wait.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.app.AppConfig;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.model.sleep.SleepInfo;
import com.normevex.sleepbutler.model.sleep.SleepService;
import com.normevex.sleepbutler.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

/**
 * A night in the host: the phone's microphone and accelerometer as Robolectric's shadows give
 * them, the sleep started the way the home card starts it, and nights another phone of the user
 * uploaded to the server.
 */
final class Nights {
    static final long MINUTE = 60_000L;

    private final App app;
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private long samples = 0;
    ServiceController<SleepService> service;
    MainActivity main;
    SleepCardActivity card;
    Intent cardIntent;
    ActivityController<SleepActivity> sleepScreen;
    SleepActivity sleep;
    Intent sleepIntent;

    Nights(App app) {
        this.app = app;
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
        // A quiet bedroom (a faint 1 kHz hum) with ten seconds of snoring (a loud 150 Hz tone)
        // after the first second, played four times as fast as a microphone gives it.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                for (int i = 0; i < size / 2; i++, samples++) {
                    double t = samples / 16000.0;
                    int value = t > 1 && t < 11 ? (int) (4000 * Math.sin(2 * Math.PI * 150 * t))
                            : (int) (60 * Math.sin(2 * Math.PI * 1000 * t));
                    data[offset + 2 * i] = (byte) value;
                    data[offset + 2 * i + 1] = (byte) (value >> 8);
                }
                return size;
            }
        });
    }

    /**
     * The home screen; its sleep card calls startSleep(false).
     */
    MainActivity home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    /**
     * The sleep card that the home screen opened, and its "sleep" button, which a card opened to
     * take up a running sleep presses itself.
     */
    SleepActivity startFromCard() throws InterruptedException {
        cardIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SleepCardActivity.class.getName(), cardIntent.getComponent().getClassName());
        card = Robolectric.buildActivity(SleepCardActivity.class, cardIntent).setup().get();
        if (!cardIntent.getBooleanExtra("sleep", false)) {
            card.sleep(null);
        }
        return startSleepActivity(shadowOf(card).getNextStartedActivity());
    }

    /**
     * SleepActivity as started, with the service it starts and binds: Robolectric starts no
     * service by itself, so the started one is created here and handed to bindService.
     */
    SleepActivity startSleepActivity(Intent intent) throws InterruptedException {
        sleepIntent = intent;
        assertEquals(SleepActivity.class.getName(), intent.getComponent().getClassName());
        Intent serviceIntent = new Intent(app, SleepService.class);
        service = Robolectric.buildService(SleepService.class, serviceIntent).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(serviceIntent,
                new ComponentName(app, SleepService.class), service.get().onBind(serviceIntent));
        sleepScreen = Robolectric.buildActivity(SleepActivity.class, intent).setup();
        sleep = sleepScreen.get();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SleepService.class.getName(), started.getComponent().getClassName());
        service.withIntent(started).startCommand(0, 1);
        idle(500);
        return sleep;
    }

    /**
     * Minutes of the night: the phone lies on the bed and is shaken now and then, and the
     * service's minute timer runs on Robolectric's clock.
     */
    void minutesPass(int minutes) throws InterruptedException {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        for (int m = 0; m < minutes; m++) {
            for (int i = 0; i < 50; i++) {
                float turn = m % 7 == 3 && i == 20 ? 3f : 0f;
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(accelerometer)
                        .setValues(new float[]{0.01f * (i % 3) + turn, 0.2f, 9.8f})
                        .build());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            Thread.sleep(100);
        }
        idle(2000);
    }

    /**
     * The night running now, as stored.
     */
    SleepInfo night() {
        return AppDao.sleep().load(new AppConfig(app).getSleepId());
    }

    /**
     * A test can't wait through a night: the running night's start is moved back instead.
     */
    void startedMinutesAgo(long minutes) {
        SleepInfo night = night();
        night.setStartTime(System.currentTimeMillis() - minutes * MINUTE);
        AppDao.sleep().update(night);
    }

    /**
     * Holds the stop button for its two seconds; SleepActivity then closes with its result.
     */
    void holdStop() throws InterruptedException {
        sleep.findViewById(R.id.stop_sleep).performLongClick();
        idle(3000);
    }

    /**
     * Hands the result of a finished screen to the screen that started it.
     */
    static void giveResult(Activity finished, Activity caller, Intent started) {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /**
     * A night of the user recorded on another phone, uploaded as the app uploads it: stages in
     * thirds (wake, light, deep), the noise each hour.
     */
    static void uploaded(long userId, long start, long end, int score) {
        JsonObject night = new JsonObject();
        night.addProperty("userId", userId);
        night.addProperty("startTime", start);
        night.addProperty("endTime", end);
        night.addProperty("duration", end - start);
        night.addProperty("score", score);
        night.addProperty("wakeSleep", 20);
        night.addProperty("lightSleep", 50);
        night.addProperty("deepSleep", 30);
        JsonArray periods = new JsonArray();
        long third = (end - start) / 3;
        for (int i = 0; i < 3; i++) {
            JsonObject period = new JsonObject();
            period.addProperty("period", i);
            period.addProperty("time", start + i * third);
            period.addProperty("duration", third);
            period.addProperty("userId", userId);
            periods.add(period);
        }
        JsonArray voices = new JsonArray();
        for (long time = start; time < end; time += 60 * MINUTE) {
            JsonObject voice = new JsonObject();
            voice.addProperty("time", time);
            voice.addProperty("db", 40);
            voice.addProperty("min", 35);
            voice.addProperty("max", 55);
            voice.addProperty("userId", userId);
            voices.add(voice);
        }
        night.add("periods", periods);
        night.add("bodies", new JsonArray());
        night.add("voices", voices);
        night.add("records", new JsonArray());
        assertEquals(200, Api.getInstance().uploadSleepData(night.toString()).blockingFirst().getCode());
    }
}
