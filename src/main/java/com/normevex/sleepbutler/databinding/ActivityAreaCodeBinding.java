/*
 * Binds the activity_area_code layout to typed fields: a text view, two RecyclerViews and a nested
 * title binding. Both inflate methods end in bind, which looks the four views up in a fixed order
 * and either builds the binding or throws with the first missing id.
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

public final class ActivityAreaCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView character;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView navigation;

  /**
   * A ViewTitleBinding, built from the view found under R.id.title_layout, rather than the button
   * variant of the title binding.
   */
  @NonNull
  public final ViewTitleBinding titleLayout;

  private ActivityAreaCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView character,
      @NonNull RecyclerView list, @NonNull RecyclerView navigation,
      @NonNull ViewTitleBinding titleLayout) {
    this.rootView = rootView;
    this.character = character;
    this.list = list;
    this.navigation = navigation;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the new root; when attaching is requested it is
    // done by hand below, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_area_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Lookups run character, list, navigation, title_layout; if both list and navigation are
    // absent, only list is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.character;
      TextView character = ViewBindings.findChildViewById(rootView, id);
      if (character == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.navigation;
      RecyclerView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityAreaCodeBinding((ConstraintLayout) rootView, character, list, navigation,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
