package com.normevex.sleepbutler.model.alarm;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseAdapter;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;

import java.util.List;
import java.util.Objects;

public class RingingAdapter extends BaseAdapter<RingingInfo, RingingAdapter.RingingViewHolder> {
    /**
     * These states only change the animation on the selected row when it is bound.
     */
    private final int STATE_STOP = 0;
    private final int STATE_PLAYING = 1;
    private final int STATE_PAUSE = 2;

    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;
    private int state = STATE_STOP;

    /**
     * The rebind happens later, so it sees -1 and draws the old row unselected.
     */
    public void reset() {
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
            selectedPosition = -1;
        }
        state = STATE_STOP;
    }

    /**
     * Linear search by URI; Objects.equals lets a null URI match a null entry. With no match, i
     * ends at the list size and the selection is cleared. The play state is left as it was.
     */
    public void setSelection(String uri) {
        Lig.d("setSelection", uri);
        List<RingingInfo> list = getList();
        int i;
        for (i = 0; i < list.size(); i++) {
            if (Objects.equals(uri, list.get(i).getUri())) {
                break;
            }
        }
        select(i == list.size() ? -1 : i);
    }

    /**
     * True for the selected row whatever the play state is.
     */
    public boolean isPlaying(int position) {
        return position == selectedPosition;
    }

    /**
     * state is set before select so that rebinding the new row starts its animation. If the
     * position is already selected, select returns early and the row is not refreshed.
     */
    public void play(int position) {
        state = STATE_PLAYING;
        select(position);
    }

    private void select(int position) {
        // Reselecting the same row refreshes nothing.
        if (position == selectedPosition) {
            return;
        }
        // Both the old and new rows are refreshed: one drops its highlight, the other gains it.
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
        }
    }

    /**
     * Only the selected row is refreshed, so these calls expect a selection to exist.
     */
    public void start() {
        state = STATE_PLAYING;
        notifyItemChanged(selectedPosition);
    }

    public void pause() {
        state = STATE_PAUSE;
        notifyItemChanged(selectedPosition);
    }

    public void stop() {
        state = STATE_STOP;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public RingingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RingingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ringing, parent, false));
    }

    @Override
    public void onBindViewHolder(RingingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RingingInfo item = getItem(position);
        holder.name.setText(item.getName());
        if (position == selectedPosition) {
            holder.spectrum.setVisibility(View.VISIBLE);
            holder.select.setImageResource(R.drawable.ic_ring_selected);
            switch (state) {
                case STATE_STOP:
                    holder.stop();
                    break;
                case STATE_PLAYING:
                    holder.start();
                    break;
                case STATE_PAUSE:
                    holder.pause();
                    break;
            }
        } else {
            holder.spectrum.setVisibility(View.GONE);
            holder.select.setImageResource(R.drawable.ic_ring_selection);
            // A recycled holder may still run the animation from an earlier selected binding, so
            // it is stopped and rewound here.
            holder.stop();
        }
        // Type 0 shows the fixed icon; any other type shows album art.
        if (item.getType() == 0) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.album.setVisibility(View.GONE);
        } else {
            holder.icon.setVisibility(View.GONE);
            holder.album.setVisibility(View.VISIBLE);

            Bitmap bitmap = null;
            // An album id of 0 skips the lookup. A null bitmap from either path falls back to the
            // default cover.
            if (item.getAlbumId() != 0) {
                bitmap = AppUtils.getAlbumArt(holder.itemView.getContext(), item.getAlbumId());
            }
            if (bitmap != null) {
                holder.album.setImageBitmap(bitmap);
            } else {
                holder.album.setImageResource(R.drawable.ic_album_def);
            }
        }
    }

    static class RingingViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final ImageView album;
        private final TextView name;
        private final ImageView select;
        private final ImageView spectrum;

        public RingingViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.def);
            album = itemView.findViewById(R.id.album);
            name = itemView.findViewById(R.id.name);
            select = itemView.findViewById(R.id.select);
            spectrum = itemView.findViewById(R.id.spectrum);
        }

        void start() {
            getAnim().start();
        }

        void pause() {
            getAnim().stop();
        }

        /**
         * Unlike pause, which freezes on the current frame, stop also rewinds to frame 0.
         */
        void stop() {
            AnimationDrawable anim = getAnim();
            anim.stop();
            anim.selectDrawable(0);
        }

        private AnimationDrawable getAnim() {
            // The cast needs the spectrum view's background in item_ringing to be an
            // AnimationDrawable; any other drawable throws ClassCastException.
            return (AnimationDrawable) spectrum.getBackground();
        }
    }
}
