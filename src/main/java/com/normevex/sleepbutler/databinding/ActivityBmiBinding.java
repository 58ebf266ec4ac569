/*
 * Gives typed access to the views of the activity_bmi layout. inflate builds that layout with a
 * LayoutInflater and hands its root to bind, and bind can also wrap a tree that already exists.
 * bind looks up each required child by id in a fixed order, stops at the first missing one and
 * throws with its resource name.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

/**
 * All fields are final and set once in the private constructor, which only bind calls.
 */
public final class ActivityBmiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextView formula;

  @NonNull
  public final TextView formulaExp;

  @NonNull
  public final TextView limitation;

  @NonNull
  public final TextView limitationText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView other;

  /**
   * Holds the binding of the included title layout rather than its raw view.
   */
  @NonNull
  public final ViewTitleBinding titleLayout;

  private ActivityBmiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView explanation,
      @NonNull TextView formula, @NonNull TextView formulaExp, @NonNull TextView limitation,
      @NonNull TextView limitationText, @NonNull RecyclerView list, @NonNull TextView other,
      @NonNull ViewTitleBinding titleLayout) {
    this.rootView = rootView;
    this.explanation = explanation;
    this.formula = formula;
    this.formulaExp = formulaExp;
    this.limitation = limitation;
    this.limitationText = limitationText;
    this.list = list;
    this.other = other;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply layout params while the
    // returned view stays the layout's own root, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_bmi, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmiBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it holding the id
    // that was not found.
    missingId: {
      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.formula;
      TextView formula = ViewBindings.findChildViewById(rootView, id);
      if (formula == null) {
        break missingId;
      }

      id = R.id.formula_exp;
      TextView formulaExp = ViewBindings.findChildViewById(rootView, id);
      if (formulaExp == null) {
        break missingId;
      }

      id = R.id.limitation;
      TextView limitation = ViewBindings.findChildViewById(rootView, id);
      if (limitation == null) {
        break missingId;
      }

      id = R.id.limitation_text;
      TextView limitationText = ViewBindings.findChildViewById(rootView, id);
      if (limitationText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any exception from this nested bind ends the method before the constructor runs.
      ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);

      return new ActivityBmiBinding((ConstraintLayout) rootView, explanation, formula, formulaExp,
          limitation, limitationText, list, other, binding_titleLayout);
    }
    // Reached only by a break. If explanation exists but formula does not, the message carries the
    // full resource name of the formula id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
