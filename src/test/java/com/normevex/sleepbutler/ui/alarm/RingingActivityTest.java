/*
 * Covers picking the wake alarm's sound on RingingActivity, opened from the sleep settings. A
 * content provider registered under MediaStore's authority plays the phone's music library and
 * answers the app's audio queries from the rows inserted into it. The shadow MediaPlayer needs
 * media info registered for each data source before it will play it. A create listener collects
 * every player the app makes, so the tests can read each player's state. After each choice, the
 * test reads the stored wake alarm again from the database.
 */
package com.normevex.sleepbutler.ui.alarm;

import static com.normevex.sleepbutler.Wait.idle;
import static com.normevex.sleepbutler.Wait.lastToast;
import static com.normevex.sleepbutler.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.TestServer;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.model.alarm.AlarmInfo;
import com.normevex.sleepbutler.ui.sleep.SleepSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The wake alarm's sound and mode: built-in sounds, the phone's own music and the ring/vibrate
 * dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class RingingActivityTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Filled by the create listener set in openRinging, so its last element is the newest player
     * the app made.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * The phone's media store: the audio rows it was given, queried as MediaStore is.
     */
    public static class MediaStandIn extends ContentProvider {
        /**
         * Kept in the provider instance that is registered under MediaStore's authority. Inserts
         * through the resolver and the app's queries therefore see the same list.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The returned URI ends with the new row count, 1 for the first insert. query ignores
            // the URI.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The projection is ignored: every cursor has these four columns in this order.
            String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (ContentValues row : rows) {
                // The selection names one flag column that must be set.
                if (selection == null || Integer.valueOf(1).equals(row.getAsInteger(selection))) {
                    cursor.addRow(new Object[]{row.get(columns[0]), row.get(columns[1]), row.get(columns[2]), row.get(columns[3])});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private SleepSettingActivity mSetting;

    private RingingActivity openRinging(String phone) throws Exception {
        TestServer.login(app, phone);
        app.getUserConfig();
        // Set before any screen opens, so every player the app creates is captured, including the
        // preview.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Kept so the test can later hand a result to this screen and read its sound row.
        mSetting = Robolectric.buildActivity(SleepSettingActivity.class).setup().get();
        mSetting.findViewById(R.id.ring_layout).performClick();
        Intent intent = shadowOf(mSetting).getNextStartedActivity();
        assertEquals(RingingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RingingActivity.class, intent).setup().get();
    }

    private static void tap(RecyclerView list, int position) {
        // Measures and lays the list out in a fixed 1080x1920 box so it binds its item views.
        // findViewHolderForAdapterPosition returns null for any position that has not been laid
        // out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String name(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name)).getText().toString();
    }

    private AlarmInfo storedAwake() {
        return AlarmActivityTest.stored(app.getUserConfig().getWakeAlarmId());
    }

    @Test
    public void builtInSoundsThePhonesMusicAndTheModeAreKeptForTheWakeAlarm() throws Exception {
        // The built-in sounds are raw resources, told apart by where they start in the package.
        DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
        // The built-in sound gets media info with a 30 s duration and no preparation delay under
        // that offset key. The shadow player plays only data sources that have media info
        // registered.
        try (AssetFileDescriptor sound2 = app.getResources().openRawResourceFd(R.raw.sound2)) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("raw@" + sound2.getStartOffset()),
                    new ShadowMediaPlayer.MediaInfo(30000, 0));
        }
        // IS_MUSIC is set to 1 so the provider's flag filter lets this row through.
        ContentValues song = new ContentValues();
        song.put(MediaStore.Audio.Media.TITLE, "晨光");
        song.put(MediaStore.Audio.Media.ARTIST, "小林");
        song.put(MediaStore.Audio.Media.DATA, "/sdcard/Music/morning.mp3");
        song.put(MediaStore.Audio.Media.ALBUM_ID, 0L);
        song.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        // Registered under MediaStore.AUTHORITY, so the resolver sends the insert and the app's
        // later queries to this provider.
        Robolectric.buildContentProvider(MediaStandIn.class).create(MediaStore.AUTHORITY);
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        // The song's DATA path also needs media info, because the test expects the app to play the
        // song from that path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Music/morning.mp3"),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        RingingActivity screen = openRinging("13900880011");
        RecyclerView list = screen.findViewById(R.id.list);

        // Built-in sounds: picking one keeps it and plays it.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.ringing_2), name(list, 1));
        tap(list, 1);
        // Gives the app's threads and the looper time to finish the save before the row is read.
        idle(100);
        assertEquals("ringing://sound2", storedAwake().getUri());
        assertEquals(0, storedAwake().getSoundType());
        ShadowMediaPlayer preview = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, preview.getState());

        // The phone's music, once reading it is allowed.
        screen.findViewById(R.id.phone).performClick();
        idle(100);
        // The permission request is an activity started for result. The grant is set before the
        // result comes back, as the system would do after the user agrees.
        Intent ask = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, new Intent());
        // Only the inserted song matches the query, so the list drops from 3 items to 1 once the
        // query's result reaches the looper.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The row shows the artist, a dash, then the title.
        assertEquals("小林 - 晨光", name(list, 0));
        tap(list, 0);
        idle(100);
        AlarmInfo awake = storedAwake();
        assertEquals(1, awake.getSoundType());
        assertEquals("/sdcard/Music/morning.mp3", awake.getUri());
        assertEquals("小林 - 晨光", awake.getSoundName());
        // The preview player has been released (END) now that the song plays, so only one sound
        // plays at a time.
        assertEquals(ShadowMediaPlayer.State.END, preview.getState());
        ShadowMediaPlayer music = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource("/sdcard/Music/morning.mp3"), music.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());

        // Mode: vibrate only.
        screen.findViewById(R.id.mode_layout).performClick();
        AlarmModeDialog dialog = (AlarmModeDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.vibrate).performClick();
        idle(100);
        // Vibrate only is stored as mode 1, and the screen's mode row shows its name.
        assertEquals(1, storedAwake().getMode());
        assertEquals(app.getString(R.string.alarm_mode_vibrate), ((TextView) screen.findViewById(R.id.mode)).getText().toString());

        // Back in the sleep settings the sound's name shows.
        screen.finish();
        // The result is delivered to the settings screen by hand, and its sound row must then show
        // the song read from storage.
        shadowOf(mSetting).receiveResult(new Intent(mSetting, RingingActivity.class), Activity.RESULT_CANCELED, null);
        assertEquals("小林 - 晨光", ((TextView) mSetting.findViewById(R.id.ring)).getText().toString());
    }

    @Test
    public void refusingToReadMusicKeepsTheBuiltInSounds() throws Exception {
        RingingActivity screen = openRinging("13900880012");
        RecyclerView list = screen.findViewById(R.id.list);

        screen.findViewById(R.id.phone).performClick();
        idle(100);
        Intent ask = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        // The result arrives without the permission being granted, so the app treats it as refused
        // and shows its rationale dialog.
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, new Intent());
        idle(100);
        ConfirmDialog<?> rationale = (ConfirmDialog<?>) ShadowDialog.getLatestDialog();
        // Declining the rationale must show the toast, keep the phone tab selected and leave the
        // three built-in sounds in the list.
        rationale.findViewById(R.id.left).performClick();

        assertEquals(app.getString(R.string.msg_cannot_read_music), lastToast());
        assertTrue(screen.findViewById(R.id.phone).isSelected());
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
