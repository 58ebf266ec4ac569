/*
 * Binds the activity_phone_login layout into one immutable object with typed references to its
 * named views, wrapping the title area as a ViewTitleTransparentBinding. Both inflate overloads
 * inflate the layout and pass the root to bind. container is not found by a search: it is the root
 * view itself, so container and getRoot return the same object. bind fails fast, naming the first
 * id it could not resolve.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView changeCode;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView code;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView inputNumber;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText number;

  @NonNull
  public final ConstraintLayout numberLayout;

  @NonNull
  public final View split;

  @NonNull
  public final TextView tip;

  /**
   * This is a nested binding, so the title's children are reached through this object.
   */
  @NonNull
  public final ViewTitleTransparentBinding titleLayout;

  private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView changeCode, @NonNull ImageView clear, @NonNull TextView code,
      @NonNull ConstraintLayout container, @NonNull TextView inputNumber, @NonNull Button login,
      @NonNull EditText number, @NonNull ConstraintLayout numberLayout, @NonNull View split,
      @NonNull TextView tip, @NonNull ViewTitleTransparentBinding titleLayout) {
    this.rootView = rootView;
    this.changeCode = changeCode;
    this.clear = clear;
    this.code = code;
    this.container = container;
    this.inputNumber = inputNumber;
    this.login = login;
    this.number = number;
    this.numberLayout = numberLayout;
    this.split = split;
    this.tip = tip;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToRoot false, the layout root is
    // returned, which is what bind requires.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    // If this flag is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw after the block reports the id that failed.
    int id;
    // Each missing view breaks out to the shared throw, and only a complete set reaches the
    // constructor.
    missingId: {
      id = R.id.change_code;
      ImageView changeCode = ViewBindings.findChildViewById(rootView, id);
      if (changeCode == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // container is taken by casting rootView, not by a child search. Because the cast runs
      // mid-sequence, a root that is not a ConstraintLayout throws a ClassCastException here,
      // before the later ids are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.input_number;
      TextView inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.number;
      // number must be an EditText or a subclass of it, or this assignment throws a
      // ClassCastException before the null check.
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_layout;
      ConstraintLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and leaves this method directly.
      ViewTitleTransparentBinding binding_titleLayout = ViewTitleTransparentBinding.bind(titleLayout);

      // rootView reaches the constructor twice: once as the root and once as container.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, changeCode, clear, code,
          container, inputNumber, login, number, numberLayout, split, tip, binding_titleLayout);
    }
    // Turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
