/*
 * A RecyclerView adapter for RecordInfo rows with its own holder type, which keeps play state
 * across rebinds. play stores both the holder and its RecordInfo; onBindViewHolder compares each
 * bound record with that RecordInfo to move playing onto whichever holder now shows it, and picks
 * the state icon from edit mode first, then playing and paused. setEditMode stops playback and
 * rebinds every row so each state button shows the delete icon. notifyDeleted drops matching
 * records and reports one removal.
 */
package com.normevex.sleepbutler.model.snore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseAdapter;
import com.normevex.sleepbutler.model.sleep.RecordInfo;
import com.normevex.sleepbutler.tool.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecordAdapterCopy extends BaseAdapter<RecordInfo, RecordAdapterCopy.RecordViewHolder> {

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    /**
     * Can change on any bind, because a recycled holder may start or stop showing the playing
     * record.
     */
    private RecordViewHolder       playing    = null;
    /**
     * The record that is playing, kept separately from the holder so it survives recycling.
     */
    private RecordInfo             playingItem = null;
    private boolean                isPaused   = false;
    private boolean                isEditMode = false;
    private float                  minWidth   = 0;

    public RecordAdapterCopy() {
    }

    public void play(RecyclerView.ViewHolder viewHolder) {
        // Runs before playing is replaced so the previous holder's icon and progress are reset.
        stop();
        // viewHolder must be a non-null RecordViewHolder bound by this adapter, since its item is
        // read next.
        playing = (RecordViewHolder) viewHolder;
        playingItem = playing.item;
        // Cleared so a rebind of this record shows the pause icon.
        isPaused = false;
        playing.start();
    }

    public void start() {
        isPaused = false;
        if (playing != null)
            playing.start();
    }

    public void pause() {
        isPaused = true;
        if (playing != null)
            playing.pause();
    }

    public void stop() {
        // playingItem stays set, so a later rebind of that record still marks its holder as
        // playing, but with the play icon since isPaused is true.
        isPaused = true;
        if (playing != null) {
            playing.pause();
            playing.stop();
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        if (isEditMode)
            stop();
        // Rebinds every row so each picks up the icon for the new mode.
        notifyItemRangeChanged(0, getItemCount());
    }

    public void updateProgress(float percent) {
        if (playing != null) {
            // With a maximum of 1000 and percent 0.5 this sets 500; fractions are truncated by the
            // cast.
            int value = (int) (playing.progress.getMax() * percent);
            playing.progress.setProgress(value);
        }
    }

    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, as RecyclerView adds the view itself.
        return new RecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        RecordInfo item = getItem(position);
        // Stored on the holder so play can find which record the clicked row shows.
        viewHolder.item = item;
        viewHolder.time.setText(dateFormat.format(item.getStartTime()));
        viewHolder.duration.setText(Utils.formatTimeDuration(item.getEndTime() - item.getStartTime()));
        viewHolder.duration.setMinWidth((int) minWidth);
        // Every bind clears the bar, including the bind of the playing record.
        viewHolder.progress.setProgress(0);
        // If a holder that was playing now shows another record, playing is cleared so progress
        // updates stop reaching it.
        boolean isPlayingItem = item.equals(playingItem);
        if (isPlayingItem)
            playing = viewHolder;
        else if (playing == viewHolder)
            playing = null;
        // Edit mode wins over play state, so even the playing row shows the delete icon while
        // editing.
        if (isEditMode)
            viewHolder.state.setImageResource(R.drawable.ic_menu_delete);
        else if (isPlayingItem && !isPaused)
            viewHolder.state.setImageResource(R.drawable.ic_snore_talk_pause);
        else
            viewHolder.state.setImageResource(R.drawable.ic_snore_talk_play);
        // Id 0 for the state button and 1 for the delete button, as the shared listener expects.
        viewHolder.state.setOnClickListener(new ItemButtonClick(viewHolder, 0));
        viewHolder.delete.setOnClickListener(new ItemButtonClick(viewHolder, 1));
    }

    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener<RecordInfo> listener) {
        super.setOnItemClickListener(listener);
    }

    public void notifyDeleted(RecordInfo info) {
        List<RecordInfo> list     = new ArrayList<>();
        int              position = -1;
        for (int i = 0, size = getItemCount(); i < size; i++) {
            RecordInfo item = getItem(i);
            // Every element equal to info is left out, and the last matching index is the one
            // reported as removed.
            if (info.equals(item))
                position = i;
            else
                list.add(item);
        }
        setListWithoutNotify(list);
        if (position != -1)
            notifyItemRemoved(position);
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {
        private final TextView    time;
        private final TextView    duration;
        private final ProgressBar progress;
        private final ImageView   state;
        private final ImageView   delete;
        /**
         * Set on each bind; null until the holder is first bound.
         */
        private RecordInfo        item;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            time     = itemView.findViewById(R.id.time);
            duration = itemView.findViewById(R.id.duration);
            progress = itemView.findViewById(R.id.progress);
            state    = itemView.findViewById(R.id.state);
            delete   = itemView.findViewById(R.id.delete);
        }

        void start() {
            state.setImageResource(R.drawable.ic_snore_talk_pause);
        }

        void pause() {
            state.setImageResource(R.drawable.ic_snore_talk_play);
        }

        void stop() {
            progress.setProgress(0);
            state.setImageResource(R.drawable.ic_snore_talk_play);
        }
    }
}
