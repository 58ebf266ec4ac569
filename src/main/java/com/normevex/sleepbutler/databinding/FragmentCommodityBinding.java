/*
 * Binds the fragment_commodity layout, which has a RelativeLayout root holding a RecyclerView
 * list, a SmartRefreshLayout from the scwang refresh library and a reminds text view. inflate
 * inflates the layout and passes the root to bind. bind resolves list, refresh_layout and reminds
 * in that order and throws a NullPointerException naming the first one not found. The resulting
 * fields are final and non-null.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.normevex.sleepbutler.R;

public final class FragmentCommodityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView reminds;

  /**
   * Private, so instances exist only after bind has verified all three views.
   */
  private FragmentCommodityBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView reminds) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.reminds = reminds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent supplies layout params while the explicit addView
    // attaches the view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommodityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The generic lookup is cast to SmartRefreshLayout on assignment, so a view with this id of
      // another class throws ClassCastException instead of reporting it as missing.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reminds;
      TextView reminds = ViewBindings.findChildViewById(rootView, id);
      if (reminds == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentCommodityBinding((RelativeLayout) rootView, list, refreshLayout, reminds);
    }
    // Only the first missing id in lookup order reaches this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
