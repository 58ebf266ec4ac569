/*
 * Lists refund images given as strings. Each is loaded with Glide into a centre-cropped view, with
 * img_def shown while loading and on failure.
 */
package com.normevex.sleepbutler.model.user;

import com.bumptech.glide.Glide;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ItemRefundImageBinding;

import java.util.List;

public class RefundImageAdapter extends SampleAdapter<String, ItemRefundImageBinding> {

    /**
     * The given list becomes the row data of SampleAdapter.
     */
    public RefundImageAdapter(List<String> list) {
        super(list);
    }

    @Override
    protected void onBindItem(ItemRefundImageBinding binding, String item, int position) {
        Glide.with(binding.getRoot().getContext())
                .load(item)
                .placeholder(R.drawable.img_def)
                .error(R.drawable.img_def)
                .centerCrop()
                .into(binding.img);
    }
}
