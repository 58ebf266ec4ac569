/*
 * Binds the fragment_voice layout: an average text with its unit text, a LineChart, a
 * RelativeLayout, six numbered label TextViews and a ProgressBar, under a ConstraintLayout root.
 * Both inflate overloads end in bind, which resolves the eleven children by ID in field order.
 * bind throws a NullPointerException naming the first missing child, and otherwise constructs the
 * object with every field non-null. The root has no second field and is reached only through
 * getRoot.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.normevex.sleepbutler.R;

public final class FragmentVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView voiceAverage;

  @NonNull
  public final LineChart voiceChart;

  @NonNull
  public final RelativeLayout voiceChartLayout;

  /**
   * voiceLabel0 to voiceLabel5 are separate fields rather than an array, so code updating all six
   * must name each one.
   */
  @NonNull
  public final TextView voiceLabel0;

  @NonNull
  public final TextView voiceLabel1;

  @NonNull
  public final TextView voiceLabel2;

  @NonNull
  public final TextView voiceLabel3;

  @NonNull
  public final TextView voiceLabel4;

  @NonNull
  public final TextView voiceLabel5;

  @NonNull
  public final ProgressBar voiceProgress;

  @NonNull
  public final TextView voiceUnit;

  /**
   * Private, so instances exist only after bind has resolved every argument. The six label
   * parameters share a type, so only the call in bind keeps their order correct.
   */
  private FragmentVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView voiceAverage, @NonNull LineChart voiceChart,
      @NonNull RelativeLayout voiceChartLayout, @NonNull TextView voiceLabel0,
      @NonNull TextView voiceLabel1, @NonNull TextView voiceLabel2, @NonNull TextView voiceLabel3,
      @NonNull TextView voiceLabel4, @NonNull TextView voiceLabel5,
      @NonNull ProgressBar voiceProgress, @NonNull TextView voiceUnit) {
    this.rootView = rootView;
    this.voiceAverage = voiceAverage;
    this.voiceChart = voiceChart;
    this.voiceChartLayout = voiceChartLayout;
    this.voiceLabel0 = voiceLabel0;
    this.voiceLabel1 = voiceLabel1;
    this.voiceLabel2 = voiceLabel2;
    this.voiceLabel3 = voiceLabel3;
    this.voiceLabel4 = voiceLabel4;
    this.voiceLabel5 = voiceLabel5;
    this.voiceProgress = voiceProgress;
    this.voiceUnit = voiceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the root's layout_ attributes are not applied until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded because inflate would then return the parent, which bind
    // would search and cast instead of the inflated root.
    View root = inflater.inflate(R.layout.fragment_voice, parent, false);
    // The parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so that after a break it still holds the ID of the absent
    // view.
    missingId: {
      id = R.id.voice_average;
      TextView voiceAverage = ViewBindings.findChildViewById(rootView, id);
      if (voiceAverage == null) {
        break missingId;
      }

      id = R.id.voice_chart;
      LineChart voiceChart = ViewBindings.findChildViewById(rootView, id);
      if (voiceChart == null) {
        break missingId;
      }

      id = R.id.voice_chart_layout;
      // Cast to RelativeLayout here; a view of any other class under this ID throws
      // ClassCastException instead of being reported as missing.
      RelativeLayout voiceChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceChartLayout == null) {
        break missingId;
      }

      id = R.id.voice_label_0;
      TextView voiceLabel0 = ViewBindings.findChildViewById(rootView, id);
      if (voiceLabel0 == null) {
        break missingId;
      }

      id = R.id.voice_label_1;
      TextView voiceLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (voiceLabel1 == null) {
        break missingId;
      }

      id = R.id.voice_label_2;
      TextView voiceLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (voiceLabel2 == null) {
        break missingId;
      }

      id = R.id.voice_label_3;
      TextView voiceLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (voiceLabel3 == null) {
        break missingId;
      }

      id = R.id.voice_label_4;
      TextView voiceLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (voiceLabel4 == null) {
        break missingId;
      }

      id = R.id.voice_label_5;
      TextView voiceLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (voiceLabel5 == null) {
        break missingId;
      }

      id = R.id.voice_progress;
      ProgressBar voiceProgress = ViewBindings.findChildViewById(rootView, id);
      if (voiceProgress == null) {
        break missingId;
      }

      id = R.id.voice_unit;
      TextView voiceUnit = ViewBindings.findChildViewById(rootView, id);
      if (voiceUnit == null) {
        break missingId;
      }

      // rootView is cast only here, after all eleven lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentVoiceBinding((ConstraintLayout) rootView, voiceAverage, voiceChart,
          voiceChartLayout, voiceLabel0, voiceLabel1, voiceLabel2, voiceLabel3, voiceLabel4,
          voiceLabel5, voiceProgress, voiceUnit);
    }
    // For example, if voice_label_0 to voice_label_2 exist but voice_label_3 does not, the message
    // ends in id/voice_label_3 and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
