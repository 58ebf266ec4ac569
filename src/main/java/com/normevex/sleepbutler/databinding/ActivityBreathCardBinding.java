/*
 * Holds direct references to the views of the activity_breath_card layout, so callers reach them
 * as typed fields instead of searching the tree. A binding is built only through bind, which both
 * inflate overloads call after inflating the layout; the private constructor just stores what bind
 * found. bind checks every required id in a fixed order and throws on the first one absent, so a
 * returned binding never carries a null field. The title area is wrapped in its own
 * ViewTitleDeviceBinding, built from the included view found under the same root.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.ReportGradeView;

/**
 * Every field is final and set once in the constructor, so a binding describes one inflated view
 * tree for its whole life; inflating again yields a new binding rather than updating this one.
 */
public final class ActivityBreathCardBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that class; callers
   * reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout aboutDevice;

  @NonNull
  public final TextView aboutDeviceTxt;

  @NonNull
  public final TextView ahi;

  @NonNull
  public final ImageView ahiIcon;

  @NonNull
  public final ImageView airLeakageIcon;

  @NonNull
  public final TextView averageLeak;

  @NonNull
  public final TextView averagePressure;

  @NonNull
  public final ImageView bluetoothIcon;

  @NonNull
  public final CardView concentrationCard;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceSerial;

  @NonNull
  public final ImageView durationIcon;

  @NonNull
  public final TextView flow;

  @NonNull
  public final CardView flowCard;

  @NonNull
  public final ImageView flowIcon;

  @NonNull
  public final TextView flowTxt;

  @NonNull
  public final ImageView frameLb;

  @NonNull
  public final ImageView frameLt;

  @NonNull
  public final ImageView frameRb;

  @NonNull
  public final ImageView frameRt;

  @NonNull
  public final ReportGradeView grade;

  @NonNull
  public final ImageView latestUseIcon;

  @NonNull
  public final ImageView maskIcon;

  /**
   * Declared only as View, so callers get just the View methods here and would need their own cast
   * for anything narrower.
   */
  @NonNull
  public final View monitorBottomLine;

  @NonNull
  public final ImageView monitorIcon;

  @NonNull
  public final TextView monitorState;

  @NonNull
  public final LinearLayout noReportReminds;

  @NonNull
  public final TextView pressure;

  @NonNull
  public final ImageView pressureIcon;

  @NonNull
  public final TextView pressureTxt;

  @NonNull
  public final View redDot;

  @NonNull
  public final RelativeLayout reportCard;

  @NonNull
  public final ConstraintLayout reportLayout;

  @NonNull
  public final ProgressBar reportProgress;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView seeReportRight;

  @NonNull
  public final Button start;

  /**
   * A nested binding rather than a View: bind finds the included title view by id and hands it to
   * ViewTitleDeviceBinding.bind, so that view's own children are reached through this object.
   */
  @NonNull
  public final ViewTitleDeviceBinding titleLayout;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final ImageView wifiIcon;

  @NonNull
  public final RelativeLayout wifiSetting;

  @NonNull
  public final ImageView wifiSettingIcon;

  /**
   * Private so that a binding can only come from bind, which has already checked each argument;
   * the parameter order must match the constructor call at the end of bind.
   */
  private ActivityBreathCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout aboutDevice, @NonNull TextView aboutDeviceTxt, @NonNull TextView ahi,
      @NonNull ImageView ahiIcon, @NonNull ImageView airLeakageIcon,
      @NonNull TextView averageLeak, @NonNull TextView averagePressure,
      @NonNull ImageView bluetoothIcon, @NonNull CardView concentrationCard, @NonNull TextView date,
      @NonNull ImageView deviceIcon, @NonNull TextView deviceSerial,
      @NonNull ImageView durationIcon, @NonNull TextView flow, @NonNull CardView flowCard,
      @NonNull ImageView flowIcon, @NonNull TextView flowTxt, @NonNull ImageView frameLb,
      @NonNull ImageView frameLt, @NonNull ImageView frameRb, @NonNull ImageView frameRt,
      @NonNull ReportGradeView grade, @NonNull ImageView latestUseIcon,
      @NonNull ImageView maskIcon, @NonNull View monitorBottomLine,
      @NonNull ImageView monitorIcon, @NonNull TextView monitorState,
      @NonNull LinearLayout noReportReminds, @NonNull TextView pressure,
      @NonNull ImageView pressureIcon, @NonNull TextView pressureTxt, @NonNull View redDot,
      @NonNull RelativeLayout reportCard, @NonNull ConstraintLayout reportLayout,
      @NonNull ProgressBar reportProgress, @NonNull TextView score,
      @NonNull ImageView seeReportRight, @NonNull Button start,
      @NonNull ViewTitleDeviceBinding titleLayout, @NonNull TextView useTime,
      @NonNull ImageView wifiIcon, @NonNull RelativeLayout wifiSetting,
      @NonNull ImageView wifiSettingIcon) {
    // Stores the arguments unchanged and does no null checks of its own, relying on bind having
    // rejected every missing view.
    this.rootView = rootView;
    this.aboutDevice = aboutDevice;
    this.aboutDeviceTxt = aboutDeviceTxt;
    this.ahi = ahi;
    this.ahiIcon = ahiIcon;
    this.airLeakageIcon = airLeakageIcon;
    this.averageLeak = averageLeak;
    this.averagePressure = averagePressure;
    this.bluetoothIcon = bluetoothIcon;
    this.concentrationCard = concentrationCard;
    this.date = date;
    this.deviceIcon = deviceIcon;
    this.deviceSerial = deviceSerial;
    this.durationIcon = durationIcon;
    this.flow = flow;
    this.flowCard = flowCard;
    this.flowIcon = flowIcon;
    this.flowTxt = flowTxt;
    this.frameLb = frameLb;
    this.frameLt = frameLt;
    this.frameRb = frameRb;
    this.frameRt = frameRt;
    this.grade = grade;
    this.latestUseIcon = latestUseIcon;
    this.maskIcon = maskIcon;
    this.monitorBottomLine = monitorBottomLine;
    this.monitorIcon = monitorIcon;
    this.monitorState = monitorState;
    this.noReportReminds = noReportReminds;
    this.pressure = pressure;
    this.pressureIcon = pressureIcon;
    this.pressureTxt = pressureTxt;
    this.redDot = redDot;
    this.reportCard = reportCard;
    this.reportLayout = reportLayout;
    this.reportProgress = reportProgress;
    this.score = score;
    this.seeReportRight = seeReportRight;
    this.start = start;
    this.titleLayout = titleLayout;
    this.useTime = useTime;
    this.wifiIcon = wifiIcon;
    this.wifiSetting = wifiSetting;
    this.wifiSettingIcon = wifiSettingIcon;
  }

  /**
   * Returns the same view that bind was given, the top of the tree that every field lives in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root gets no layout params from a
   * container and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityBreathCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityBreathCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent while the returned view stays the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_breath_card, parent, false);
    // Attaching here, after inflation, keeps root pointing at the inflated layout, so bind always
    // receives the layout's tree whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView must be the layout's ConstraintLayout root,
   * or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityBreathCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so when a check breaks out it still holds the id that was not
    // found; checks run in field order and only the first missing view is reported, e.g. with both
    // date and flow absent, date is checked first and the error names it.
    missingId: {
      id = R.id.about_device;
      // findChildViewById searches the views under rootView; null means no view there carries this
      // id.
      RelativeLayout aboutDevice = ViewBindings.findChildViewById(rootView, id);
      if (aboutDevice == null) {
        break missingId;
      }

      id = R.id.about_device_txt;
      TextView aboutDeviceTxt = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeviceTxt == null) {
        break missingId;
      }

      id = R.id.ahi;
      TextView ahi = ViewBindings.findChildViewById(rootView, id);
      if (ahi == null) {
        break missingId;
      }

      id = R.id.ahi_icon;
      ImageView ahiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ahiIcon == null) {
        break missingId;
      }

      id = R.id.air_leakage_icon;
      ImageView airLeakageIcon = ViewBindings.findChildViewById(rootView, id);
      if (airLeakageIcon == null) {
        break missingId;
      }

      id = R.id.average_leak;
      TextView averageLeak = ViewBindings.findChildViewById(rootView, id);
      if (averageLeak == null) {
        break missingId;
      }

      id = R.id.average_pressure;
      TextView averagePressure = ViewBindings.findChildViewById(rootView, id);
      if (averagePressure == null) {
        break missingId;
      }

      id = R.id.bluetooth_icon;
      ImageView bluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIcon == null) {
        break missingId;
      }

      id = R.id.concentration_card;
      // The generic lookup takes its type from this variable, so a view with this id but of
      // another class fails with ClassCastException at this assignment, not with the missing-view
      // error.
      CardView concentrationCard = ViewBindings.findChildViewById(rootView, id);
      if (concentrationCard == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_serial;
      TextView deviceSerial = ViewBindings.findChildViewById(rootView, id);
      if (deviceSerial == null) {
        break missingId;
      }

      id = R.id.duration_icon;
      ImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
      if (durationIcon == null) {
        break missingId;
      }

      id = R.id.flow;
      TextView flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.flow_card;
      CardView flowCard = ViewBindings.findChildViewById(rootView, id);
      if (flowCard == null) {
        break missingId;
      }

      id = R.id.flow_icon;
      ImageView flowIcon = ViewBindings.findChildViewById(rootView, id);
      if (flowIcon == null) {
        break missingId;
      }

      id = R.id.flow_txt;
      TextView flowTxt = ViewBindings.findChildViewById(rootView, id);
      if (flowTxt == null) {
        break missingId;
      }

      id = R.id.frame_lb;
      ImageView frameLb = ViewBindings.findChildViewById(rootView, id);
      if (frameLb == null) {
        break missingId;
      }

      id = R.id.frame_lt;
      ImageView frameLt = ViewBindings.findChildViewById(rootView, id);
      if (frameLt == null) {
        break missingId;
      }

      id = R.id.frame_rb;
      ImageView frameRb = ViewBindings.findChildViewById(rootView, id);
      if (frameRb == null) {
        break missingId;
      }

      id = R.id.frame_rt;
      ImageView frameRt = ViewBindings.findChildViewById(rootView, id);
      if (frameRt == null) {
        break missingId;
      }

      id = R.id.grade;
      ReportGradeView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.latest_use_icon;
      ImageView latestUseIcon = ViewBindings.findChildViewById(rootView, id);
      if (latestUseIcon == null) {
        break missingId;
      }

      id = R.id.mask_icon;
      ImageView maskIcon = ViewBindings.findChildViewById(rootView, id);
      if (maskIcon == null) {
        break missingId;
      }

      id = R.id.monitor_bottom_line;
      // Looked up as a plain View, so a view of any class with this id is accepted.
      View monitorBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (monitorBottomLine == null) {
        break missingId;
      }

      id = R.id.monitor_icon;
      ImageView monitorIcon = ViewBindings.findChildViewById(rootView, id);
      if (monitorIcon == null) {
        break missingId;
      }

      id = R.id.monitor_state;
      TextView monitorState = ViewBindings.findChildViewById(rootView, id);
      if (monitorState == null) {
        break missingId;
      }

      id = R.id.no_report_reminds;
      LinearLayout noReportReminds = ViewBindings.findChildViewById(rootView, id);
      if (noReportReminds == null) {
        break missingId;
      }

      id = R.id.pressure;
      TextView pressure = ViewBindings.findChildViewById(rootView, id);
      if (pressure == null) {
        break missingId;
      }

      id = R.id.pressure_icon;
      ImageView pressureIcon = ViewBindings.findChildViewById(rootView, id);
      if (pressureIcon == null) {
        break missingId;
      }

      id = R.id.pressure_txt;
      TextView pressureTxt = ViewBindings.findChildViewById(rootView, id);
      if (pressureTxt == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.report_card;
      RelativeLayout reportCard = ViewBindings.findChildViewById(rootView, id);
      if (reportCard == null) {
        break missingId;
      }

      id = R.id.report_layout;
      ConstraintLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.report_progress;
      ProgressBar reportProgress = ViewBindings.findChildViewById(rootView, id);
      if (reportProgress == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.see_report_right;
      ImageView seeReportRight = ViewBindings.findChildViewById(rootView, id);
      if (seeReportRight == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The included title is first looked up as a plain View, so a missing include is reported
      // under this id like any other view.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a failure inside this bind happens before use_time
      // and the later ids are ever checked.
      ViewTitleDeviceBinding binding_titleLayout = ViewTitleDeviceBinding.bind(titleLayout);

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      id = R.id.wifi_icon;
      ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      id = R.id.wifi_setting;
      RelativeLayout wifiSetting = ViewBindings.findChildViewById(rootView, id);
      // These last lookups run only if the nested title bind above returned normally.
      if (wifiSetting == null) {
        break missingId;
      }

      id = R.id.wifi_setting_icon;
      ImageView wifiSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments follow the constructor's parameter
      // order, and the root is cast because getRoot promises a ConstraintLayout.
      return new ActivityBreathCardBinding((ConstraintLayout) rootView, aboutDevice, aboutDeviceTxt,
          ahi, ahiIcon, airLeakageIcon, averageLeak, averagePressure, bluetoothIcon,
          concentrationCard, date, deviceIcon, deviceSerial, durationIcon, flow, flowCard,
          flowIcon, flowTxt, frameLb, frameLt, frameRb, frameRt, grade, latestUseIcon, maskIcon,
          monitorBottomLine, monitorIcon, monitorState, noReportReminds, pressure, pressureIcon,
          pressureTxt, redDot, reportCard, reportLayout, reportProgress, score, seeReportRight,
          start, binding_titleLayout, useTime, wifiIcon, wifiSetting, wifiSettingIcon);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:type/entry, e.g. com.normevex.sleepbutler:id/flow when the flow view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here at bind time instead of leaving a null field to
    // fail later on use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
