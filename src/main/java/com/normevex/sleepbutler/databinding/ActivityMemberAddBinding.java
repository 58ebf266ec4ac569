/*
 * Binds the views of the add-member layout into a single immutable holder: phone number,
 * verification code and relationship inputs, a code-request button and an included status bar.
 * Inflation goes through either inflate overload into bind. bind looks up twelve required ids in
 * order, wraps the included status bar in its own binding, and throws a NullPointerException
 * naming the first id it cannot find. Callers read the public final fields and getRoot after
 * construction.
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

public final class ActivityMemberAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addMember;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bindMember;

  @NonNull
  public final EditText code;

  @NonNull
  public final ImageView familyImage;

  @NonNull
  public final Button getCode;

  @NonNull
  public final TextView memberRelationship;

  @NonNull
  public final EditText number;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final EditText relationship;

  /**
   * Holds the included status bar's binding, not a plain View, so its inner views are reached
   * through statusBar's fields.
   */
  @NonNull
  public final ViewStatusBarBinding statusBar;

  @NonNull
  public final TextView verificationCode;

  /**
   * Private: bind is the only caller, and it passes only views it has checked for null.
   */
  private ActivityMemberAddBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addMember,
      @NonNull ImageView back, @NonNull TextView bindMember, @NonNull EditText code,
      @NonNull ImageView familyImage, @NonNull Button getCode,
      @NonNull TextView memberRelationship, @NonNull EditText number,
      @NonNull TextView phoneNumber, @NonNull EditText relationship,
      @NonNull ViewStatusBarBinding statusBar, @NonNull TextView verificationCode) {
    this.rootView = rootView;
    this.addMember = addMember;
    this.back = back;
    this.bindMember = bindMember;
    this.code = code;
    this.familyImage = familyImage;
    this.getCode = getCode;
    this.memberRelationship = memberRelationship;
    this.number = number;
    this.phoneNumber = phoneNumber;
    this.relationship = relationship;
    this.statusBar = statusBar;
    this.verificationCode = verificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is attached by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_member_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberAddBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so leaving this block by a break carries the id of the
    // first missing view to the code after it.
    missingId: {
      id = R.id.add_member;
      TextView addMember = ViewBindings.findChildViewById(rootView, id);
      if (addMember == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bind_member;
      TextView bindMember = ViewBindings.findChildViewById(rootView, id);
      if (bindMember == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.family_image;
      ImageView familyImage = ViewBindings.findChildViewById(rootView, id);
      if (familyImage == null) {
        break missingId;
      }

      id = R.id.get_code;
      // The generic lookup takes its type from this variable, so a get_code view that is not a
      // Button fails here with a ClassCastException.
      Button getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.member_relationship;
      TextView memberRelationship = ViewBindings.findChildViewById(rootView, id);
      if (memberRelationship == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.relationship;
      EditText relationship = ViewBindings.findChildViewById(rootView, id);
      if (relationship == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // Found as a plain View so that a missing include is reported under status_bar before its
      // own binding is built.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }
      // Binds the included subtree; any exception from that bind propagates out of this method.
      ViewStatusBarBinding binding_statusBar = ViewStatusBarBinding.bind(statusBar);

      // Checked after the status bar binding, so the nested bind has already run by the time a
      // missing verification_code is reported.
      id = R.id.verification_code;
      TextView verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      // The root is cast rather than found, so a root of another class fails with a
      // ClassCastException even after every lookup has passed.
      return new ActivityMemberAddBinding((ConstraintLayout) rootView, addMember, back, bindMember,
          code, familyImage, getCode, memberRelationship, number, phoneNumber, relationship,
          binding_statusBar, verificationCode);
    }
    // Only reached via a break; turns the saved id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
