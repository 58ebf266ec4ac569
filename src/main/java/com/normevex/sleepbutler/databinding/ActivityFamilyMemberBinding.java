/*
 * Holds typed references to every view the activity_family_member layout marks with an ID, so
 * callers read fields instead of searching the view tree. The usual path is inflate, which builds
 * the layout and passes its root to bind. bind can also be called directly on a view that already
 * exists. bind looks up each required child in a fixed order, throws an exception naming the first
 * one it cannot find, and otherwise hands all of them to the private constructor. The title bar is
 * exposed as its own nested ViewTitleWhiteBinding rather than as a plain view.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.ReportGradeView;

/**
 * Instances come only from bind, because the constructor is private, and every public field is
 * non-null because bind refuses to build the object when any view is absent.
 */
public final class ActivityFamilyMemberBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the ViewBinding interface requires. Its type follows the cast in
   * bind, so a layout whose root is not a ConstraintLayout fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ahi;

  @NonNull
  public final TextView ahiValue;

  /**
   * The breath-prefixed fields mirror sleep-prefixed ones further down: date, detail, device
   * background, device icon, grade, layout and score each come in both forms.
   */
  @NonNull
  public final TextView breathDate;

  @NonNull
  public final Button breathDetail;

  @NonNull
  public final View breathDeviceBgd;

  @NonNull
  public final RoundedImageView breathDeviceIcon;

  /**
   * ReportGradeView is a project widget. This binding only stores the reference and sets nothing
   * on it.
   */
  @NonNull
  public final ReportGradeView breathGrade;

  /**
   * Every lookup in bind starts from the root, so views inside this container are found through
   * the root and do not need this reference to be reached.
   */
  @NonNull
  public final ConstraintLayout breathLayout;

  @NonNull
  public final TextView breathScore;

  @NonNull
  public final TextView breathUseTime;

  @NonNull
  public final TextView devices;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView healthData;

  @NonNull
  public final ImageView healthLabelIcon;

  @NonNull
  public final TextView labels;

  @NonNull
  public final ImageView lastDevices;

  @NonNull
  public final TextView lastTime;

  @NonNull
  public final ImageView lastTimeIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout noBreathReminds;

  @NonNull
  public final LinearLayout noReportReminds;

  @NonNull
  public final RoundedImageView profile;

  @NonNull
  public final View profileCenter;

  @NonNull
  public final TextView quality;

  @NonNull
  public final TextView relationship;

  @NonNull
  public final View relationshipCircle;

  @NonNull
  public final TextView relationshipT;

  @NonNull
  public final TextView sleepDate;

  @NonNull
  public final Button sleepDetail;

  @NonNull
  public final View sleepDeviceBgd;

  @NonNull
  public final RoundedImageView sleepDeviceIcon;

  @NonNull
  public final TextView sleepDuration;

  @NonNull
  public final ReportGradeView sleepGrade;

  @NonNull
  public final ConstraintLayout sleepLayout;

  @NonNull
  public final TextView sleepQuality;

  @NonNull
  public final TextView sleepScore;

  /**
   * Unlike the other fields, this is a nested binding for an included layout rather than a view.
   * The title bar's own children are reached through this object.
   */
  @NonNull
  public final ViewTitleWhiteBinding titleLayout;

  @NonNull
  public final Button unbind;

  @NonNull
  public final TextView useTime;

  /**
   * The constructor only stores its arguments and checks nothing, which is why only bind can reach
   * it, after every argument has been proven non-null. Most parameters share the TextView type, so
   * swapping two in the call would still compile but bind the wrong views.
   */
  private ActivityFamilyMemberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ahi,
      @NonNull TextView ahiValue, @NonNull TextView breathDate, @NonNull Button breathDetail,
      @NonNull View breathDeviceBgd, @NonNull RoundedImageView breathDeviceIcon,
      @NonNull ReportGradeView breathGrade, @NonNull ConstraintLayout breathLayout,
      @NonNull TextView breathScore, @NonNull TextView breathUseTime, @NonNull TextView devices,
      @NonNull TextView duration, @NonNull TextView healthData, @NonNull ImageView healthLabelIcon,
      @NonNull TextView labels, @NonNull ImageView lastDevices, @NonNull TextView lastTime,
      @NonNull ImageView lastTimeIcon, @NonNull TextView name,
      @NonNull LinearLayout noBreathReminds, @NonNull LinearLayout noReportReminds,
      @NonNull RoundedImageView profile, @NonNull View profileCenter, @NonNull TextView quality,
      @NonNull TextView relationship, @NonNull View relationshipCircle,
      @NonNull TextView relationshipT, @NonNull TextView sleepDate, @NonNull Button sleepDetail,
      @NonNull View sleepDeviceBgd, @NonNull RoundedImageView sleepDeviceIcon,
      @NonNull TextView sleepDuration, @NonNull ReportGradeView sleepGrade,
      @NonNull ConstraintLayout sleepLayout, @NonNull TextView sleepQuality,
      @NonNull TextView sleepScore, @NonNull ViewTitleWhiteBinding titleLayout,
      @NonNull Button unbind, @NonNull TextView useTime) {
    this.rootView = rootView;
    this.ahi = ahi;
    this.ahiValue = ahiValue;
    this.breathDate = breathDate;
    this.breathDetail = breathDetail;
    this.breathDeviceBgd = breathDeviceBgd;
    this.breathDeviceIcon = breathDeviceIcon;
    this.breathGrade = breathGrade;
    this.breathLayout = breathLayout;
    this.breathScore = breathScore;
    this.breathUseTime = breathUseTime;
    this.devices = devices;
    this.duration = duration;
    this.healthData = healthData;
    this.healthLabelIcon = healthLabelIcon;
    this.labels = labels;
    this.lastDevices = lastDevices;
    this.lastTime = lastTime;
    this.lastTimeIcon = lastTimeIcon;
    this.name = name;
    this.noBreathReminds = noBreathReminds;
    this.noReportReminds = noReportReminds;
    this.profile = profile;
    this.profileCenter = profileCenter;
    this.quality = quality;
    this.relationship = relationship;
    this.relationshipCircle = relationshipCircle;
    this.relationshipT = relationshipT;
    this.sleepDate = sleepDate;
    this.sleepDetail = sleepDetail;
    this.sleepDeviceBgd = sleepDeviceBgd;
    this.sleepDeviceIcon = sleepDeviceIcon;
    this.sleepDuration = sleepDuration;
    this.sleepGrade = sleepGrade;
    this.sleepLayout = sleepLayout;
    this.sleepQuality = sleepQuality;
    this.sleepScore = sleepScore;
    this.titleLayout = titleLayout;
    this.unbind = unbind;
    this.useTime = useTime;
  }

  /**
   * Typed as ConstraintLayout rather than View, so layout-specific methods are reachable without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own layout
   * width and height attributes are dropped. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here parent supplies the layout params for the inflated root, and attaching the root to the
   * parent is done by hand afterwards.
   */
  @NonNull
  public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root. Passing true would return parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_family_member, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the break leaves this block,
    // id still holds the ID that failed. For example, if ahi is found but ahi_value is missing,
    // the second check breaks with id equal to R.id.ahi_value, and the message ends in
    // id/ahi_value.
    missingId: {
      id = R.id.ahi;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing matches. The result takes the variable's type, so a view of some other
      // class carrying this ID fails with ClassCastException.
      TextView ahi = ViewBindings.findChildViewById(rootView, id);
      if (ahi == null) {
        break missingId;
      }

      id = R.id.ahi_value;
      TextView ahiValue = ViewBindings.findChildViewById(rootView, id);
      if (ahiValue == null) {
        break missingId;
      }

      id = R.id.breath_date;
      TextView breathDate = ViewBindings.findChildViewById(rootView, id);
      if (breathDate == null) {
        break missingId;
      }

      id = R.id.breath_detail;
      Button breathDetail = ViewBindings.findChildViewById(rootView, id);
      if (breathDetail == null) {
        break missingId;
      }

      id = R.id.breath_device_bgd;
      View breathDeviceBgd = ViewBindings.findChildViewById(rootView, id);
      if (breathDeviceBgd == null) {
        break missingId;
      }

      id = R.id.breath_device_icon;
      RoundedImageView breathDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (breathDeviceIcon == null) {
        break missingId;
      }

      id = R.id.breath_grade;
      ReportGradeView breathGrade = ViewBindings.findChildViewById(rootView, id);
      if (breathGrade == null) {
        break missingId;
      }

      id = R.id.breath_layout;
      ConstraintLayout breathLayout = ViewBindings.findChildViewById(rootView, id);
      if (breathLayout == null) {
        break missingId;
      }

      id = R.id.breath_score;
      TextView breathScore = ViewBindings.findChildViewById(rootView, id);
      if (breathScore == null) {
        break missingId;
      }

      id = R.id.breath_use_time;
      TextView breathUseTime = ViewBindings.findChildViewById(rootView, id);
      if (breathUseTime == null) {
        break missingId;
      }

      id = R.id.devices;
      TextView devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.health_data;
      TextView healthData = ViewBindings.findChildViewById(rootView, id);
      if (healthData == null) {
        break missingId;
      }

      id = R.id.health_label_icon;
      ImageView healthLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (healthLabelIcon == null) {
        break missingId;
      }

      id = R.id.labels;
      TextView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.last_devices;
      ImageView lastDevices = ViewBindings.findChildViewById(rootView, id);
      if (lastDevices == null) {
        break missingId;
      }

      id = R.id.last_time;
      TextView lastTime = ViewBindings.findChildViewById(rootView, id);
      if (lastTime == null) {
        break missingId;
      }

      id = R.id.last_time_icon;
      ImageView lastTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastTimeIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_breath_reminds;
      LinearLayout noBreathReminds = ViewBindings.findChildViewById(rootView, id);
      if (noBreathReminds == null) {
        break missingId;
      }

      id = R.id.no_report_reminds;
      LinearLayout noReportReminds = ViewBindings.findChildViewById(rootView, id);
      if (noReportReminds == null) {
        break missingId;
      }

      id = R.id.profile;
      RoundedImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_center;
      View profileCenter = ViewBindings.findChildViewById(rootView, id);
      if (profileCenter == null) {
        break missingId;
      }

      id = R.id.quality;
      TextView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.relationship;
      TextView relationship = ViewBindings.findChildViewById(rootView, id);
      if (relationship == null) {
        break missingId;
      }

      id = R.id.relationship_circle;
      View relationshipCircle = ViewBindings.findChildViewById(rootView, id);
      if (relationshipCircle == null) {
        break missingId;
      }

      id = R.id.relationship_t;
      TextView relationshipT = ViewBindings.findChildViewById(rootView, id);
      if (relationshipT == null) {
        break missingId;
      }

      id = R.id.sleep_date;
      TextView sleepDate = ViewBindings.findChildViewById(rootView, id);
      if (sleepDate == null) {
        break missingId;
      }

      id = R.id.sleep_detail;
      Button sleepDetail = ViewBindings.findChildViewById(rootView, id);
      if (sleepDetail == null) {
        break missingId;
      }

      id = R.id.sleep_device_bgd;
      View sleepDeviceBgd = ViewBindings.findChildViewById(rootView, id);
      if (sleepDeviceBgd == null) {
        break missingId;
      }

      id = R.id.sleep_device_icon;
      RoundedImageView sleepDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sleepDeviceIcon == null) {
        break missingId;
      }

      id = R.id.sleep_duration;
      TextView sleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (sleepDuration == null) {
        break missingId;
      }

      id = R.id.sleep_grade;
      ReportGradeView sleepGrade = ViewBindings.findChildViewById(rootView, id);
      if (sleepGrade == null) {
        break missingId;
      }

      id = R.id.sleep_layout;
      ConstraintLayout sleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepLayout == null) {
        break missingId;
      }

      id = R.id.sleep_quality;
      TextView sleepQuality = ViewBindings.findChildViewById(rootView, id);
      if (sleepQuality == null) {
        break missingId;
      }

      id = R.id.sleep_score;
      TextView sleepScore = ViewBindings.findChildViewById(rootView, id);
      if (sleepScore == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View, because only the nested binding needs a concrete type.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Views missing inside the title bar are handled by ViewTitleWhiteBinding.bind, not by the
      // checks in this method.
      ViewTitleWhiteBinding binding_titleLayout = ViewTitleWhiteBinding.bind(titleLayout);

      id = R.id.unbind;
      Button unbind = ViewBindings.findChildViewById(rootView, id);
      if (unbind == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      // Reached only when every check passed. The arguments must follow the constructor's
      // parameter order exactly.
      return new ActivityFamilyMemberBinding((ConstraintLayout) rootView, ahi, ahiValue, breathDate,
          breathDetail, breathDeviceBgd, breathDeviceIcon, breathGrade, breathLayout, breathScore,
          breathUseTime, devices, duration, healthData, healthLabelIcon, labels, lastDevices,
          lastTime, lastTimeIcon, name, noBreathReminds, noReportReminds, profile, profileCenter,
          quality, relationship, relationshipCircle, relationshipT, sleepDate, sleepDetail,
          sleepDeviceBgd, sleepDeviceIcon, sleepDuration, sleepGrade, sleepLayout, sleepQuality,
          sleepScore, binding_titleLayout, unbind, useTime);
    }
    // Runs only after a break. getResourceName turns the numeric ID into a package:type/name
    // string so the message names the view, and it throws Resources.NotFoundException if these
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the checks run in a fixed order, the message names only the first missing ID, even
    // when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
