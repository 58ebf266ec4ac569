/*
 * Binds the activity_bluetooth_bind layout to eleven typed fields, including a SmartRefreshLayout
 * from the scwang refresh library and a nested ViewTitleBinding for the title. Both inflate
 * overloads end in bind. bind resolves each view in a fixed order and either hands them all to the
 * private constructor or throws with the first id it could not find. The root must be a
 * ConstraintLayout, as bind casts it.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.normevex.sleepbutler.R;

public final class ActivityBluetoothBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bluetoothDisableIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button openBluetooth;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed as the library's SmartRefreshLayout, so the view under R.id.refresh_layout has to be of
   * that class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout remindsLayout;

  @NonNull
  public final TextView searching;

  @NonNull
  public final LinearLayout searchingLayout;

  @NonNull
  public final TextView state;

  @NonNull
  public final LinearLayout stateLayout;

  /**
   * Nested binding built from the view under R.id.title_layout.
   */
  @NonNull
  public final ViewTitleBinding titleLayout;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityBluetoothBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bluetoothDisableIcon, @NonNull RecyclerView list,
      @NonNull Button openBluetooth, @NonNull ProgressBar progress,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout remindsLayout,
      @NonNull TextView searching, @NonNull LinearLayout searchingLayout, @NonNull TextView state,
      @NonNull LinearLayout stateLayout, @NonNull ViewTitleBinding titleLayout) {
    this.rootView = rootView;
    this.bluetoothDisableIcon = bluetoothDisableIcon;
    this.list = list;
    this.openBluetooth = openBluetooth;
    this.progress = progress;
    this.refreshLayout = refreshLayout;
    this.remindsLayout = remindsLayout;
    this.searching = searching;
    this.searchingLayout = searchingLayout;
    this.state = state;
    this.stateLayout = stateLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the result is the new root rather than the parent; the parent,
    // if any, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_bluetooth_bind, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // The labeled block turns each failed lookup into a jump to the throw, with id left at that
    // lookup. For example, if open_bluetooth is missing, id is R.id.open_bluetooth, and progress
    // and the later ids are never looked up.
    missingId: {
      id = R.id.bluetooth_disable_icon;
      ImageView bluetoothDisableIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothDisableIcon == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.open_bluetooth;
      Button openBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (openBluetooth == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // findChildViewById is generic, so a view of another class under this id fails at this
      // assignment with ClassCastException, not with the missing-view message.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reminds_layout;
      LinearLayout remindsLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindsLayout == null) {
        break missingId;
      }

      id = R.id.searching;
      TextView searching = ViewBindings.findChildViewById(rootView, id);
      if (searching == null) {
        break missingId;
      }

      id = R.id.searching_layout;
      LinearLayout searchingLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchingLayout == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.state_layout;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // ViewTitleBinding.bind wraps the title view before the outer binding is created.
      ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);

      return new ActivityBluetoothBindBinding((ConstraintLayout) rootView, bluetoothDisableIcon,
          list, openBluetooth, progress, refreshLayout, remindsLayout, searching, searchingLayout,
          state, stateLayout, binding_titleLayout);
    }
    // A name such as "com.normevex.sleepbutler:id/list" ends up after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
