/*
 * Gives typed access to the views of the layout for adding a logistics entry, including a nested
 * binding for its included transparent title bar. Callers get an instance from either inflate
 * overload, which inflates the layout and passes its root to bind, or by calling bind directly on
 * an existing view tree. bind checks ten required ids in a fixed order and throws a
 * NullPointerException naming the first one missing. Only when all ten are present does it build
 * the instance.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityLogisticsAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView changeCompany;

  @NonNull
  public final TextView company;

  @NonNull
  public final RelativeLayout companyLayout;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EditText logisticsNumber;

  @NonNull
  public final EditText money;

  @NonNull
  public final RelativeLayout moneyLayout;

  @NonNull
  public final RelativeLayout numberLayout;

  @NonNull
  public final Button submit;

  /**
   * Wraps the included title layout rather than a plain View, so its child views are reached as
   * titleLayout's own fields.
   */
  @NonNull
  public final ViewTitleTransparentBinding titleLayout;

  /**
   * Every argument has already passed its null check in bind, which is the only caller.
   */
  private ActivityLogisticsAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView changeCompany, @NonNull TextView company,
      @NonNull RelativeLayout companyLayout, @NonNull ConstraintLayout content,
      @NonNull EditText logisticsNumber, @NonNull EditText money,
      @NonNull RelativeLayout moneyLayout, @NonNull RelativeLayout numberLayout,
      @NonNull Button submit, @NonNull ViewTitleTransparentBinding titleLayout) {
    this.rootView = rootView;
    this.changeCompany = changeCompany;
    this.company = company;
    this.companyLayout = companyLayout;
    this.content = content;
    this.logisticsNumber = logisticsNumber;
    this.money = money;
    this.moneyLayout = moneyLayout;
    this.numberLayout = numberLayout;
    this.submit = submit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_logistics_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsAddBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means any break leaves it holding the id that failed, which
    // the code after this block reports.
    missingId: {
      id = R.id.change_company;
      // The target type comes from the assignment, so a view with this id but another class fails
      // with a ClassCastException rather than the missing-view error.
      ImageView changeCompany = ViewBindings.findChildViewById(rootView, id);
      if (changeCompany == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.company_layout;
      RelativeLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.logistics_number;
      EditText logisticsNumber = ViewBindings.findChildViewById(rootView, id);
      if (logisticsNumber == null) {
        break missingId;
      }

      id = R.id.money;
      EditText money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.money_layout;
      RelativeLayout moneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.number_layout;
      RelativeLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The included layout is found as a plain View first, so a missing include is reported as
      // title_layout before its inner binding is attempted.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Binds the included subtree with its own binding type; any exception that bind throws
      // passes out of this method unchanged.
      ViewTitleTransparentBinding binding_titleLayout = ViewTitleTransparentBinding.bind(titleLayout);

      // The root is cast, not looked up, so a root view that is not a ConstraintLayout fails here
      // with a ClassCastException even after all lookups succeed.
      return new ActivityLogisticsAddBinding((ConstraintLayout) rootView, changeCompany, company,
          companyLayout, content, logisticsNumber, money, moneyLayout, numberLayout, submit,
          binding_titleLayout);
    }
    // Only reached via a break; converts the saved id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
