/*
 * Shows the photo files picked for an advice form, followed by one add cell, with at most three
 * cells in total. Positions below the list size are photo cells loaded with Glide. The position
 * right after the list is the add cell, which uses its own layout and loads no image.
 */
package com.normevex.sleepbutler.model.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseAdapter;

import java.io.File;

public class AdvicePhotoAdapter extends BaseAdapter<File, AdvicePhotoAdapter.AdvicePhotoViewHolder> {

    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADD = 1;

    @NonNull
    @Override
    public AdvicePhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = viewType == TYPE_PHOTO ? R.layout.item_advice_photo : R.layout.item_add_advice_photo;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new AdvicePhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdvicePhotoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == TYPE_PHOTO) {
            Glide.with(holder.itemView.getContext())
                    .load(getItem(position))
                    .placeholder(R.drawable.img_def)
                    .error(R.drawable.img_def)
                    .centerCrop()
                    .into(holder.image);
        }
    }

    @Override
    public File getItem(int position) {
        // Out-of-range positions, such as the add cell's, return null instead of reaching the base
        // class.
        if (position < 0 || position >= getList().size()) {
            return null;
        }
        return super.getItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        return position < getList().size() ? TYPE_PHOTO : TYPE_ADD;
    }

    @Override
    public int getItemCount() {
        // One extra cell is added for adding a photo, capped at three cells. So 0 files give 1
        // cell, 2 files give 3 cells with the add cell last, and 3 files give 3 photo cells with
        // no add cell.
        return Math.min(getList().size() + 1, 3);
    }

    static class AdvicePhotoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;

        public AdvicePhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
        }
    }
}
