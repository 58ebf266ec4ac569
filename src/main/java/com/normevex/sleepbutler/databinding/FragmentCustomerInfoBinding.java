/*
 * Binds the views of the fragment_customer_info layout to final fields: text views, EditTexts, the
 * five change ImageViews, row containers and divider-like plain Views. A fragment gets them
 * through either inflate overload or by passing an inflated root to bind. bind checks twenty-six
 * child ids one at a time and returns a binding only when all exist. The first absent id ends the
 * search with a NullPointerException carrying that id's resource name. No field is ever reassigned
 * after construction.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class FragmentCustomerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final RelativeLayout birthdayLayout;

  /**
   * The five change ImageViews are required like every other child; bind checks only that each id
   * exists, not what it shows.
   */
  @NonNull
  public final ImageView changeBirthday;

  @NonNull
  public final ImageView changeId;

  @NonNull
  public final ImageView changeName;

  @NonNull
  public final ImageView changeNumber;

  @NonNull
  public final ImageView changeSex;

  @NonNull
  public final ConstraintLayout idLayout;

  @NonNull
  public final EditText idNumber;

  @NonNull
  public final TextView idNumberTitle;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * The five line fields are declared as plain View, so their lookups accept any view class with
   * the matching id.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final EditText nameValue;

  @NonNull
  public final EditText number;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView sex;

  @NonNull
  public final ConstraintLayout sexLayout;

  @NonNull
  public final TextView sexTitle;

  @NonNull
  public final TextView stepTitle;

  /**
   * Assigned from the root by cast rather than found by id.
   */
  @NonNull
  public final ConstraintLayout topBar;

  private FragmentCustomerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView birthday, @NonNull RelativeLayout birthdayLayout,
      @NonNull ImageView changeBirthday, @NonNull ImageView changeId,
      @NonNull ImageView changeName, @NonNull ImageView changeNumber,
      @NonNull ImageView changeSex, @NonNull ConstraintLayout idLayout, @NonNull EditText idNumber,
      @NonNull TextView idNumberTitle, @NonNull ConstraintLayout infoLayout, @NonNull View line0,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull TextView name, @NonNull ConstraintLayout nameLayout, @NonNull EditText nameValue,
      @NonNull EditText number, @NonNull ConstraintLayout phoneLayout,
      @NonNull TextView phoneNumber, @NonNull TextView sex, @NonNull ConstraintLayout sexLayout,
      @NonNull TextView sexTitle, @NonNull TextView stepTitle, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.birthdayLayout = birthdayLayout;
    this.changeBirthday = changeBirthday;
    this.changeId = changeId;
    this.changeName = changeName;
    this.changeNumber = changeNumber;
    this.changeSex = changeSex;
    this.idLayout = idLayout;
    this.idNumber = idNumber;
    this.idNumberTitle = idNumberTitle;
    this.infoLayout = infoLayout;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.name = name;
    this.nameLayout = nameLayout;
    this.nameValue = nameValue;
    this.number = number;
    this.phoneLayout = phoneLayout;
    this.phoneNumber = phoneNumber;
    this.sex = sex;
    this.sexLayout = sexLayout;
    this.sexTitle = sexTitle;
    this.stepTitle = stepTitle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root instead of parent, and
    // bind gets the right view; parent only contributes layout params. Attaching is done here by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks to the code after this block while id still holds the id that failed.
    // That makes the message name the first missing view in this order, e.g. change_id when
    // birthday through change_birthday were found.
    missingId: {
      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_layout;
      // findChildViewById is generic, so the cast to RelativeLayout happens at this assignment; a
      // view of another class under birthday_layout throws ClassCastException here rather than
      // yielding null.
      RelativeLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.change_birthday;
      ImageView changeBirthday = ViewBindings.findChildViewById(rootView, id);
      if (changeBirthday == null) {
        break missingId;
      }

      id = R.id.change_id;
      ImageView changeId = ViewBindings.findChildViewById(rootView, id);
      if (changeId == null) {
        break missingId;
      }

      id = R.id.change_name;
      ImageView changeName = ViewBindings.findChildViewById(rootView, id);
      if (changeName == null) {
        break missingId;
      }

      id = R.id.change_number;
      ImageView changeNumber = ViewBindings.findChildViewById(rootView, id);
      if (changeNumber == null) {
        break missingId;
      }

      id = R.id.change_sex;
      ImageView changeSex = ViewBindings.findChildViewById(rootView, id);
      if (changeSex == null) {
        break missingId;
      }

      id = R.id.id_layout;
      ConstraintLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.id_number;
      EditText idNumber = ViewBindings.findChildViewById(rootView, id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.id_number_title;
      TextView idNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (idNumberTitle == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_value;
      EditText nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      ConstraintLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.sex_title;
      TextView sexTitle = ViewBindings.findChildViewById(rootView, id);
      if (sexTitle == null) {
        break missingId;
      }

      // Last lookup; once it passes, all twenty-six children are non-null.
      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, after every lookup
      // has succeeded.
      ConstraintLayout topBar = (ConstraintLayout) rootView;

      // Order must match the constructor exactly: with seven TextViews, five ImageViews, five
      // plain Views and several ConstraintLayouts in the list, a swapped pair would compile but
      // bind the wrong view.
      return new FragmentCustomerInfoBinding((ConstraintLayout) rootView, birthday, birthdayLayout,
          changeBirthday, changeId, changeName, changeNumber, changeSex, idLayout, idNumber,
          idNumberTitle, infoLayout, line0, line1, line2, line3, line4, name, nameLayout, nameValue,
          number, phoneLayout, phoneNumber, sex, sexLayout, sexTitle, stepTitle, topBar);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into a readable
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
