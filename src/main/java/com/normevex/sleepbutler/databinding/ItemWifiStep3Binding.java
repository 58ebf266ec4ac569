/*
 * Binds the item_wifi_step_3 layout, exposing its error block, error reason and result texts,
 * result icon, solution list and success tip as final fields. inflate builds the tree from the
 * layout and passes it to bind, which finds each required child by id and fails on the first one
 * that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ItemWifiStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorReason;

  @NonNull
  public final TextView result;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final RecyclerView solutionList;

  @NonNull
  public final TextView successTip;

  private ItemWifiStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorReason, @NonNull TextView result,
      @NonNull ImageView resultIcon, @NonNull RecyclerView solutionList,
      @NonNull TextView successTip) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorReason = errorReason;
    this.result = result;
    this.resultIcon = resultIcon;
    this.solutionList = solutionList;
    this.successTip = successTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with false for attaching even when attachToParent is true, and added by
   * hand afterwards; this keeps inflate's return value the new root rather than the parent, so
   * bind receives the right view.
   */
  @NonNull
  public static ItemWifiStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wifi_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiStep3Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it carries the id that came back null.
    int id;
    // Six lookups run in the order listed; if error_layout and result are both absent, only
    // error_layout is reported, since the first failure ends the block.
    missingId: {
      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_reason;
      TextView errorReason = ViewBindings.findChildViewById(rootView, id);
      if (errorReason == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.result_icon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.solution_list;
      RecyclerView solutionList = ViewBindings.findChildViewById(rootView, id);
      if (solutionList == null) {
        break missingId;
      }

      id = R.id.success_tip;
      TextView successTip = ViewBindings.findChildViewById(rootView, id);
      if (successTip == null) {
        break missingId;
      }

      // Only reached when every lookup found a view; the root is cast to ConstraintLayout, and a
      // different root type throws ClassCastException.
      return new ItemWifiStep3Binding((ConstraintLayout) rootView, errorLayout, errorReason, result,
          resultIcon, solutionList, successTip);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing success tip gives "Missing required view with ID:
    // com.normevex.sleepbutler:id/success_tip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
