/*
 * Gives typed access to the activity_clock layout, whose only bound child is the required sleep
 * TextView: inflate builds the tree, and bind finds sleep by id, throwing a NullPointerException
 * with its resource name if it is absent.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivityClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sleep;

  private ActivityClockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sleep) {
    this.rootView = rootView;
    this.sleep = sleep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root; attaching by hand afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, id can only hold R.id.sleep when the block is left through
      // the break.
      id = R.id.sleep;
      TextView sleep = ViewBindings.findChildViewById(rootView, id);
      if (sleep == null) {
        break missingId;
      }

      // The cast requires the root of activity_clock to be a ConstraintLayout.
      return new ActivityClockBinding((ConstraintLayout) rootView, sleep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
