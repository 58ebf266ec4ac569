/*
 * Binds the fragment_breath_banner layout, which has a RelativeLayout root and fourteen required
 * child views: text readouts such as ahi, score, date and use_time, several icon ImageViews, a
 * ReportGradeView grade, a LinearLayout no_report_reminds, a nested ConstraintLayout report_layout
 * and a ProgressBar report_progress. inflate inflates the layout and hands the root to bind. bind
 * resolves all fourteen ids one after another and throws a NullPointerException naming the first
 * absent one. A binding exists only when every field is non-null, and its fields never change
 * afterwards.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.ReportGradeView;

public final class FragmentBreathBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView date;

  @NonNull
  public final ImageView durationIcon;

  @NonNull
  public final ReportGradeView grade;

  @NonNull
  public final ImageView maskIcon;

  @NonNull
  public final LinearLayout noReportReminds;

  @NonNull
  public final ConstraintLayout reportLayout;

  @NonNull
  public final ProgressBar reportProgress;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView useTime;

  /**
   * Fifteen parameters in field order. Many share a type, such as TextView or ImageView, so
   * swapping two arguments still compiles but binds the wrong views. The call in bind must keep
   * this exact order.
   */
  private FragmentBreathBannerBinding(@NonNull RelativeLayout rootView, @NonNull TextView ahi,
      @NonNull ImageView ahiIcon, @NonNull ImageView airLeakageIcon,
      @NonNull TextView averageLeak, @NonNull TextView averagePressure, @NonNull TextView date,
      @NonNull ImageView durationIcon, @NonNull ReportGradeView grade,
      @NonNull ImageView maskIcon, @NonNull LinearLayout noReportReminds,
      @NonNull ConstraintLayout reportLayout, @NonNull ProgressBar reportProgress,
      @NonNull TextView score, @NonNull TextView useTime) {
    this.rootView = rootView;
    this.ahi = ahi;
    this.ahiIcon = ahiIcon;
    this.airLeakageIcon = airLeakageIcon;
    this.averageLeak = averageLeak;
    this.averagePressure = averagePressure;
    this.date = date;
    this.durationIcon = durationIcon;
    this.grade = grade;
    this.maskIcon = maskIcon;
    this.noReportReminds = noReportReminds;
    this.reportLayout = reportLayout;
    this.reportProgress = reportProgress;
    this.score = score;
    this.useTime = useTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreathBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreathBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent supplies layout params while the add below attaches the
    // view. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_breath_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreathBannerBinding bind(@NonNull View rootView) {
    int id;
    // All fourteen lookups run inside this labeled block. Each one assigns id before searching, so
    // a break leaves id equal to the missing view's id and skips the rest.
    missingId: {
      // The lookups run in id-name order starting with ahi. If, for example, both ahi and use_time
      // are missing, only ahi is reported.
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

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.duration_icon;
      ImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
      if (durationIcon == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so the assignment to ReportGradeView performs
      // the cast. A view with this id but a different class throws ClassCastException rather than
      // breaking to the missing-id path.
      id = R.id.grade;
      ReportGradeView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.mask_icon;
      ImageView maskIcon = ViewBindings.findChildViewById(rootView, id);
      if (maskIcon == null) {
        break missingId;
      }

      id = R.id.no_report_reminds;
      LinearLayout noReportReminds = ViewBindings.findChildViewById(rootView, id);
      if (noReportReminds == null) {
        break missingId;
      }

      // report_layout is a nested ConstraintLayout found by id, unlike the root, which is a
      // RelativeLayout.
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

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and the arguments follow the constructor's parameter
      // order one for one.
      return new FragmentBreathBannerBinding((RelativeLayout) rootView, ahi, ahiIcon,
          airLeakageIcon, averageLeak, averagePressure, date, durationIcon, grade, maskIcon,
          noReportReminds, reportLayout, reportProgress, score, useTime);
    }
    // Reports the resource name of the single id that failed; later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
