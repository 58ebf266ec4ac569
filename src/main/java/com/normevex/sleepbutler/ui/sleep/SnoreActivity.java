/*
 * Shows the current user's recordings in a list, plays a tapped recording, and lets the user pick
 * recordings to share or delete. The presenter loads the list and answers through onRecordList and
 * onRecordDeleted, and each delete reloads the list. mMode and the adapter's edit flag change
 * together in enterEditMode and exitEditMode, and the bottom delete button acts as Share or Delete
 * depending on mMode. mPlayingPosition ties the AudioPlayer to the list row it is playing.
 */
package com.normevex.sleepbutler.ui.sleep;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.databinding.ActivitySnoreBinding;
import com.normevex.sleepbutler.model.audio.AudioPlayer;
import com.normevex.sleepbutler.model.sleep.RecordInfo;
import com.normevex.sleepbutler.model.sleep.SleepContract;
import com.normevex.sleepbutler.model.snore.SnoreAdapter;
import com.normevex.sleepbutler.model.snore.SnoreItem;
import com.normevex.sleepbutler.tool.AnimationHelper;
import com.normevex.sleepbutler.tool.AppUtils;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class SnoreActivity extends BaseActivity<ActivitySnoreBinding, SleepContract.Presenter> {

    /**
     * Edit modes held in mMode are none, selecting for delete, and selecting for share; they
     * decide what onMenu, share and delete do.
     */
    private static final int MODE_NONE = 0;

    private static final int MODE_DELETE = 1;

    private static final int MODE_SHARE = 2;

    private final SnoreAdapter mAdapter = new SnoreAdapter();

    private final AudioPlayer mPlayer = new AudioPlayer();

    /**
     * Adapter position of the row loaded into mPlayer, or -1 when nothing is loaded; onItemClick
     * compares it with the tapped row to choose between pause/resume and loading a new file.
     */
    private int mPlayingPosition = -1;

    private int mMode = MODE_NONE;

    @Override
    protected void onInit() {
        // Playback starts only once the player reports it is prepared, and the row's play state is
        // cleared on completion.
        mPlayer.setOnPreparedListener(this::onPrepared);
        mPlayer.setOnCompletionListener(this::onCompletion);
    }

    @Override
    protected void onInitView() {
        mAdapter.setOnItemClickListener(this::onItemClick);
        // Change animations are turned off so selection and play-state updates redraw a row in
        // place instead of cross-fading it; requireNonNull fails fast if the list has no animator.
        SimpleItemAnimator animator = (SimpleItemAnimator) mView.list.getItemAnimator();
        Objects.requireNonNull(animator).setSupportsChangeAnimations(false);
        mView.list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mView.list.addItemDecoration(new SnoreItemDecoration(this));
        mView.list.setNestedScrollingEnabled(false);
        mView.list.setAdapter(mAdapter);
        // Select-all checks or unchecks every row through the adapter.
        mView.selectAll.setOnCheckedChangeListener((v, b) -> mAdapter.selectAll(b));
    }

    @Override
    protected void onLoad() {
        mPresenter.getRecordList(getApp().getCurrentUser().getId());
    }

    @Override
    public void onBackPressed() {
        if (mAdapter.isEditMode()) {
            exitEditMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onMenu(View v) {
        // The menu button enters delete mode from either other mode, switching straight from share
        // to delete, and leaves edit mode when already deleting.
        switch (mMode) {
            case MODE_NONE:
            case MODE_SHARE:
                mView.delete.setText(R.string.delete);
                enterEditMode(MODE_DELETE);
                break;
            case MODE_DELETE:
                exitEditMode();
                break;
        }
    }

    public void share(View v) {
        // Mirrors onMenu for share mode, relabelling the bottom button first.
        switch (mMode) {
            case MODE_NONE:
            case MODE_DELETE:
                mView.delete.setText(R.string.share);
                enterEditMode(MODE_SHARE);
                break;
            case MODE_SHARE:
                exitEditMode();
                break;
        }
    }

    public void delete(View view) {
        List<RecordInfo> records = mAdapter.getSelectedRecords();
        // In share mode only the first selected record is shared, and only if its file still
        // exists on disk.
        if (mMode == MODE_SHARE) {
            if (records.isEmpty()) {
                toast(R.string.msg_select_share_file);
                return;
            }
            File file = new File(records.get(0).getPath());
            if (file.exists()) {
                AppUtils.share(this, file);
            } else {
                toast(R.string.share_file_no_exists);
            }
        } else {
            if (records.isEmpty()) {
                toast(R.string.msg_no_file_selected);
                return;
            }
            // The confirm action reads the selection again when tapped, and the presenter answers
            // through onRecordDeleted.
            new ConfirmDialog<>(this)
                    .setTip(R.string.tip)
                    .setMessage(R.string.msg_delete_record)
                    .setRight(R.string.delete, (dialog, v, b) -> mPresenter.deleteRecords(mAdapter.getSelectedRecords()))
                    .show();
        }
    }

    private void enterEditMode(int mode) {
        mMode = mode;
        if (mode == MODE_DELETE) {
            setMenu(R.drawable.ic_menu_cancel);
            mView.share.setImageResource(R.drawable.ic_menu_share);
        } else {
            setMenu(R.drawable.ic_menu_delete);
            mView.share.setImageResource(R.drawable.ic_menu_cancel);
        }
        mAdapter.setEditMode(true);
        // The bar slides up from one full height below its place while fading in; the height is
        // read now, so it is the bar's last laid-out height.
        int translation = mView.deleteLayout.getHeight();
        AnimationHelper.create(mView.deleteLayout)
                .ofFloat("translationY", translation, 0f)
                .ofFloat("alpha", 0f, 1f)
                .autoVisible()
                .start();
    }

    private void exitEditMode() {
        mMode = MODE_NONE;
        setMenu(R.drawable.ic_menu_delete);
        mView.share.setImageResource(R.drawable.ic_menu_share);
        mAdapter.setEditMode(false);
        int translation = mView.deleteLayout.getHeight();
        AnimationHelper.create(mView.deleteLayout)
                .ofFloat("translationY", translation)
                .ofFloat("alpha", 0f)
                .autoGone()
                .start();
    }

    private void onItemClick(View v, SnoreItem item, int position) {
        // In edit mode a tap only toggles selection and never touches playback.
        if (mAdapter.isEditMode()) {
            mAdapter.select(position);
            return;
        }
        // Type 1 rows carry a record; tapping the loaded row toggles pause and resume, while
        // tapping another loads its file, whose playback begins in onPrepared.
        if (item.getType() == 1) {
            RecordInfo record = ((SnoreItem.InfoItem) item).getRecord();
            if (mPlayingPosition == position) {
                if (mPlayer.getState() == 3) {
                    mPlayer.pause();
                    mAdapter.pause();
                } else {
                    mPlayer.start();
                    mAdapter.start();
                }
            } else {
                mPlayingPosition = position;
                mPlayer.setDataSource(this, record.getPath());
                mAdapter.play(mView.list.findViewHolderForAdapterPosition(position));
            }
        } else if (mPlayingPosition != -1) {
            mPlayer.stop();
            mAdapter.stop();
            mPlayingPosition = -1;
        }
    }

    public void onRecordDeleted(boolean ret) {
        toast(R.string.operate_success);
        mPresenter.getRecordList(getApp().getCurrentUser().getId());
    }

    public void onRecordList(List<SnoreItem> list) {
        // An empty list hides the list and shows the reminder; the menu icon is set only when
        // records exist.
        if (list.isEmpty()) {
            mView.list.setVisibility(View.GONE);
            mView.reminds.setVisibility(View.VISIBLE);
        } else {
            setMenu(R.drawable.ic_menu_delete);
            mAdapter.setList(list);
            mView.list.setVisibility(View.VISIBLE);
            mView.reminds.setVisibility(View.GONE);
        }
    }

    private void onPrepared(MediaPlayer player) {
        mPlayer.start();
    }

    /**
     * mPlayingPosition is kept, so tapping the same row again goes to the pause/resume branch
     * rather than reloading the file.
     */
    private void onCompletion(MediaPlayer player) {
        mAdapter.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused when the screen leaves the foreground and stopped when it is
        // destroyed; the adapter is updated in step so rows match the player.
        mPlayer.pause();
        mAdapter.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlayer.stop();
        mAdapter.stop();
    }

    /**
     * Adds 40dp of space below the last row only, e.g. 40 × density 2.5 = 100 px, with the int
     * cast dropping any fraction.
     */
    private static final class SnoreItemDecoration extends RecyclerView.ItemDecoration {

        private final int bottom;

        public SnoreItemDecoration(Context context) {
            bottom = (int) (context.getResources().getDisplayMetrics().density * 40f);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.set(0, 0, 0, bottom);
            } else {
                super.getItemOffsets(outRect, view, parent, state);
            }
        }

    }

}
