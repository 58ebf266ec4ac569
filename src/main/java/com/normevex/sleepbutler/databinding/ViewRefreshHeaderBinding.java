/*
 * Gives typed access to the view_refresh_header layout: a LinearLayout root, also exposed as
 * refreshLayout, holding a RefreshProgressView, an inner headerLayout, the pullDown image and the
 * refresh text. Both inflate methods lead to bind, which looks up the four children in a fixed
 * order, stops at the first absent one and reports its resource name in a NullPointerException.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.RefreshProgressView;

public final class ViewRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshProgressView headProgress;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView pullDown;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final LinearLayout refreshLayout;

  private ViewRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshProgressView headProgress, @NonNull LinearLayout headerLayout,
      @NonNull ImageView pullDown, @NonNull TextView refresh,
      @NonNull LinearLayout refreshLayout) {
    this.rootView = rootView;
    this.headProgress = headProgress;
    this.headerLayout = headerLayout;
    this.pullDown = pullDown;
    this.refresh = refresh;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the explicit addView decides; with attachToParent true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup store its id and jump to the shared error code
    // below; the label and the String declared after it live in separate namespaces, so they do
    // not clash.
    missingId: {
      RefreshProgressView headProgress = ViewBindings.findChildViewById(rootView, R.id.head_progress);
      if (headProgress == null) {
        id = R.id.head_progress;
        break missingId;
      }

      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.header_layout);
      if (headerLayout == null) {
        id = R.id.header_layout;
        break missingId;
      }

      ImageView pullDown = ViewBindings.findChildViewById(rootView, R.id.pull_down);
      if (pullDown == null) {
        id = R.id.pull_down;
        break missingId;
      }

      TextView refresh = ViewBindings.findChildViewById(rootView, R.id.refresh);
      if (refresh == null) {
        id = R.id.refresh;
        break missingId;
      }

      // The root carries this id, so it is cast rather than searched; the cast comes after the
      // four lookups, so a missing child is reported before a wrong root type shows up.
      LinearLayout refreshLayout = (LinearLayout) rootView;

      return new ViewRefreshHeaderBinding((LinearLayout) rootView, headProgress, headerLayout,
          pullDown, refresh, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
