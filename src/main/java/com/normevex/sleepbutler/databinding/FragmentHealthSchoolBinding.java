/*
 * Builds a typed holder for the views of the fragment_health_school layout. The inflate overloads
 * create the view tree and pass its root to bind. bind finds each required child by id and either
 * returns a binding or throws a NullPointerException naming the first id it could not find. The
 * status_bar child is stored as a nested ViewStatusBarBinding instead of a plain View.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class FragmentHealthSchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ViewStatusBarBinding statusBar;

  @NonNull
  public final WebView web;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already found.
   */
  private FragmentHealthSchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull ViewStatusBarBinding statusBar,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.progress = progress;
    this.statusBar = statusBar;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and the inflater
    // returns the layout's own root instead of parent, which is what bind needs. The addView below
    // does the attaching, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_health_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthSchoolBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so a break out of the block leaves it on the missing
    // view for the error message.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }
      ViewStatusBarBinding binding_statusBar = ViewStatusBarBinding.bind(statusBar);

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new FragmentHealthSchoolBinding((ConstraintLayout) rootView, progress,
          binding_statusBar, web);
    }
    // Gives a name such as "com.normevex.sleepbutler:id/web" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
