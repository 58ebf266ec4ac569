/*
 * Binds the dialog_order layout to ten typed child views under a LinearLayout root. They are text
 * views for the add and reduce controls, counts and prices, an EditText for quantity, two
 * RecyclerViews for colours and models, an ImageView and the pay button. inflate builds the tree
 * and defers to bind, which resolves each id once and either returns a fully populated holder or
 * throws for the first absent view.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

/**
 * Views of dialog_order: commodity image and prices, colour and model lists, quantity controls
 * and the pay button.
 */
public final class DialogOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView colorCount;

  /**
   * colorList and modelList are both RecyclerView. bind only finds them and sets no adapter or
   * layout manager on either.
   */
  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final ImageView commodityIcon;

  @NonNull
  public final RecyclerView modelList;

  @NonNull
  public final TextView originalPriceValue;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView price;

  @NonNull
  public final EditText quantity;

  @NonNull
  public final TextView reduce;

  /**
   * Eleven parameters in bind's alphabetical order; six are TextView, so an argument swap here
   * would still compile.
   */
  private DialogOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView colorCount, @NonNull RecyclerView colorList,
      @NonNull ImageView commodityIcon, @NonNull RecyclerView modelList,
      @NonNull TextView originalPriceValue, @NonNull TextView pay, @NonNull TextView price,
      @NonNull EditText quantity, @NonNull TextView reduce) {
    this.rootView = rootView;
    this.add = add;
    this.colorCount = colorCount;
    this.colorList = colorList;
    this.commodityIcon = commodityIcon;
    this.modelList = modelList;
    this.originalPriceValue = originalPriceValue;
    this.pay = pay;
    this.price = price;
    this.quantity = quantity;
    this.reduce = reduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives the LinearLayout root whose descendants hold all ten views.
    return rootView;
  }

  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.dialog_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.add;
      // Ten lookups follow, each able to end the block early; none touch the views beyond finding
      // them.
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.color_count;
      TextView colorCount = ViewBindings.findChildViewById(rootView, id);
      if (colorCount == null) {
        break missingId;
      }

      id = R.id.color_list;
      RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.commodity_icon;
      ImageView commodityIcon = ViewBindings.findChildViewById(rootView, id);
      if (commodityIcon == null) {
        break missingId;
      }

      id = R.id.model_list;
      RecyclerView modelList = ViewBindings.findChildViewById(rootView, id);
      if (modelList == null) {
        break missingId;
      }

      id = R.id.original_price_value;
      TextView originalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceValue == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.quantity;
      // A view with this id that is not an EditText throws ClassCastException at this assignment,
      // before the null check.
      EditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.reduce;
      TextView reduce = ViewBindings.findChildViewById(rootView, id);
      if (reduce == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogOrderBinding((LinearLayout) rootView, add, colorCount, colorList,
          commodityIcon, modelList, originalPriceValue, pay, price, quantity, reduce);
    }
    // Ids are checked alphabetically, so a layout lacking both color_list and reduce reports
    // color_list, the third lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, for example one ending in id/pay
    // when only pay is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
