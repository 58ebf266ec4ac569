/*
 * RecyclerView holder that keeps the item's view binding in v and uses its root as the item view.
 */
package com.normevex.sleepbutler.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BaseViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {

  public V v;

  public BaseViewHolder(@NonNull V binding) {
    super(binding.getRoot());
    v = binding;
  }
}
