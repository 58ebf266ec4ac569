/*
 * Binds one submitted advice entry into an item row: the type label, time and content text, up to
 * three thumbnails, and a status block. The colours and the result section of that block depend on
 * the status code.
 */
package com.normevex.sleepbutler.model.user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ItemAdviceBinding;
import com.normevex.sleepbutler.tool.AppUtils;

import java.util.List;

public class AdviceAdapter extends SampleAdapter<AdviceInfo, ItemAdviceBinding> {

    /**
     * Loaded from R.array.problem on the first call to getType and reused for every later row.
     */
    private String[] types = null;

    @Override
    protected void onBindItem(ItemAdviceBinding binding, AdviceInfo item, int position) {
        Context context = binding.getRoot().getContext();
        binding.type.setText(getType(context, item.getIdeaType()));
        binding.time.setText(item.getCreateTime());
        binding.content.setText(item.getContent());

        List<AdvImage> images = item.getImages();
        ImageView[] imageViews = new ImageView[]{binding.img0, binding.img1, binding.img2};
        int count = images == null ? 0 : images.size();
        // With no images, all three slots collapse with GONE. Otherwise unused slots are INVISIBLE
        // and keep their space, so one image shows img0 and hides img1 and img2 without shifting
        // the layout. Images beyond the third are not shown.
        int invisible = count == 0 ? View.GONE : View.INVISIBLE;
        for (int i = 0; i < imageViews.length; i++) {
            ImageView imageView = imageViews[i];
            if (i < count) {
                imageView.setVisibility(View.VISIBLE);
                Glide.with(imageView)
                        .load(images.get(i).getImgPath())
                        .placeholder(R.drawable.img_def)
                        .error(R.drawable.img_def)
                        .centerCrop()
                        .into(imageView);
            } else {
                imageView.setVisibility(invisible);
            }
        }

        binding.state.setText(AppUtils.getAdviceStatus(item.getStatus()));
        // Status 2 shows the result title and text in its own colours, and any other status hides
        // both result views. Both branches set every colour and visibility, so nothing from an
        // earlier bind of the same views is left over.
        if (item.getStatus() == 2) {
            binding.state.setTextColor(0xFF40BA56);
            binding.time.setTextColor(0xFF9F9F9F);
            binding.content.setTextColor(0xFF9F9F9F);
            binding.resultTitle.setVisibility(View.VISIBLE);
            binding.result.setVisibility(View.VISIBLE);
            binding.result.setText(item.getResults());
        } else {
            binding.state.setTextColor(0xFFFE6538);
            binding.time.setTextColor(0xFF1C1C1C);
            binding.content.setTextColor(0xFF1C1C1C);
            binding.resultTitle.setVisibility(View.GONE);
            binding.result.setVisibility(View.GONE);
        }
    }

    private String getType(Context context, int index) {
        if (types == null) {
            types = context.getResources().getStringArray(R.array.problem);
        }
        // Any index outside 0 to 2 gives an empty label.
        if (index >= 0 && index < 3) {
            return types[index];
        }
        return "";
    }
}
