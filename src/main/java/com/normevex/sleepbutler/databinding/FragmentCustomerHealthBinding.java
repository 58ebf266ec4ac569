/*
 * Collects the views of the fragment_customer_health layout into final fields: two EditTexts, six
 * answer Buttons, text views, two plain View children and an inner ConstraintLayout. The inflate
 * overloads only create the tree and delegate to bind. bind looks up fourteen ids in order and
 * stops at the first absent one, throwing with its resource name. As a result, a binding that is
 * returned has every field non-null.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class FragmentCustomerHealthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button apnea;

  @NonNull
  public final EditText chronicDisease;

  @NonNull
  public final Button hyperlipidemia;

  @NonNull
  public final Button hypertension;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Typed as plain View, so a view of any class with id line1 in the layout satisfies the lookup;
   * line2 is handled the same way.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final Button noneChronicDisease;

  @NonNull
  public final Button noneSymptom;

  @NonNull
  public final TextView question1;

  @NonNull
  public final TextView question2;

  @NonNull
  public final Button snore;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final EditText symptom;

  /**
   * Filled from the root by a cast, not by a lookup, so it refers to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout topBar;

  private FragmentCustomerHealthBinding(@NonNull ConstraintLayout rootView, @NonNull Button apnea,
      @NonNull EditText chronicDisease, @NonNull Button hyperlipidemia, @NonNull Button hypertension,
      @NonNull ConstraintLayout infoLayout, @NonNull View line1, @NonNull View line2,
      @NonNull Button noneChronicDisease, @NonNull Button noneSymptom, @NonNull TextView question1,
      @NonNull TextView question2, @NonNull Button snore, @NonNull TextView stepTitle,
      @NonNull EditText symptom, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.apnea = apnea;
    this.chronicDisease = chronicDisease;
    this.hyperlipidemia = hyperlipidemia;
    this.hypertension = hypertension;
    this.infoLayout = infoLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.noneChronicDisease = noneChronicDisease;
    this.noneSymptom = noneSymptom;
    this.question1 = question1;
    this.question2 = question2;
    this.snore = snore;
    this.stepTitle = stepTitle;
    this.symptom = symptom;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind receives the layout
    // root; parent is used only for layout params here. When attachToParent is true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_customer_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerHealthBinding bind(@NonNull View rootView) {
    int id;
    // Every null check jumps past this block with id left at the failing lookup. For example, if
    // apnea and chronic_disease are found but hyperlipidemia is not, id equals R.id.hyperlipidemia
    // when control lands after the block.
    missingId: {
      id = R.id.apnea;
      Button apnea = ViewBindings.findChildViewById(rootView, id);
      if (apnea == null) {
        break missingId;
      }

      id = R.id.chronic_disease;
      EditText chronicDisease = ViewBindings.findChildViewById(rootView, id);
      if (chronicDisease == null) {
        break missingId;
      }

      id = R.id.hyperlipidemia;
      Button hyperlipidemia = ViewBindings.findChildViewById(rootView, id);
      if (hyperlipidemia == null) {
        break missingId;
      }

      id = R.id.hypertension;
      Button hypertension = ViewBindings.findChildViewById(rootView, id);
      if (hypertension == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.none_chronic_disease;
      Button noneChronicDisease = ViewBindings.findChildViewById(rootView, id);
      if (noneChronicDisease == null) {
        break missingId;
      }

      id = R.id.none_symptom;
      Button noneSymptom = ViewBindings.findChildViewById(rootView, id);
      if (noneSymptom == null) {
        break missingId;
      }

      id = R.id.question1;
      TextView question1 = ViewBindings.findChildViewById(rootView, id);
      if (question1 == null) {
        break missingId;
      }

      id = R.id.question2;
      TextView question2 = ViewBindings.findChildViewById(rootView, id);
      if (question2 == null) {
        break missingId;
      }

      id = R.id.snore;
      Button snore = ViewBindings.findChildViewById(rootView, id);
      if (snore == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.symptom;
      EditText symptom = ViewBindings.findChildViewById(rootView, id);
      if (symptom == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though all fourteen
      // lookups have already passed.
      ConstraintLayout topBar = (ConstraintLayout) rootView;

      // Arguments must follow the constructor's parameter order. Many share a type (six Buttons,
      // two EditTexts, three TextViews), so swapping two of them would still compile but wire the
      // wrong view to a field.
      return new FragmentCustomerHealthBinding((ConstraintLayout) rootView, apnea, chronicDisease,
          hyperlipidemia, hypertension, infoLayout, line1, line2, noneChronicDisease, noneSymptom,
          question1, question2, snore, stepTitle, symptom, topBar);
    }
    // Only reached by a break: the id becomes its full resource name, so the exception tells which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
