/*
 * Gives typed access to the root and ten child views of item_address: eight TextViews, one
 * LinearLayout and one ImageView. inflate turns the item_address layout into views and passes the
 * root to bind. bind resolves the ten ids in alphabetical order and returns a binding only when
 * all ten are present. The first absent id stops the search and is named in a
 * NullPointerException, so a layout that drops even one of these views cannot be bound.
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

/**
 * Views of item_address: one address row with its labels, the selection mark and the edit-mode
 * buttons.
 */
public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView def;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  /**
   * The one child typed as LinearLayout; its id in the layout is edit_model, written in camel case
   * here.
   */
  @NonNull
  public final LinearLayout editModel;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * The only ImageView child. bind casts its lookup to ImageView on assignment, so a TextView
   * under the select id would fail with a ClassCastException.
   */
  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView setDef;

  /**
   * Takes the ten child views in the same order bind finds them. Because eight slots share the
   * TextView type, passing them in another order would still compile and would swap fields without
   * any error.
   */
  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView def, @NonNull TextView delete, @NonNull TextView edit,
      @NonNull LinearLayout editModel, @NonNull TextView label, @NonNull TextView name,
      @NonNull TextView phone, @NonNull ImageView select, @NonNull TextView setDef) {
    this.rootView = rootView;
    this.address = address;
    this.def = def;
    this.delete = delete;
    this.edit = edit;
    this.editModel = editModel;
    this.label = label;
    this.name = name;
    this.phone = phone;
    this.select = select;
    this.setDef = setDef;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the root's layout parameters even when attachToParent is false.
   */
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.def;
      TextView def = ViewBindings.findChildViewById(rootView, id);
      if (def == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_model;
      LinearLayout editModel = ViewBindings.findChildViewById(rootView, id);
      if (editModel == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // Last of the ten lookups; reaching the return below means every id from address through
      // set_def resolved.
      id = R.id.set_def;
      TextView setDef = ViewBindings.findChildViewById(rootView, id);
      if (setDef == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemAddressBinding((LinearLayout) rootView, address, def, delete, edit, editModel,
          label, name, phone, select, setDef);
    }
    // If, say, address through phone resolve but select does not, id is R.id.select and the
    // message ends in id/select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
