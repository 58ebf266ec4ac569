/*
 * Lets the user pick the wake-up alarm sound, either from three built-in sounds or from music on
 * the device, and preview it. Tapping a row saves it to the awake alarm through AppAlarm and plays
 * or toggles playback in mPlayer, while mAdapter mirrors the play state. Local music is loaded
 * once through the presenter after the audio permission is granted, arrives in onLocalMusics, and
 * is cached for later switches to the phone tab. Switching tabs calls reset, which stops playback
 * before the list is replaced.
 */
package com.normevex.sleepbutler.ui.alarm;

import android.Manifest;
import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityRingingBinding;
import com.normevex.sleepbutler.model.alarm.AlarmInfo;
import com.normevex.sleepbutler.model.alarm.AppAlarm;
import com.normevex.sleepbutler.model.alarm.RingingAdapter;
import com.normevex.sleepbutler.model.alarm.RingingInfo;
import com.normevex.sleepbutler.model.audio.AudioPlayer;
import com.normevex.sleepbutler.model.permission.FunPermission;
import com.normevex.sleepbutler.model.permission.FunPermissionRequest;
import com.normevex.sleepbutler.model.user.UserContract;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pers.lic.mvp.api.IListener;

public class RingingActivity extends BaseActivity<ActivityRingingBinding, UserContract.Presenter> {
    private final FunPermissionRequest mPermissionRequest = new FunPermissionRequest();
    private final RingingAdapter mAdapter = new RingingAdapter();
    /**
     * Shared by every row; onRinging decides whether to start, pause or resume it based on
     * getState.
     */
    private final AudioPlayer mPlayer = new AudioPlayer();

    /**
     * Stays null until the presenter delivers a successful result, so a failed or denied load
     * makes the next phone tap ask again.
     */
    private List<RingingInfo> mLocalMusics = null;

    @Override
    protected void onInit() {
        // When the prepared callback fires, playback starts; when playback completes, the row's
        // play indicator is cleared.
        mPlayer.setOnPreparedListener(this::onPrepared);
        mPlayer.setOnCompletionListener(this::onCompletion);
        mPermissionRequest.init(this, new FunPermission.DefaultPermissions(8,
                R.string.authorize_local_music, Manifest.permission.READ_MEDIA_AUDIO));
    }

    @Override
    protected void onInitView() {
        mAdapter.setOnItemClickListener(this::onRinging);
        ((SimpleItemAnimator) Objects.requireNonNull(mView.list.getItemAnimator())).setSupportsChangeAnimations(false);
        mView.list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //添加分割线
        mView.list.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                R.drawable.sp_param_info_line, 2, false));
        mView.list.setAdapter(mAdapter);

        mView.app.setOnClickListener(this::appRing);
        mView.phone.setOnClickListener(this::phoneRing);
    }

    @Override
    protected void onLoad() {
        // Opens on the built-in sounds tab.
        appRing(mView.app);
    }

    private void appRing(View v) {
        v.setSelected(true);
        mView.phone.setSelected(false);

        // Built-in entries use type 0, which play later turns into a bundled resource instead of a
        // media uri.
        List<RingingInfo> list = new ArrayList<>();
        list.add(new RingingInfo(0, getString(R.string.ringing_1), "ringing://sound1"));
        list.add(new RingingInfo(0, getString(R.string.ringing_2), "ringing://sound2"));
        list.add(new RingingInfo(0, getString(R.string.ringing_3), "ringing://sound3"));

        // Stops any preview first so a sound from the other tab does not keep playing under the
        // new list.
        reset();
        mAdapter.setList(list);
        // Highlights whichever sound the alarm already uses, matched by uri.
        mAdapter.setSelection(getAwakeAlarmUri());
    }

    private String getAwakeAlarmUri() {
        String uri = AppAlarm.getAwakeAlarm().getUri();
        // With no stored sound, the first built-in sound counts as selected.
        if (uri == null) uri = "ringing://sound1";
        return uri;
    }

    private void phoneRing(View v) {
        v.setSelected(true);
        mView.app.setSelected(false);
        reset();
        // The first visit goes through the permission request; later visits reuse the cached list
        // by wrapping it in a success result.
        if (mLocalMusics == null) {
            mPermissionRequest.request(new FunPermissionRequest.PermissionRequestCallback() {
                @Override
                public void onGranted() {
                    mPresenter.getLocalMusics(RingingActivity.this);
                }

                @Override
                public void onDenied(int result) {
                    toast(R.string.msg_cannot_read_music);
                }
            });
        } else {
            onLocalMusics(Result.success(mLocalMusics));
        }
    }

    public void changeModel(View v) {
        AlarmModeDialog dialog = new AlarmModeDialog(this);
        // The dialog changes the awake alarm's mode itself, so on dismiss the label is refreshed
        // from the stored alarm and saved again.
        dialog.setOnDismissListener(i -> changeMode());
        dialog.show();
    }

    private void changeMode() {
        AlarmInfo info = AppAlarm.getAwakeAlarm();
        mView.mode.setText(AppUtils.getAlarmMode(this, info));

        AppAlarm.update(info);
    }

    private void onPrepared(MediaPlayer player) {
        mPlayer.start();
    }

    private void onCompletion(MediaPlayer player) {
        mAdapter.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping both keeps audio from outliving the screen and clears the adapter's play state.
        mPlayer.stop();
        mAdapter.stop();
    }

    @IListener(UserContract.View.class)
    public void onLocalMusics(Result<List<RingingInfo>> result) {
        // A failed result leaves the current list unchanged.
        if (result.success()) {
            mLocalMusics = result.getData();
            mAdapter.setList(mLocalMusics);
            mAdapter.setSelection(getAwakeAlarmUri());
        }
    }

    private void reset() {
        mAdapter.reset();
        mPlayer.stop();
    }

    private void onRinging(View v, RingingInfo item, int position) {
        // The choice is saved before playback, so tapping a row changes the alarm even if playback
        // never starts.
        AlarmInfo info = AppAlarm.getAwakeAlarm();
        info.setSoundName(item.getName());
        info.setSoundType(item.getType());
        info.setUri(item.getUri());

        AppAlarm.update(info);
        // Tapping the row that is already active toggles playback: state 0 starts it from the data
        // source, state 3 pauses, and any other state resumes.
        if (mAdapter.isPlaying(position)) {
            if (mPlayer.getState() == 0) {
                play(info);
                mAdapter.start();
            } else if (mPlayer.getState() == 3) {
                mPlayer.pause();
                mAdapter.pause();
            } else {
                mPlayer.start();
                mAdapter.start();
            }
        } else {
            mAdapter.play(position);
            play(info);
        }
    }

    private void play(AlarmInfo info) {
        if (info.getSoundType() == 0) {
            int raw = AppUtils.getAlarmMode(info.getUri());
            mPlayer.setDataSource(this, raw);
        } else {
            mPlayer.setDataSource(this, info.getUri());
        }
        mPlayer.start();
    }

}
