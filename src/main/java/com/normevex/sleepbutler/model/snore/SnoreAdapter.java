/*
 * Lists snore recordings grouped under date headers, using SnoreItem values whose type picks one
 * of two layouts, and supports one playing row plus a multi-select edit mode. A selects array
 * parallel to the item list holds the checked state: setEditMode and setList size it to the
 * current list, select and selectAll change it and rebind, and getSelectedRecords collects the
 * checked info rows. Playback only drives the frame animation in the playing holder's voice
 * background.
 */
package com.normevex.sleepbutler.model.snore;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseAdapter;
import com.normevex.sleepbutler.model.sleep.RecordInfo;
import com.normevex.sleepbutler.tool.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SnoreAdapter extends BaseAdapter<SnoreItem, SnoreAdapter.SnoreViewHolder> {

    /**
     * Hours and minutes only, such as 23:05.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private SnoreViewHolder        playing    = null;
    private boolean                isEditMode = false;
    /**
     * Null outside edit mode; select, selectAll and getSelectedRecords index into it, so they need
     * edit mode on.
     */
    private boolean[]              selects    = null;

    public SnoreAdapter() {
    }

    public void play(RecyclerView.ViewHolder viewHolder) {
        stop();
        // Needs an info-row holder, since date holders leave voice null and the animation is read
        // from it.
        playing = (SnoreViewHolder) viewHolder;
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

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        // A fresh array starts all false, so entering edit mode clears earlier selections.
        if (isEditMode)
            selects = new boolean[getItemCount()];
        else
            selects = null;
        // Rebinds every row so select icons show or hide.
        notifyItemRangeChanged(0, getItemCount());
    }

    public void select(int position) {
        // XOR with true toggles the flag: false becomes true and true becomes false.
        selects[position] ^= true;
        notifyItemChanged(position);
    }

    public void selectAll(boolean select) {
        // Date rows are marked too, but getSelectedRecords skips them.
        Arrays.fill(selects, select);
        notifyItemRangeChanged(0, getItemCount());
    }

    public List<RecordInfo> getSelectedRecords() {
        List<RecordInfo> list = new ArrayList<>();
        // Loops over selects.length, which matches the item count once setList or setEditMode has
        // sized it for the current list.
        for (int i = 0; i < selects.length; i++) {
            SnoreItem item = getItem(i);
            if (selects[i] && item.getType() == SnoreItem.TYPE_INFO)
                list.add(((SnoreItem.InfoItem) item).getRecord());
        }
        return list;
    }

    @Override
    public void setList(List<SnoreItem> list) {
        super.setList(list);
        // Replacing the list in edit mode drops every selection, since old indexes no longer
        // match.
        if (isEditMode)
            selects = new boolean[list.size()];
    }

    @NonNull
    @Override
    public SnoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two SnoreItem types have layouts.
        int layoutId = 0;
        if (viewType == SnoreItem.TYPE_DATE)
            layoutId = R.layout.item_snore_date;
        else if (viewType == SnoreItem.TYPE_INFO)
            layoutId = R.layout.item_snore_info;
        return new SnoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false), viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type becomes the viewType, which picks both the layout and the views the
        // holder looks up.
        return getItem(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull SnoreViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SnoreItem item = getItem(position);
        if (item instanceof SnoreItem.DateItem)
            holder.date.setText(((SnoreItem.DateItem) item).getDate());
        else if (item instanceof SnoreItem.InfoItem) {
            RecordInfo record = ((SnoreItem.InfoItem) item).getRecord();
            holder.time.setText(dateFormat.format(record.getStartTime()));
            holder.duration.setText(Utils.formatTimeDuration(record.getEndTime() - record.getStartTime()));
            // The int overload of setText takes a string resource id, which getRecordType
            // supplies.
            holder.type.setText(getRecordType(record.getType()));
            if (isEditMode) {
                holder.select.setVisibility(View.VISIBLE);
                // The selected state lets the select image show whether this row is checked.
                holder.select.setSelected(selects[position]);
            }
            else
                holder.select.setVisibility(View.GONE);
        }
    }

    /**
     * Maps 1, 2 and 3 to the snore, talk and noise strings; any other value, including 0, gives
     * the other string.
     */
    private int getRecordType(int type) {
        switch (type) {
            case 1:
                return R.string.record_type_snore;
            case 2:
                return R.string.record_type_talk;
            case 3:
                return R.string.record_type_noise;
            default:
                return R.string.record_type_other;
        }
    }

    static class SnoreViewHolder extends RecyclerView.ViewHolder {
        private TextView  date     = null;
        private TextView  type     = null;
        private TextView  time     = null;
        private TextView  duration = null;
        private ImageView voice    = null;
        private ImageView select   = null;

        /**
         * Only the views for the given type are looked up; the rest stay null, so a date holder
         * has no time, type, duration, voice or select views.
         */
        public SnoreViewHolder(@NonNull View itemView, int itemType) {
            super(itemView);
            if (itemType == SnoreItem.TYPE_DATE)
                date = itemView.findViewById(R.id.date);
            else if (itemType == SnoreItem.TYPE_INFO) {
                time     = itemView.findViewById(R.id.time);
                type     = itemView.findViewById(R.id.type);
                duration = itemView.findViewById(R.id.duration);
                voice    = itemView.findViewById(R.id.voice);
                select   = itemView.findViewById(R.id.select);
            }
        }

        void start() {
            getAnim().start();
        }

        void pause() {
            getAnim().stop();
        }

        /**
         * Shows the first frame; SnoreAdapter.stop calls pause first, so the animation is halted
         * before this reset.
         */
        void stop() {
            getAnim().selectDrawable(0);
        }

        private AnimationDrawable getAnim() {
            // The voice view's background must be an AnimationDrawable for this cast to succeed.
            return (AnimationDrawable) voice.getBackground();
        }
    }
}
