/*
 * Cycles commodity images endlessly. With two or more images it reports Integer.MAX_VALUE items
 * and maps each position back onto the list with a modulo, so scrolling wraps around.
 */
package com.normevex.sleepbutler.model.points;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ItemCommodityImageBinding;

import java.util.List;

public class CommodityImageAdapter extends SampleAdapter<CommodityImage, ItemCommodityImageBinding> {

    public CommodityImageAdapter(List<CommodityImage> list) {
        super(list);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, ItemCommodityImageBinding v, int position) {
        List<CommodityImage> imgList = getList();
        // The position is wrapped here. For example, with 3 images position 7 gives 7 % 3 = 1,
        // which is the second image.
        String img = imgList.get(position % imgList.size()).getImgPath();
        Glide.with(v.image).load(img).centerCrop().into(v.image);
    }

    @Override
    public int getItemCount() {
        int count = getList().size();
        // With one image or none the real count is kept, so a single image does not repeat and an
        // empty list shows nothing.
        return count > 1 ? Integer.MAX_VALUE : count;
    }
}
