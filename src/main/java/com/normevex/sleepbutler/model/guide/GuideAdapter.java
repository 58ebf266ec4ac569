/*
 * Supplies a fixed three-page guide to a RecyclerView, with one layout per page. Each position is
 * used directly as its view type, so onCreateViewHolder inflates the binding for that page. The
 * holders carry only the root view, and no data is bound to them.
 */
package com.normevex.sleepbutler.model.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.normevex.sleepbutler.base.BaseAdapter;
import com.normevex.sleepbutler.databinding.ItemGuideABinding;
import com.normevex.sleepbutler.databinding.ItemGuideBBinding;
import com.normevex.sleepbutler.databinding.ItemGuideCBinding;

public class GuideAdapter extends BaseAdapter<Integer, GuideAdapter.GuideViewHolder> {


    @Override
    public GuideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewBinding binding;
        // View types 0, 1 and 2 map to guide layouts A, B and C. Since getItemCount is 3 and
        // getItemViewType returns the position, only these three reach this switch.
        switch (viewType) {
            case 0:
                binding = ItemGuideABinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                break;
            case 1:
                binding = ItemGuideBBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                break;
            case 2:
                binding = ItemGuideCBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                break;
            default:
                throw new IllegalArgumentException("Unsupported view type!");
        }
        return new GuideViewHolder(binding.getRoot());
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class GuideViewHolder extends RecyclerView.ViewHolder {

        public GuideViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
