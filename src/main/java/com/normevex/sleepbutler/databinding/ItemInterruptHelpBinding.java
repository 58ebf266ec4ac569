/*
 * Exposes the single name TextView of the item_interrupt_help layout, whose root is a
 * LinearLayout. inflate creates the views, and bind finds name and wraps it together with the
 * root.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ItemInterruptHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  private ItemInterruptHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterruptHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterruptHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of parent. The optional
    // addView below then does the attaching.
    View root = inflater.inflate(R.layout.item_interrupt_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterruptHelpBinding bind(@NonNull View rootView) {
    // If name is absent under the root, the resource name is looked up only to build the exception
    // message, and no binding is returned.
    TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
    if (name == null) {
      String missingId = rootView.getResources().getResourceName(R.id.name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout root must be a LinearLayout for this cast to succeed.
    return new ItemInterruptHelpBinding((LinearLayout) rootView, name);
  }
}
