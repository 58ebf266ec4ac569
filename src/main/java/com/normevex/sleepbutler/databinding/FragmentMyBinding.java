/*
 * Holds typed references to the views of the fragment_my layout, so callers reach them as fields
 * instead of repeated id lookups. Every instance comes from bind, and both inflate overloads end
 * in bind. bind looks up each required child by id in a fixed order. It wraps the seven included
 * sub-layouts as nested bindings (six ViewMyFunctionBinding, one ViewStatusBarBinding) and hands
 * everything to the private constructor. If any view is absent, bind throws instead of returning a
 * partial object, so every field of a returned instance is set.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.normevex.sleepbutler.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built by ViewMyFunctionBinding.bind from the view found under R.id.about;
   * address, bench, optimizedUse, order and suggestion are built the same way from their own ids.
   */
  @NonNull
  public final ViewMyFunctionBinding about;

  @NonNull
  public final ViewMyFunctionBinding address;

  @NonNull
  public final ViewMyFunctionBinding bench;

  /**
   * Typed as a plain View, so any view class under R.id.center_bar satisfies bind.
   */
  @NonNull
  public final View centerBar;

  @NonNull
  public final TextView commonlyUsed;

  @NonNull
  public final LinearLayout devices;

  @NonNull
  public final ImageView devicesIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final LinearLayout family;

  @NonNull
  public final ImageView familyIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ViewMyFunctionBinding optimizedUse;

  @NonNull
  public final ViewMyFunctionBinding order;

  @NonNull
  public final TextView points;

  @NonNull
  public final ImageView pointsSignIn;

  @NonNull
  public final TextView pointsTitle;

  /**
   * Typed as the library's RoundedImageView, so the view under R.id.profile must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final RoundedImageView profile;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final LinearLayout report;

  /**
   * The only nested binding of type ViewStatusBarBinding; it is built from the view under
   * R.id.status_bar.
   */
  @NonNull
  public final ViewStatusBarBinding statusBar;

  @NonNull
  public final ViewMyFunctionBinding suggestion;

  @NonNull
  public final ImageView topBar;

  /**
   * Private, so bind is its only caller and has already checked every argument for null. A new
   * view must be added to this parameter list, to these assignments and to the call in bind
   * together.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull ViewMyFunctionBinding about,
      @NonNull ViewMyFunctionBinding address, @NonNull ViewMyFunctionBinding bench,
      @NonNull View centerBar, @NonNull TextView commonlyUsed, @NonNull LinearLayout devices,
      @NonNull ImageView devicesIcon, @NonNull ImageView editIcon, @NonNull LinearLayout family,
      @NonNull ImageView familyIcon, @NonNull TextView name, @NonNull LinearLayout nameLayout,
      @NonNull ViewMyFunctionBinding optimizedUse, @NonNull ViewMyFunctionBinding order,
      @NonNull TextView points, @NonNull ImageView pointsSignIn, @NonNull TextView pointsTitle,
      @NonNull RoundedImageView profile, @NonNull RelativeLayout profileLayout,
      @NonNull LinearLayout report, @NonNull ViewStatusBarBinding statusBar,
      @NonNull ViewMyFunctionBinding suggestion, @NonNull ImageView topBar) {
    this.rootView = rootView;
    this.about = about;
    this.address = address;
    this.bench = bench;
    this.centerBar = centerBar;
    this.commonlyUsed = commonlyUsed;
    this.devices = devices;
    this.devicesIcon = devicesIcon;
    this.editIcon = editIcon;
    this.family = family;
    this.familyIcon = familyIcon;
    this.name = name;
    this.nameLayout = nameLayout;
    this.optimizedUse = optimizedUse;
    this.order = order;
    this.points = points;
    this.pointsSignIn = pointsSignIn;
    this.pointsTitle = pointsTitle;
    this.profile = profile;
    this.profileLayout = profileLayout;
    this.report = report;
    this.statusBar = statusBar;
    this.suggestion = suggestion;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind; after inflate it is the inflated layout itself, not the
    // parent, even when attachToParent was true.
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the layout. parent is still passed so the inflater can build fitting layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block is left early, it still holds the id of the
    // view that was not found.
    int id;
    // Leaving this block by break, or by falling past a failed nested if for an included layout,
    // both lead to the throw below; only full success returns from inside.
    missingId: {
      id = R.id.about;
      View about = ViewBindings.findChildViewById(rootView, id);
      if (about != null) {
        // Each nested binding is built as soon as its view is found, so an exception from
        // ViewMyFunctionBinding.bind surfaces before the later ids here are checked.
        ViewMyFunctionBinding binding_about = ViewMyFunctionBinding.bind(about);
        id = R.id.address;
        View address = ViewBindings.findChildViewById(rootView, id);
        if (address != null) {
          ViewMyFunctionBinding binding_address = ViewMyFunctionBinding.bind(address);
          id = R.id.bench;
          View bench = ViewBindings.findChildViewById(rootView, id);
          if (bench != null) {
            ViewMyFunctionBinding binding_bench = ViewMyFunctionBinding.bind(bench);
            id = R.id.center_bar;
            View centerBar = ViewBindings.findChildViewById(rootView, id);
            if (centerBar == null) {
              break missingId;
            }

            id = R.id.commonly_used;
            // findChildViewById returns whatever type the variable asks for, so a view of another
            // class under this id throws ClassCastException here rather than taking the missing-id
            // path.
            TextView commonlyUsed = ViewBindings.findChildViewById(rootView, id);
            if (commonlyUsed == null) {
              break missingId;
            }

            id = R.id.devices;
            LinearLayout devices = ViewBindings.findChildViewById(rootView, id);
            if (devices == null) {
              break missingId;
            }

            id = R.id.devices_icon;
            ImageView devicesIcon = ViewBindings.findChildViewById(rootView, id);
            if (devicesIcon == null) {
              break missingId;
            }

            id = R.id.edit_icon;
            ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
            if (editIcon == null) {
              break missingId;
            }

            id = R.id.family;
            LinearLayout family = ViewBindings.findChildViewById(rootView, id);
            if (family == null) {
              break missingId;
            }

            id = R.id.family_icon;
            ImageView familyIcon = ViewBindings.findChildViewById(rootView, id);
            if (familyIcon == null) {
              break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
              break missingId;
            }

            id = R.id.name_layout;
            LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
              break missingId;
            }

            id = R.id.optimized_use;
            View optimizedUse = ViewBindings.findChildViewById(rootView, id);
            // A null included view skips the rest of the nested block instead of breaking, which
            // ends at the same throw with id set to R.id.optimized_use.
            if (optimizedUse != null) {
              ViewMyFunctionBinding binding_optimizedUse = ViewMyFunctionBinding.bind(optimizedUse);
              id = R.id.order;
              View order = ViewBindings.findChildViewById(rootView, id);
              if (order != null) {
                ViewMyFunctionBinding binding_order = ViewMyFunctionBinding.bind(order);
                id = R.id.points;
                TextView points = ViewBindings.findChildViewById(rootView, id);
                if (points == null) {
                  break missingId;
                }

                id = R.id.points_sign_in;
                ImageView pointsSignIn = ViewBindings.findChildViewById(rootView, id);
                if (pointsSignIn == null) {
                  break missingId;
                }

                id = R.id.points_title;
                TextView pointsTitle = ViewBindings.findChildViewById(rootView, id);
                if (pointsTitle == null) {
                  break missingId;
                }

                id = R.id.profile;
                RoundedImageView profile = ViewBindings.findChildViewById(rootView, id);
                if (profile == null) {
                  break missingId;
                }

                id = R.id.profile_layout;
                RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
                if (profileLayout == null) {
                  break missingId;
                }

                id = R.id.report;
                LinearLayout report = ViewBindings.findChildViewById(rootView, id);
                if (report == null) {
                  break missingId;
                }

                id = R.id.status_bar;
                View statusBar = ViewBindings.findChildViewById(rootView, id);
                if (statusBar != null) {
                  ViewStatusBarBinding binding_statusBar = ViewStatusBarBinding.bind(statusBar);
                  id = R.id.suggestion;
                  View suggestion = ViewBindings.findChildViewById(rootView, id);
                  if (suggestion != null) {
                    ViewMyFunctionBinding binding_suggestion = ViewMyFunctionBinding.bind(suggestion);
                    id = R.id.top_bar;
                    ImageView topBar = ViewBindings.findChildViewById(rootView, id);
                    if (topBar != null) {
                      // Reached only when all 23 lookups succeeded; the cast means a layout whose
                      // root is not a ConstraintLayout fails here with ClassCastException.
                      return new FragmentMyBinding((ConstraintLayout) rootView, binding_about,
                          binding_address, binding_bench, centerBar, commonlyUsed, devices,
                          devicesIcon, editIcon, family, familyIcon, name, nameLayout,
                          binding_optimizedUse, binding_order, points, pointsSignIn, pointsTitle,
                          profile, profileLayout, report, binding_statusBar, binding_suggestion,
                          topBar);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if both points and report are absent, id still holds R.id.points because points is
    // checked first, so only that entry's full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never hold a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
