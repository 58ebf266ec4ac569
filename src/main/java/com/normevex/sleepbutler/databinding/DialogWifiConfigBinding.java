/*
 * Binds the dialog_wifi_config layout, which has a FrameLayout root holding a RecyclerView list, a
 * LinearLayout progress area, and reminds and title text views. inflate inflates the layout and
 * passes the root to bind. bind resolves the ids in the order list, progress_layout, reminds,
 * title and throws a NullPointerException naming the first one that is absent. The fields are
 * final and non-null once the object is built.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class DialogWifiConfigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView reminds;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has found all four child views.
   */
  private DialogWifiConfigBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull LinearLayout progressLayout, @NonNull TextView reminds, @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.progressLayout = progressLayout;
    this.reminds = reminds;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params (attachToRoot false), and the view is added
    // explicitly afterwards. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_wifi_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiConfigBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves id pointing at the missing
    // view. If both list and title are absent, only list is reported because it is checked first.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.reminds;
      TextView reminds = ViewBindings.findChildViewById(rootView, id);
      if (reminds == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogWifiConfigBinding((FrameLayout) rootView, list, progressLayout, reminds,
          title);
    }
    // getResourceName turns the int id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
