/*
 * Binds the fragment_sports_card layout. It exposes chart1 through chart7 and two further fields
 * typed only as View, along with text views for date, number, sports, steps and coming_soon and a
 * printing image. The ConstraintLayout root appears twice, through getRoot and as frame. Both
 * inflate overloads feed bind, which checks each ID in field order and throws a
 * NullPointerException naming the first absent one. The constructor runs only when all fifteen
 * looked-up children exist.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class FragmentSportsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget class under this ID and callers must cast for
   * anything beyond View methods.
   */
  @NonNull
  public final View chart1;

  @NonNull
  public final View chart2;

  @NonNull
  public final View chart3;

  @NonNull
  public final View chart4;

  @NonNull
  public final View chart5;

  @NonNull
  public final View chart6;

  @NonNull
  public final View chart7;

  @NonNull
  public final TextView comingSoon;

  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final View gg1;

  @NonNull
  public final View gg2;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView printing;

  @NonNull
  public final TextView sports;

  @NonNull
  public final TextView steps;

  /**
   * Seventeen positional parameters must match the call in bind exactly. The View and TextView
   * slots would accept a swap without a compile error.
   */
  private FragmentSportsCardBinding(@NonNull ConstraintLayout rootView, @NonNull View chart1,
      @NonNull View chart2, @NonNull View chart3, @NonNull View chart4, @NonNull View chart5,
      @NonNull View chart6, @NonNull View chart7, @NonNull TextView comingSoon,
      @NonNull TextView date, @NonNull ConstraintLayout frame, @NonNull View gg1, @NonNull View gg2,
      @NonNull TextView number, @NonNull ImageView printing, @NonNull TextView sports,
      @NonNull TextView steps) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.chart2 = chart2;
    this.chart3 = chart3;
    this.chart4 = chart4;
    this.chart5 = chart5;
    this.chart6 = chart6;
    this.chart7 = chart7;
    this.comingSoon = comingSoon;
    this.date = date;
    this.frame = frame;
    this.gg1 = gg1;
    this.gg2 = gg2;
    this.number = number;
    this.printing = printing;
    this.sports = sports;
    this.steps = steps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached instance; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching is handled below, so the value bound is the
    // inflated ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_sports_card, parent, false);
    // A true flag requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsCardBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still set to that view's ID, skipping the constructor.
    missingId: {
      id = R.id.chart1;
      // Because the target type is View, no ClassCastException can arise at this lookup; only a
      // missing ID stops binding.
      View chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.chart2;
      View chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }

      id = R.id.chart3;
      View chart3 = ViewBindings.findChildViewById(rootView, id);
      if (chart3 == null) {
        break missingId;
      }

      id = R.id.chart4;
      View chart4 = ViewBindings.findChildViewById(rootView, id);
      if (chart4 == null) {
        break missingId;
      }

      id = R.id.chart5;
      View chart5 = ViewBindings.findChildViewById(rootView, id);
      if (chart5 == null) {
        break missingId;
      }

      id = R.id.chart6;
      View chart6 = ViewBindings.findChildViewById(rootView, id);
      if (chart6 == null) {
        break missingId;
      }

      id = R.id.chart7;
      View chart7 = ViewBindings.findChildViewById(rootView, id);
      if (chart7 == null) {
        break missingId;
      }

      id = R.id.coming_soon;
      TextView comingSoon = ViewBindings.findChildViewById(rootView, id);
      if (comingSoon == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root is never matched by findChildViewById, so frame is obtained by casting rootView.
      // A non-ConstraintLayout root throws ClassCastException here, after chart1 through date were
      // found.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      id = R.id.gg1;
      View gg1 = ViewBindings.findChildViewById(rootView, id);
      if (gg1 == null) {
        break missingId;
      }

      id = R.id.gg2;
      View gg2 = ViewBindings.findChildViewById(rootView, id);
      if (gg2 == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.printing;
      // Unlike the View-typed lookups above, this assignment casts to ImageView, so another class
      // under this ID throws ClassCastException.
      ImageView printing = ViewBindings.findChildViewById(rootView, id);
      if (printing == null) {
        break missingId;
      }

      id = R.id.sports;
      TextView sports = ViewBindings.findChildViewById(rootView, id);
      if (sports == null) {
        break missingId;
      }

      id = R.id.steps;
      TextView steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      return new FragmentSportsCardBinding((ConstraintLayout) rootView, chart1, chart2, chart3,
          chart4, chart5, chart6, chart7, comingSoon, date, frame, gg1, gg2, number, printing,
          sports, steps);
    }
    // Only reached by a break; a layout lacking steps yields a message ending in id/steps after
    // all fourteen earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
