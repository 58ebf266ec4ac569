/*
 * Wraps the activity_order_address_edit layout in an object with typed references to its
 * ConstraintLayout root, three EditText, five TextView, one Button and a nested ViewTitleBinding
 * for the title child. inflate builds the tree and defers to bind, which searches the children for
 * each id in declaration order. bind throws on the first id it cannot find, so an instance exists
 * only with all ten references set.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivityOrderAddressEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView areaTitle;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final Button save;

  /**
   * Holds the ViewTitleBinding made from the title_layout view rather than that view itself.
   */
  @NonNull
  public final ViewTitleBinding titleLayout;

  /**
   * Argument order must match the call at the end of bind. Several neighbouring parameters share a
   * type, so swapping two of them would compile and bind the wrong views.
   */
  private ActivityOrderAddressEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText address, @NonNull TextView addressTitle, @NonNull TextView area,
      @NonNull TextView areaTitle, @NonNull EditText name, @NonNull TextView nameTitle,
      @NonNull EditText phone, @NonNull TextView phoneTitle, @NonNull Button save,
      @NonNull ViewTitleBinding titleLayout) {
    this.rootView = rootView;
    this.address = address;
    this.addressTitle = addressTitle;
    this.area = area;
    this.areaTitle = areaTitle;
    this.name = name;
    this.nameTitle = nameTitle;
    this.phone = phone;
    this.phoneTitle = phoneTitle;
    this.save = save;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root instead of
    // parent. addView below attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderAddressEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.address;
      // findChildViewById searches only below rootView, so the root itself is never matched. If
      // the found view is not an EditText, the assignment throws ClassCastException instead of
      // taking the break.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.area_title;
      TextView areaTitle = ViewBindings.findChildViewById(rootView, id);
      if (areaTitle == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);

      // The ConstraintLayout cast is the last check: a root of another class throws
      // ClassCastException here, after every child was found.
      return new ActivityOrderAddressEditBinding((ConstraintLayout) rootView, address, addressTitle,
          area, areaTitle, name, nameTitle, phone, phoneTitle, save, binding_titleLayout);
    }
    // Reached only by a break, with id still holding the failing lookup. For example, if address,
    // address_title and area are found but area_title is not, the message ends in id/area_title
    // even when save is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
