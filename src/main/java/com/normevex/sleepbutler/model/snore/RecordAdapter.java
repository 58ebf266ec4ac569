/*
 * Binds RecordInfo entries into rows showing start time, duration and a play button, and tracks at
 * most one row marked as playing. play wraps the clicked row's view in a PlayingItem, whose start,
 * pause and stop only swap the button icon and reset the progress bar; updateProgress moves that
 * row's bar. Clicks on the state and delete buttons reach listeners through
 * BaseAdapter.ItemButtonClick with ids 0 and 1. delete rebuilds the list without the given record
 * and reports a single removal.
 */
package com.normevex.sleepbutler.model.snore;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseAdapter;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ItemRecordBinding;
import com.normevex.sleepbutler.model.sleep.RecordInfo;
import com.normevex.sleepbutler.tool.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecordAdapter extends SampleAdapter<RecordInfo, ItemRecordBinding> {

    /**
     * Hours, minutes and seconds in 24-hour form, such as 23:05:09.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    /**
     * Null until the first play; afterwards it keeps pointing at the last played row's views.
     */
    private PlayingItem            playing    = null;
    /**
     * Applied to each duration view on bind, so changing it affects rows bound afterwards.
     */
    private float                  minWidth   = 0;

    public RecordAdapter() {
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull ItemRecordBinding view,
                                    int position) {
        super.onBindViewHolder(viewHolder, view, position);
        // Id 0 marks the state button and id 1 the delete button for the shared click listener.
        view.state.setOnClickListener(new BaseAdapter.ItemButtonClick(viewHolder, 0));
        view.delete.setOnClickListener(new BaseAdapter.ItemButtonClick(viewHolder, 1));
    }

    @Override
    protected void onBindItem(@NonNull ItemRecordBinding view, @NonNull RecordInfo recordInfo, int position) {
        view.time.setText(dateFormat.format(recordInfo.getStartTime()));
        view.duration.setText(Utils.formatTimeDuration(recordInfo.getEndTime() - recordInfo.getStartTime()));
        view.duration.setMinWidth((int) minWidth);
        // Every bind resets the icon to play; the pause icon is set only through
        // PlayingItem.start.
        view.state.setImageResource(R.drawable.ic_snore_talk_play);
    }

    public void play(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder == null)
            return;
        // Resets the previous row's icon and progress before another row takes over.
        stop();
        // The playing row is tracked by its views, not by position or record.
        playing = new PlayingItem(viewHolder.itemView);
        playing.start();
    }

    public void start() {
        if (playing != null)
            playing.start();
    }

    public void pause() {
        if (playing != null)
            playing.pause();
    }

    public void stop() {
        if (playing != null) {
            playing.pause();
            playing.stop();
        }
    }

    public void updateProgress(float percent) {
        if (playing != null) {
            // With a bar maximum of 100 and percent 0.25 this sets 25; the cast truncates, so
            // 0.999 gives 99.
            int value = (int) (playing.progress.getMax() * percent);
            playing.progress.setProgress(value);
        }
    }

    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

    public int delete(RecordInfo info) {
        List<RecordInfo> list     = new ArrayList<>();
        int              position = -1;
        for (int i = 0, size = getItemCount(); i < size; i++) {
            RecordInfo item = getItem(i);
            // Every element equal to info is left out; position ends as the index of the last
            // match, or -1 when none matches.
            if (info.equals(item))
                position = i;
            else
                list.add(item);
        }
        // The list is swapped without notification, then only one removal is reported at the
        // matched index.
        setListWithoutNotify(list);
        if (position != -1)
            notifyItemRemoved(position);
        // Returns the removed index, or -1 when nothing matched.
        return position;
    }

    /**
     * Looks up the progress bar and state icon once so later playback calls do not search the row
     * again.
     */
    private static final class PlayingItem {
        private final ProgressBar progress;
        private final ImageView   state;

        public PlayingItem(View view) {
            this.progress = view.findViewById(R.id.progress);
            this.state    = view.findViewById(R.id.state);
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
