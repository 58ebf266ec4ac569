/*
 * Gives typed access to the device-list layout: a RecyclerView, a no-devices LinearLayout, a
 * SmartRefreshLayout and an included title bar held as its own binding. The inflate overloads
 * inflate the layout and pass its root to bind. bind checks the four ids in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.normevex.sleepbutler.R;

public final class ActivityMyDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout noDevices;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The included title layout's binding rather than its root View, so its inner views are reached
   * through this field.
   */
  @NonNull
  public final ViewTitleBinding titleLayout;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private ActivityMyDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull LinearLayout noDevices,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewTitleBinding titleLayout) {
    this.rootView = rootView;
    this.list = list;
    this.noDevices = noDevices;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the root is added by hand, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_my_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDevicesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found. If list
    // and refresh_layout are both missing, list is reported.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_devices;
      LinearLayout noDevices = ViewBindings.findChildViewById(rootView, id);
      if (noDevices == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View first, so a missing include is reported as title_layout before
      // the nested bind runs.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested title bind passes out of this method unchanged.
      ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails with a
      // ClassCastException.
      return new ActivityMyDevicesBinding((ConstraintLayout) rootView, list, noDevices,
          refreshLayout, binding_titleLayout);
    }
    // Reached only by a break; the saved id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
