/*
 * Holds typed references to the welcome layout's ConstraintLayout root, a ScrollLongImageView and
 * four progress and text views. inflate creates the tree and passes it to bind. bind resolves five
 * ids in order and either returns a binding with all of them or throws naming the first id it
 * could not find. The root type is ConstraintLayout here, so getRoot returns that type.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.ScrollLongImageView;

/**
 * Views of activity_welcome: the splash image, the loading bar with its tip and percentage, and
 * the version text.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's ScrollLongImageView; bind throws ClassCastException if bgd is a different
   * view class.
   */
  @NonNull
  public final ScrollLongImageView bgd;

  @NonNull
  public final TextView percent;

  /**
   * A ProgressBar, not text; the percent TextView is a separate view.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView version;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollLongImageView bgd, @NonNull TextView percent, @NonNull ProgressBar progress,
      @NonNull TextView tip, @NonNull TextView version) {
    this.rootView = rootView;
    this.bgd = bgd;
    this.percent = percent;
    this.progress = progress;
    this.tip = tip;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the returned root is unattached and has no LayoutParams from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.bgd;
      // findChildViewById searches the descendants of rootView's children and returns the first
      // match, so a duplicated bgd id binds whichever comes first in child order.
      ScrollLongImageView bgd = ViewBindings.findChildViewById(rootView, id);
      if (bgd == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        // Getting past this check means all five lookups returned views.
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, bgd, percent, progress, tip,
          version);
    }
    // Only reached through a break; the message uses getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
