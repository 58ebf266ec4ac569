/*
 * Binds product cards whose images Glide loads into a custom target. Each card stays invisible
 * until its image is ready; then its icon is sized to the image's aspect ratio and the card fades
 * in. The holder keeps its current target so that a rebind can cancel the earlier load before
 * starting a new one. Prices are shown as a currency string with exactly two decimals.
 */
package com.normevex.sleepbutler.model.points;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseAdapter;
import com.normevex.sleepbutler.tool.AnimationHelper;
import com.normevex.sleepbutler.tool.Lig;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

public class CommodityAdapter extends BaseAdapter<Commodity, CommodityAdapter.CommodityViewHolder> {
    private final int resource;
    private final DecimalFormat mFormat = new DecimalFormat();

    public CommodityAdapter(List<Commodity> data, boolean consumable) {
        super(data);
        // consumable picks the item layout, and both layouts must provide the content, icon, name
        // and price views.
        resource = consumable ? R.layout.item_consumable : R.layout.item_goods;
        // Always two decimals: 12.5 is formatted as 12.50.
        mFormat.setMinimumFractionDigits(2);
        mFormat.setMaximumFractionDigits(2);
    }

    public CommodityAdapter(boolean consumable) {
        this(Collections.emptyList(), consumable);
    }

    @NonNull
    @Override
    public CommodityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommodityViewHolder(LayoutInflater.from(parent.getContext()).inflate(resource, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommodityViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Commodity commodity = getItem(position);
        // Stays hidden until the target reports that the image is ready, that the load failed or
        // that it stopped.
        holder.content.setVisibility(View.INVISIBLE);
        holder.name.setText(commodity.getName());
        holder.price.setText(yuan(commodity.getPrice()));
        // Clearing the earlier request stops a recycled holder from receiving the image of the
        // item it showed before.
        if (holder.target != null) {
            Glide.with(holder.itemView.getContext()).clear(holder.target);
        }
        holder.target = Glide.with(holder.itemView.getContext()).load(commodity.getImg()).placeholder(R.drawable.img_commodity_def).error(R.drawable.img_commodity_def)
                .centerCrop().into(new MyCustomTarget(holder.content, holder.icon));
    }

    static class CommodityViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView price;
        private final ImageView icon;
        private final View content;
        /**
         * Target of the load in progress for this holder, kept so that the next bind can clear it.
         */
        private MyCustomTarget target;

        public CommodityViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
        }
    }

    private String yuan(float v) {
        return String.format("￥%s", mFormat.format(v));
    }

    private class MyCustomTarget extends CustomTarget<Drawable> {
        private final View content;
        private final ImageView icon;

        public MyCustomTarget(View content, ImageView icon) {
            this.content = content;
            this.icon = icon;
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            Context context = icon.getContext();
            int iw = resource.getIntrinsicWidth();
            int ih = resource.getIntrinsicHeight();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) icon.getLayoutParams();
            float width = context.getResources().getDimension(R.dimen.commodity_item_width);
            // The height follows the image's ratio at the fixed item width, limited to between
            // half the width and twice the width. Example: width 160 and a 400×1000 image give
            // 400, which is limited to 320.
            float height = checkMinMax((width * ih) / iw, width / 2, width * 2);
            layoutParams.width = (int) width;
            layoutParams.height = (int) height;
            icon.setLayoutParams(layoutParams);
            icon.setImageDrawable(resource);
            content.setVisibility(View.VISIBLE);
            AnimationHelper.create(content).alpha(0, 1).setDuration(500).start();
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            Lig.d("onLoadCleared");
            icon.setImageDrawable(placeholder);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // Shows the card even when the load fails, so the row does not stay invisible.
            content.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStop() {
            // A load stopped along with the lifecycle also reveals the card, so it does not stay
            // hidden.
            content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Limits value to the range: anything below min gives min, and otherwise the result is the
     * smaller of value and max.
     */
    private float checkMinMax(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        return Math.min(value, max);
    }
}
