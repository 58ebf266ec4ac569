/*
 * Connects the activity_oxygen_card layout to typed fields. The layout has device text views, an
 * icon, two spacer views, a title bar include and three function-row includes. inflate builds the
 * tree and ends in bind. bind looks up each id in a fixed order, binds each include as soon as it
 * is found, and throws for the first missing view. The root here is a LinearLayout, which sets
 * both getRoot's return type and the cast in bind.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivityOxygenCardBinding implements ViewBinding {
  /**
   * Unlike the three order bindings, the root is a LinearLayout, so bind casts to that type and
   * would fail with a ClassCastException on any other root.
   */
  private final LinearLayout rootView;

  public final TextView about;

  public final TextView bindTime;

  public final TextView deviceBindTime;

  public final TextView deviceName;

  public final TextView deviceVersion;

  public final ImageView icon;

  /**
   * monitor, report and upgrade share the ItemDeviceFunctionBinding type but are separate
   * instances, each over its own included view, so their fields must be set independently.
   */
  public final ItemDeviceFunctionBinding monitor;

  /**
   * Typed as a plain View, like topBar, so bind accepts any widget under these ids and only checks
   * that they are present.
   */
  public final View myStatusBar;

  public final ItemDeviceFunctionBinding report;

  /**
   * The title include here is bound as a ViewTitleBarBinding, a different binding type from the
   * title includes of the order bindings.
   */
  public final ViewTitleBarBinding titleLayout;

  public final View topBar;

  public final ItemDeviceFunctionBinding upgrade;

  public final TextView version;

  private ActivityOxygenCardBinding(LinearLayout rootView, TextView about, TextView bindTime,
      TextView deviceBindTime, TextView deviceName, TextView deviceVersion, ImageView icon,
      ItemDeviceFunctionBinding monitor, View myStatusBar, ItemDeviceFunctionBinding report,
      ViewTitleBarBinding titleLayout, View topBar, ItemDeviceFunctionBinding upgrade,
      TextView version) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOxygenCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOxygenCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false means the parent only supplies layout params, and addView attaches the root
    // when requested. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_oxygen_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOxygenCardBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks stop at the first absent view. If icon and version are both missing, icon is checked
    // first, so the error names icon and version is never looked up.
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
      View monitor = ViewBindings.findChildViewById(rootView, id);
      if (monitor == null) {
        break missingId;
      }
      // Each include is bound right after its lookup, so the three function rows are bound in the
      // order monitor, report, upgrade, interleaved with the plain lookups. An exception from
      // ItemDeviceFunctionBinding.bind surfaces at that point in the sequence.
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

      // Constructed only after all thirteen lookups have passed, so every field of the returned
      // binding is non-null.
      return new ActivityOxygenCardBinding((LinearLayout) rootView, about, bindTime, deviceBindTime,
          deviceName, deviceVersion, icon, binding_monitor, myStatusBar, binding_report,
          binding_titleLayout, topBar, binding_upgrade, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
