/*
 * Holds the views of the item_mode_param card: a CardView root with an inner ConstraintLayout, the
 * name, value and unit texts, and two plain views, select and topBar. inflate builds the tree and
 * bind resolves the six children in order. The holder is constructed only when every child exists;
 * otherwise bind throws with the first missing ID.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ItemModeParamBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView name;

  @NonNull
  public final View select;

  @NonNull
  public final View topBar;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  private ItemModeParamBinding(@NonNull CardView rootView, @NonNull ConstraintLayout card,
      @NonNull TextView name, @NonNull View select, @NonNull View topBar, @NonNull TextView unit,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.card = card;
    this.name = name;
    this.select = select;
    this.topBar = topBar;
    this.unit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModeParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModeParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CardView root itself, which bind casts. parent
    // only contributes layout params until addView.
    View root = inflater.inflate(R.layout.item_mode_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModeParamBinding bind(@NonNull View rootView) {
    int id;
    // The block exits on the first null, and id then holds that view's ID. With card, name and
    // select found but top_bar missing, the error names top_bar, and unit and value are not looked
    // up.
    missingId: {
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      View select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemModeParamBinding((CardView) rootView, card, name, select, topBar, unit, value);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
