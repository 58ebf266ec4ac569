/*
 * Gives typed access to the seven views with IDs in the activity_guide layout: a ViewPager2, an
 * AdvNavigationView, three numbered ImageViews and two LinearLayouts. inflate builds the layout
 * and passes its root to bind. bind looks up each child in order and either returns the binding or
 * throws naming the first ID it could not find.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.AdvNavigationView;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout experienceNow;

  /**
   * AdvNavigationView is a project widget. The binding only stores the reference.
   */
  @NonNull
  public final AdvNavigationView navigation;

  /**
   * navigation1 to navigation3 are separate fields, not an array, so code that handles all of them
   * must name each one. Adding a fourth needs a field, a constructor parameter and a lookup in
   * bind.
   */
  @NonNull
  public final ImageView navigation1;

  @NonNull
  public final ImageView navigation2;

  @NonNull
  public final ImageView navigation3;

  @NonNull
  public final LinearLayout navigationLayout;

  @NonNull
  public final ViewPager2 pager;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout experienceNow, @NonNull AdvNavigationView navigation,
      @NonNull ImageView navigation1, @NonNull ImageView navigation2, @NonNull ImageView navigation3,
      @NonNull LinearLayout navigationLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.experienceNow = experienceNow;
    this.navigation = navigation;
    this.navigation1 = navigation1;
    this.navigation2 = navigation2;
    this.navigation3 = navigation3;
    this.navigationLayout = navigationLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, reaches bind. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If navigation is missing, id equals R.id.navigation at the break, and the message ends in
    // id/navigation even when later IDs such as pager are also absent.
    missingId: {
      id = R.id.experience_now;
      LinearLayout experienceNow = ViewBindings.findChildViewById(rootView, id);
      if (experienceNow == null) {
        break missingId;
      }

      id = R.id.navigation;
      AdvNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.navigation1;
      ImageView navigation1 = ViewBindings.findChildViewById(rootView, id);
      if (navigation1 == null) {
        break missingId;
      }

      id = R.id.navigation2;
      ImageView navigation2 = ViewBindings.findChildViewById(rootView, id);
      if (navigation2 == null) {
        break missingId;
      }

      id = R.id.navigation3;
      ImageView navigation3 = ViewBindings.findChildViewById(rootView, id);
      if (navigation3 == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. The argument order must
      // match the constructor, because navigation1 to navigation3 share a type and a swap would
      // still compile.
      return new ActivityGuideBinding((ConstraintLayout) rootView, experienceNow, navigation,
          navigation1, navigation2, navigation3, navigationLayout, pager);
    }
    // getResourceName turns the failing numeric ID into a readable package:type/name string for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
