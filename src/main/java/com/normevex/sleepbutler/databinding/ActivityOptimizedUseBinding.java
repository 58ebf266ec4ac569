/*
 * Wraps the activity_optimized_use layout in an object holding typed references to its
 * ConstraintLayout root and four required children, with the title child wrapped in a nested
 * ViewTitleBinding. Both inflate overloads build the view tree and pass it to bind. bind checks
 * each id once, in a fixed order, and either builds the instance or throws naming the first id it
 * could not find.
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

public final class ActivityOptimizedUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ViewTitleBinding titleLayout;

  @NonNull
  public final View topLine;

  /**
   * Private, so each instance comes from bind after every reference has been found.
   */
  private ActivityOptimizedUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView tip, @NonNull ViewTitleBinding titleLayout,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.list = list;
    this.tip = tip;
    this.titleLayout = titleLayout;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptimizedUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach: the root comes back detached and without layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptimizedUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // parent, and parent only supplies layout params. Attaching is done next by hand, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_optimized_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptimizedUseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is built before top_line is checked, so any exception it throws leaves
      // bind ahead of a missing top_line.
      ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and only after
      // all four lookups have passed.
      return new ActivityOptimizedUseBinding((ConstraintLayout) rootView, list, tip,
          binding_titleLayout, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
