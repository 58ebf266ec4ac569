/*
 * Holds direct references to the views of the login layout so callers skip repeated lookups.
 * Either inflate overload creates the layout and passes its root to bind. bind finds each required
 * child by id and throws a NullPointerException naming the first id it cannot find. Otherwise it
 * builds one immutable instance through the private constructor. getRoot and the container field
 * hold the same ConstraintLayout.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agree;

  @NonNull
  public final View agreeBtn;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final Button login;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText number;

  @NonNull
  public final TextView privacyAgreement;

  /**
   * Only bind calls this constructor, so every field is set once, from views already checked to be
   * non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox agree,
      @NonNull View agreeBtn, @NonNull ConstraintLayout container, @NonNull ImageView edit,
      @NonNull Button login, @NonNull ImageView logo, @NonNull EditText number,
      @NonNull TextView privacyAgreement) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreeBtn = agreeBtn;
    this.container = container;
    this.edit = edit;
    this.login = login;
    this.logo = logo;
    this.number = number;
    this.privacyAgreement = privacyAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, even when attachToParent is true: the parent still
    // supplies layout params, and attaching happens below. A true attachToParent therefore needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this labeled block leaves id
    // naming the first view that was not found. For example, if agree and number are both absent,
    // the message names agree.
    missingId: {
      id = R.id.agree;
      CheckBox agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agree_btn;
      View agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      // The container field is the root itself rather than a child lookup, so it and getRoot refer
      // to the same object. A root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.privacy_agreement;
      TextView privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, agree, agreeBtn, container, edit,
          login, logo, number, privacyAgreement);
    }
    // Reached only by a break; the id is turned into its resource name so the error says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
