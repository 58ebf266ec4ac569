/*
 * Binds the pager_wifi_step layout, whose root is itself the only exposed view: bind makes no
 * child lookups, so any FrameLayout root binds.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevex.sleepbutler.R;

public final class PagerWifiStepBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private PagerWifiStepBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerWifiStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerWifiStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_wifi_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The explicit null check gives a NullPointerException naming rootView instead of a failure
   * inside the casts.
   */
  @NonNull
  public static PagerWifiStepBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content and the root are the same FrameLayout object, so changes made through either field
    // affect one view; a root of another type throws ClassCastException.
    FrameLayout content = (FrameLayout) rootView;

    return new PagerWifiStepBinding((FrameLayout) rootView, content);
  }
}
