/*
 * Holds typed references to the views of the activity_sleep_tape_card layout, whose root is a
 * LinearLayout. Inflation goes through the two inflate overloads into bind, which checks thirteen
 * ids in a fixed order. The three included items monitor, report and upgrade are each wrapped in
 * an ItemDeviceFunctionBinding, and title_layout in a ViewTitleBarBinding. Only if every id is
 * found does bind call the private constructor; otherwise it throws a NullPointerException naming
 * the first missing resource.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivitySleepTapeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView bindTime;

  @NonNull
  public final TextView deviceBindTime;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceVersion;

  @NonNull
  public final ImageView icon;

  /**
   * One of three fields sharing the ItemDeviceFunctionBinding type; each wraps a different
   * included view, so their contents are set independently.
   */
  @NonNull
  public final ItemDeviceFunctionBinding monitor;

  /**
   * Typed as plain View, like topBar: bind only checks that a view with this id exists, whatever
   * its class.
   */
  @NonNull
  public final View myStatusBar;

  @NonNull
  public final ItemDeviceFunctionBinding report;

  /**
   * Uses ViewTitleBarBinding, not the ViewTitleBinding used by the other screens, so the title
   * exposes a different set of child views.
   */
  @NonNull
  public final ViewTitleBarBinding titleLayout;

  @NonNull
  public final View topBar;

  @NonNull
  public final ItemDeviceFunctionBinding upgrade;

  @NonNull
  public final TextView version;

  /**
   * Private and reached only from bind once all lookups succeeded, so every field is non-null.
   */
  private ActivitySleepTapeCardBinding(@NonNull LinearLayout rootView, @NonNull TextView about,
      @NonNull TextView bindTime, @NonNull TextView deviceBindTime, @NonNull TextView deviceName,
      @NonNull TextView deviceVersion, @NonNull ImageView icon,
      @NonNull ItemDeviceFunctionBinding monitor, @NonNull View myStatusBar,
      @NonNull ItemDeviceFunctionBinding report, @NonNull ViewTitleBarBinding titleLayout,
      @NonNull View topBar, @NonNull ItemDeviceFunctionBinding upgrade,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.about = about;
    this.bindTime = bindTime;
    this.deviceBindTime = deviceBindTime;
    this.deviceName = deviceName;
    this.deviceVersion = deviceVersion;
    this.icon = icon;
    this.monitor = monitor;
    this.myStatusBar = myStatusBar;
    this.report = report;
    this.titleLayout = titleLayout;
    this.topBar = topBar;
    this.upgrade = upgrade;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout because that is the class bind casts the root to.
    return rootView;
  }

  @NonNull
  public static ActivitySleepTapeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepTapeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the layout's own root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_sleep_tape_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepTapeCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if device_name is missing, the block exits after about, bind_time and
    // device_bind_time were found, with id equal to R.id.device_name.
    missingId: {
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.bind_time;
      TextView bindTime = ViewBindings.findChildViewById(rootView, id);
      if (bindTime == null) {
        break missingId;
      }

      id = R.id.device_bind_time;
      TextView deviceBindTime = ViewBindings.findChildViewById(rootView, id);
      if (deviceBindTime == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_version;
      TextView deviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (deviceVersion == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.monitor;
      // Fetched as a plain View because the field keeps only the binding wrapped around it below.
      View monitor = ViewBindings.findChildViewById(rootView, id);
      if (monitor == null) {
        break missingId;
      }
      // Each included item is wrapped as soon as it is found, so a later missing id still leaves
      // earlier nested bindings already created.
      ItemDeviceFunctionBinding binding_monitor = ItemDeviceFunctionBinding.bind(monitor);

      id = R.id.my_status_bar;
      View myStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (myStatusBar == null) {
        break missingId;
      }

      id = R.id.report;
      View report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }
      ItemDeviceFunctionBinding binding_report = ItemDeviceFunctionBinding.bind(report);

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleLayout = ViewTitleBarBinding.bind(titleLayout);

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.upgrade;
      View upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }
      ItemDeviceFunctionBinding binding_upgrade = ItemDeviceFunctionBinding.bind(upgrade);

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root class
      // throws ClassCastException.
      return new ActivitySleepTapeCardBinding((LinearLayout) rootView, about, bindTime,
          deviceBindTime, deviceName, deviceVersion, icon, binding_monitor, myStatusBar,
          binding_report, binding_titleLayout, topBar, binding_upgrade, version);
    }
    // The numeric id is turned into its resource name, so the exception message identifies the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
