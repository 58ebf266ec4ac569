/*
 * Binds the item_points_task row: a bar view, an icon, an expand_collapse image, and the name,
 * describe, points and go_to_do texts under a ConstraintLayout root. inflate creates the tree and
 * bind resolves all seven children in a fixed order. Only when every child is found does bind
 * build the immutable holder whose public fields callers read directly.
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

public final class ItemPointsTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final TextView describe;

  @NonNull
  public final ImageView expandCollapse;

  @NonNull
  public final TextView goToDo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView points;

  private ItemPointsTaskBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull TextView describe, @NonNull ImageView expandCollapse, @NonNull TextView goToDo,
      @NonNull ImageView icon, @NonNull TextView name, @NonNull TextView points) {
    this.rootView = rootView;
    this.bar = bar;
    this.describe = describe;
    this.expandCollapse = expandCollapse;
    this.goToDo = goToDo;
    this.icon = icon;
    this.name = name;
    this.points = points;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated ConstraintLayout root itself, which bind casts. addView attaches
    // it only when the caller requests it.
    View root = inflater.inflate(R.layout.item_points_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsTaskBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being searched, and a null result breaks out with id still set. The
    // exception therefore names the first absent view in the order bar, describe, expand_collapse,
    // go_to_do, icon, name, points. If go_to_do were missing, icon, name and points would not be
    // searched.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      ImageView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.go_to_do;
      TextView goToDo = ViewBindings.findChildViewById(rootView, id);
      if (goToDo == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The cast needs the layout root to be a
      // ConstraintLayout.
      return new ItemPointsTaskBinding((ConstraintLayout) rootView, bar, describe, expandCollapse,
          goToDo, icon, name, points);
    }
    // getResourceName converts the failing numeric ID into its package:id/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
