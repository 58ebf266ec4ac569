/*
 * Wraps the activity_order layout in an object with typed references to its ConstraintLayout root
 * and 49 required children. These include image, text, edit, checkbox, button and switch views,
 * several layout containers, a RoundedImageView and a nested ViewTitleWhiteBinding for the title
 * child. Both inflate overloads build the tree and pass it to bind, the only caller of the private
 * constructor. bind looks up each id once in alphabetical id order, stops at the first one it
 * cannot find and throws naming it, so a returned instance has every field set.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.normevex.sleepbutler.R;

public final class ActivityOrderBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object bind received, cast, and it is
   * a different ConstraintLayout from commodityLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final ImageView changeAddress;

  @NonNull
  public final ImageView changeDate;

  @NonNull
  public final ImageView changePhone;

  @NonNull
  public final ImageView changeTime;

  @NonNull
  public final ImageView changeType;

  @NonNull
  public final ConstraintLayout commodityLayout;

  @NonNull
  public final TextView commodityName;

  @NonNull
  public final TextView commodityPrice;

  @NonNull
  public final TextView company;

  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final TextView deductionPrice;

  @NonNull
  public final CheckBox deductionSelection;

  @NonNull
  public final Button exchange;

  @NonNull
  public final ImageView funChangeAddress;

  /**
   * Its class comes from the makeramen roundedimageview library. The view with id icon must be a
   * RoundedImageView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noAddress;

  @NonNull
  public final TextView offset;

  @NonNull
  public final TextView params;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView pointsDeduction;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceBar;

  @NonNull
  public final EditText quantity;

  @NonNull
  public final ImageView quantityBgd;

  @NonNull
  public final ImageView reduce;

  @NonNull
  public final EditText reservationAddress;

  @NonNull
  public final TextView reservationDate;

  @NonNull
  public final RelativeLayout reservationDateLayout;

  @NonNull
  public final LinearLayout reservationLayout;

  @NonNull
  public final EditText reservationPhone;

  /**
   * This is the appcompat SwitchCompat, not the platform Switch, which does not extend it. A
   * platform Switch under this id would fail the cast in bind.
   */
  @NonNull
  public final SwitchCompat reservationSwitch;

  @NonNull
  public final TextView reservationTime;

  @NonNull
  public final RelativeLayout reservationTimeLayout;

  @NonNull
  public final TextView reservationType;

  @NonNull
  public final RelativeLayout reservationTypeLayout;

  @NonNull
  public final RelativeLayout reserveEnable;

  @NonNull
  public final TextView resultPrice;

  /**
   * Typed ViewTitleWhiteBinding, unlike the ViewTitleBinding held by the ActivityOptimizedUse and
   * ActivityOrderAddressEdit bindings. It holds the binding built from the title_layout view, not
   * the view.
   */
  @NonNull
  public final ViewTitleWhiteBinding titleLayout;

  /**
   * Declared as a plain View, so a view of any class with id top_bar passes bind without a
   * narrowing cast.
   */
  @NonNull
  public final View topBar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalNumber;

  @NonNull
  public final TextView totalPrice;

  /**
   * Parameters follow bind's lookup order and must match the call that ends bind. Long runs share
   * a type, such as the five change ImageViews or the many TextViews, so a swapped pair would
   * compile and silently bind the wrong views.
   */
  private ActivityOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull TextView address, @NonNull ImageView addressIcon,
      @NonNull RelativeLayout addressLayout, @NonNull ImageView changeAddress,
      @NonNull ImageView changeDate, @NonNull ImageView changePhone, @NonNull ImageView changeTime,
      @NonNull ImageView changeType, @NonNull ConstraintLayout commodityLayout,
      @NonNull TextView commodityName, @NonNull TextView commodityPrice, @NonNull TextView company,
      @NonNull LinearLayout companyLayout, @NonNull TextView deductionPrice,
      @NonNull CheckBox deductionSelection, @NonNull Button exchange,
      @NonNull ImageView funChangeAddress, @NonNull RoundedImageView icon, @NonNull TextView name,
      @NonNull TextView noAddress, @NonNull TextView offset, @NonNull TextView params,
      @NonNull TextView phone, @NonNull RelativeLayout phoneLayout, @NonNull TextView points,
      @NonNull TextView pointsDeduction, @NonNull TextView price, @NonNull LinearLayout priceBar,
      @NonNull EditText quantity, @NonNull ImageView quantityBgd, @NonNull ImageView reduce,
      @NonNull EditText reservationAddress, @NonNull TextView reservationDate,
      @NonNull RelativeLayout reservationDateLayout, @NonNull LinearLayout reservationLayout,
      @NonNull EditText reservationPhone, @NonNull SwitchCompat reservationSwitch,
      @NonNull TextView reservationTime, @NonNull RelativeLayout reservationTimeLayout,
      @NonNull TextView reservationType, @NonNull RelativeLayout reservationTypeLayout,
      @NonNull RelativeLayout reserveEnable, @NonNull TextView resultPrice,
      @NonNull ViewTitleWhiteBinding titleLayout, @NonNull View topBar, @NonNull TextView total,
      @NonNull TextView totalNumber, @NonNull TextView totalPrice) {
    // Only stores references. No listener or view state is set here, so building an instance
    // changes nothing in the tree.
    this.rootView = rootView;
    this.add = add;
    this.address = address;
    this.addressIcon = addressIcon;
    this.addressLayout = addressLayout;
    this.changeAddress = changeAddress;
    this.changeDate = changeDate;
    this.changePhone = changePhone;
    this.changeTime = changeTime;
    this.changeType = changeType;
    this.commodityLayout = commodityLayout;
    this.commodityName = commodityName;
    this.commodityPrice = commodityPrice;
    this.company = company;
    this.companyLayout = companyLayout;
    this.deductionPrice = deductionPrice;
    this.deductionSelection = deductionSelection;
    this.exchange = exchange;
    this.funChangeAddress = funChangeAddress;
    this.icon = icon;
    this.name = name;
    this.noAddress = noAddress;
    this.offset = offset;
    this.params = params;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.points = points;
    this.pointsDeduction = pointsDeduction;
    this.price = price;
    this.priceBar = priceBar;
    this.quantity = quantity;
    this.quantityBgd = quantityBgd;
    this.reduce = reduce;
    this.reservationAddress = reservationAddress;
    this.reservationDate = reservationDate;
    this.reservationDateLayout = reservationDateLayout;
    this.reservationLayout = reservationLayout;
    this.reservationPhone = reservationPhone;
    this.reservationSwitch = reservationSwitch;
    this.reservationTime = reservationTime;
    this.reservationTimeLayout = reservationTimeLayout;
    this.reservationType = reservationType;
    this.reservationTypeLayout = reservationTypeLayout;
    this.reserveEnable = reserveEnable;
    this.resultPrice = resultPrice;
    this.titleLayout = titleLayout;
    this.topBar = topBar;
    this.total = total;
    this.totalNumber = totalNumber;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, so no tree search happens here.
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attach: the root comes back detached and without layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root rather than parent.
    // Attaching happens next through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      // addView keeps the layout params that inflate created from parent, so they match the
      // parent's type.
      parent.addView(root);
    }
    // bind checks all 49 ids after any attach, so if one is missing the exception is thrown while
    // root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.add;
      // findChildViewById calls findViewById on each child of rootView in turn. rootView itself is
      // never matched, with a duplicate id the earliest child subtree wins, and a rootView that is
      // not a ViewGroup gives null for every id, so add is reported. The return type is inferred
      // from the local, so a view of another class throws ClassCastException rather than breaking
      // out.
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_icon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.address_layout;
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.change_address;
      ImageView changeAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddress == null) {
        break missingId;
      }

      id = R.id.change_date;
      ImageView changeDate = ViewBindings.findChildViewById(rootView, id);
      if (changeDate == null) {
        break missingId;
      }

      id = R.id.change_phone;
      ImageView changePhone = ViewBindings.findChildViewById(rootView, id);
      if (changePhone == null) {
        break missingId;
      }

      id = R.id.change_time;
      ImageView changeTime = ViewBindings.findChildViewById(rootView, id);
      if (changeTime == null) {
        break missingId;
      }

      id = R.id.change_type;
      ImageView changeType = ViewBindings.findChildViewById(rootView, id);
      if (changeType == null) {
        break missingId;
      }

      id = R.id.commodity_layout;
      // A second ConstraintLayout inside the root. It only has to be a ConstraintLayout itself and
      // is independent of the rootView cast made when the instance is built.
      ConstraintLayout commodityLayout = ViewBindings.findChildViewById(rootView, id);
      if (commodityLayout == null) {
        break missingId;
      }

      id = R.id.commodity_name;
      TextView commodityName = ViewBindings.findChildViewById(rootView, id);
      if (commodityName == null) {
        break missingId;
      }

      id = R.id.commodity_price;
      TextView commodityPrice = ViewBindings.findChildViewById(rootView, id);
      if (commodityPrice == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.company_layout;
      LinearLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.deduction_price;
      TextView deductionPrice = ViewBindings.findChildViewById(rootView, id);
      if (deductionPrice == null) {
        break missingId;
      }

      id = R.id.deduction_selection;
      // Must be a CheckBox or a subclass. A Switch or another CompoundButton under this id fails
      // the assignment.
      CheckBox deductionSelection = ViewBindings.findChildViewById(rootView, id);
      if (deductionSelection == null) {
        break missingId;
      }

      id = R.id.exchange;
      Button exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.fun_change_address;
      ImageView funChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (funChangeAddress == null) {
        break missingId;
      }

      id = R.id.icon;
      RoundedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_address;
      TextView noAddress = ViewBindings.findChildViewById(rootView, id);
      if (noAddress == null) {
        break missingId;
      }

      id = R.id.offset;
      TextView offset = ViewBindings.findChildViewById(rootView, id);
      if (offset == null) {
        break missingId;
      }

      id = R.id.params;
      TextView params = ViewBindings.findChildViewById(rootView, id);
      if (params == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.points_deduction;
      TextView pointsDeduction = ViewBindings.findChildViewById(rootView, id);
      if (pointsDeduction == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_bar;
      LinearLayout priceBar = ViewBindings.findChildViewById(rootView, id);
      if (priceBar == null) {
        break missingId;
      }

      id = R.id.quantity;
      // Needs an EditText or a subclass. A plain TextView with this id throws ClassCastException,
      // even though most other text ids here accept a TextView.
      EditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_bgd;
      ImageView quantityBgd = ViewBindings.findChildViewById(rootView, id);
      if (quantityBgd == null) {
        break missingId;
      }

      id = R.id.reduce;
      ImageView reduce = ViewBindings.findChildViewById(rootView, id);
      if (reduce == null) {
        break missingId;
      }

      id = R.id.reservation_address;
      // Taken as an EditText, like reservation_phone below, while reservation_date,
      // reservation_time and reservation_type are plain TextViews.
      EditText reservationAddress = ViewBindings.findChildViewById(rootView, id);
      if (reservationAddress == null) {
        break missingId;
      }

      id = R.id.reservation_date;
      TextView reservationDate = ViewBindings.findChildViewById(rootView, id);
      if (reservationDate == null) {
        break missingId;
      }

      id = R.id.reservation_date_layout;
      RelativeLayout reservationDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservationDateLayout == null) {
        break missingId;
      }

      id = R.id.reservation_layout;
      LinearLayout reservationLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservationLayout == null) {
        break missingId;
      }

      id = R.id.reservation_phone;
      EditText reservationPhone = ViewBindings.findChildViewById(rootView, id);
      if (reservationPhone == null) {
        break missingId;
      }

      id = R.id.reservation_switch;
      SwitchCompat reservationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (reservationSwitch == null) {
        break missingId;
      }

      id = R.id.reservation_time;
      TextView reservationTime = ViewBindings.findChildViewById(rootView, id);
      if (reservationTime == null) {
        break missingId;
      }

      id = R.id.reservation_time_layout;
      RelativeLayout reservationTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservationTimeLayout == null) {
        break missingId;
      }

      id = R.id.reservation_type;
      TextView reservationType = ViewBindings.findChildViewById(rootView, id);
      if (reservationType == null) {
        break missingId;
      }

      id = R.id.reservation_type_layout;
      RelativeLayout reservationTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservationTypeLayout == null) {
        break missingId;
      }

      id = R.id.reserve_enable;
      RelativeLayout reserveEnable = ViewBindings.findChildViewById(rootView, id);
      if (reserveEnable == null) {
        break missingId;
      }

      id = R.id.result_price;
      TextView resultPrice = ViewBindings.findChildViewById(rootView, id);
      if (resultPrice == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // title_layout is first found as a plain View and wrapped afterwards, so the break still
      // reports title_layout when it is absent.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before top_bar and the three total ids are checked, so an exception from the nested
      // bind leaves this method ahead of any missing-id message for those four.
      ViewTitleWhiteBinding binding_titleLayout = ViewTitleWhiteBinding.bind(titleLayout);

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_number;
      TextView totalNumber = ViewBindings.findChildViewById(rootView, id);
      if (totalNumber == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Built only after all 49 lookups. The rootView cast here throws ClassCastException for a
      // root that is not a ConstraintLayout, even when every child was found.
      return new ActivityOrderBinding((ConstraintLayout) rootView, add, address, addressIcon,
          addressLayout, changeAddress, changeDate, changePhone, changeTime, changeType,
          commodityLayout, commodityName, commodityPrice, company, companyLayout, deductionPrice,
          deductionSelection, exchange, funChangeAddress, icon, name, noAddress, offset, params,
          phone, phoneLayout, points, pointsDeduction, price, priceBar, quantity, quantityBgd,
          reduce, reservationAddress, reservationDate, reservationDateLayout, reservationLayout,
          reservationPhone, reservationSwitch, reservationTime, reservationTimeLayout,
          reservationType, reservationTypeLayout, reserveEnable, resultPrice, binding_titleLayout,
          topBar, total, totalNumber, totalPrice);
    }
    // Reached only by a break, with id left at the failing lookup. Given the alphabetical order,
    // if add and address are found but address_icon is not, the message ends in id/address_icon
    // even if total_price is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is the same for every id, so the message is the only place that tells
    // which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
