/*
 * Binds the views of the activity_breath_event_help layout to typed fields in the same way: each
 * inflate overload inflates the layout and calls bind, which looks up each required id in turn and
 * throws on the first one missing. Its title area is wrapped in a ViewTitleBinding built from the
 * included view, and the root must be a ConstraintLayout for the final cast to succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivityBreathEventHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView improveSuggest;

  @NonNull
  public final ImageView intelligentDiagnosisIcon;

  @NonNull
  public final TextView interpretation;

  /**
   * Only the RecyclerView itself is bound; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView range;

  @NonNull
  public final TextView suggestion;

  /**
   * A nested binding: bind finds the included view by id and passes it to ViewTitleBinding.bind,
   * so the title's children are reached through this object.
   */
  @NonNull
  public final ViewTitleBinding titleLayout;

  @NonNull
  public final TextView value;

  private ActivityBreathEventHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView improveSuggest, @NonNull ImageView intelligentDiagnosisIcon,
      @NonNull TextView interpretation, @NonNull RecyclerView list, @NonNull TextView name,
      @NonNull TextView range, @NonNull TextView suggestion, @NonNull ViewTitleBinding titleLayout,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.improveSuggest = improveSuggest;
    this.intelligentDiagnosisIcon = intelligentDiagnosisIcon;
    this.interpretation = interpretation;
    this.list = list;
    this.name = name;
    this.range = range;
    this.suggestion = suggestion;
    this.titleLayout = titleLayout;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreathEventHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreathEventHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params fit the parent while the
    // returned view stays the layout's root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_breath_event_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreathEventHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id holds the id of the lookup in progress, so after a break it names the view not found;
    // with both name and value missing, the error names name, which is checked first.
    missingId: {
      id = R.id.improve_suggest;
      TextView improveSuggest = ViewBindings.findChildViewById(rootView, id);
      if (improveSuggest == null) {
        break missingId;
      }

      id = R.id.intelligent_diagnosis_icon;
      ImageView intelligentDiagnosisIcon = ViewBindings.findChildViewById(rootView, id);
      if (intelligentDiagnosisIcon == null) {
        break missingId;
      }

      id = R.id.interpretation;
      TextView interpretation = ViewBindings.findChildViewById(rootView, id);
      if (interpretation == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.range;
      TextView range = ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      id = R.id.suggestion;
      TextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View so a missing include is reported under this id, then wrapped by
      // ViewTitleBinding.bind before value is looked up.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the arguments follow the constructor's
      // parameter order.
      return new ActivityBreathEventHelpBinding((ConstraintLayout) rootView, improveSuggest,
          intelligentDiagnosisIcon, interpretation, list, name, range, suggestion,
          binding_titleLayout, value);
    }
    // Reached only through a break; getResourceName gives a name such as
    // com.normevex.sleepbutler:id/range, and the exception stops binding at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
