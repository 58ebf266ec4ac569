/*
 * Shows banner images in an endlessly scrolling list by reporting Integer.MAX_VALUE items and
 * wrapping each position back onto the real list.
 */
package com.normevex.sleepbutler.model.points;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ItemAdvBannerBinding;

public class AdvBannerAdapter extends SampleAdapter<AdvBanner, ItemAdvBannerBinding> {

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, @NonNull ItemAdvBannerBinding view, int position) {
        // Wraps the virtual position onto the real list: with 3 banners, position 7 shows item 1.
        // getItemCount returns 0 for an empty list, so this modulo never divides by zero.
        int rp = position % getList().size();
        AdvBanner item = getItem(rp);
        onBindItem(view, item, rp);
    }

    @Override
    protected void onBindItem(@NonNull ItemAdvBannerBinding adapter, AdvBanner advBanner, int position) {
        // img_def is shown while the image loads and if the load fails.
        Glide.with(adapter.getRoot().getContext()).load(advBanner.getAdvertImgPath())
                .placeholder(R.drawable.img_def).error(R.drawable.img_def).centerCrop().into(adapter.banner);
    }

    @Override
    public int getItemCount() {
        return getList().isEmpty() ? 0 : Integer.MAX_VALUE;
    }

}
