/*
 * Binds the views of the logistics detail layout, thirteen required children plus the root, into
 * one immutable holder. The inflate overloads create the layout and delegate to bind. bind looks
 * each id up in the same order as the fields, wraps the included title layout in its own binding,
 * and throws a NullPointerException naming the first absent id. Callers then reach the list,
 * progress bar, status texts and nested title views through public final fields, and the root
 * through getRoot.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.normevex.sleepbutler.R;

public final class ActivityLogisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View contentBgd;

  @NonNull
  public final TextView expressCode;

  @NonNull
  public final TextView expressCompany;

  /**
   * Typed as the rounded image view from the imported library, so the view behind icon must be
   * that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View reference;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  /**
   * Holds the included title layout's own binding instead of its root View.
   */
  @NonNull
  public final ViewTitleTransparentBinding titleLayout;

  @NonNull
  public final View topBar;

  /**
   * Private so that only bind, after all its null checks, can create an instance.
   */
  private ActivityLogisticsBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull ConstraintLayout content, @NonNull View contentBgd, @NonNull TextView expressCode,
      @NonNull TextView expressCompany, @NonNull RoundedImageView icon,
      @NonNull RecyclerView list, @NonNull ProgressBar progress, @NonNull View reference,
      @NonNull TextView state, @NonNull TextView time,
      @NonNull ViewTitleTransparentBinding titleLayout, @NonNull View topBar) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.content = content;
    this.contentBgd = contentBgd;
    this.expressCode = expressCode;
    this.expressCompany = expressCompany;
    this.icon = icon;
    this.list = list;
    this.progress = progress;
    this.reference = reference;
    this.state = state;
    this.time = time;
    this.titleLayout = titleLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added to
    // parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break from this block carries that id to the error
    // below. If several views are missing, the first one in this order is the one reported.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_bgd;
      View contentBgd = ViewBindings.findChildViewById(rootView, id);
      if (contentBgd == null) {
        break missingId;
      }

      id = R.id.express_code;
      TextView expressCode = ViewBindings.findChildViewById(rootView, id);
      if (expressCode == null) {
        break missingId;
      }

      id = R.id.express_company;
      TextView expressCompany = ViewBindings.findChildViewById(rootView, id);
      if (expressCompany == null) {
        break missingId;
      }

      id = R.id.icon;
      RoundedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list;
      // The lookup is generic, so a list id bound to a view that is not a RecyclerView fails as a
      // ClassCastException at this assignment.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reference;
      View reference = ViewBindings.findChildViewById(rootView, id);
      if (reference == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Found as a plain View so that the include's absence is reported under title_layout before
      // its nested bind runs.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wraps the include; any exception thrown by that bind propagates out of this method
      // unchanged.
      ViewTitleTransparentBinding binding_titleLayout = ViewTitleTransparentBinding.bind(titleLayout);

      // This check runs after the nested title bind, so if top_bar is missing and the title bind
      // also throws, the caller sees the title failure.
      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Casts the root rather than looking it up; a root of another class fails here with a
      // ClassCastException.
      return new ActivityLogisticsBinding((ConstraintLayout) rootView, bottom, content, contentBgd,
          expressCode, expressCompany, icon, list, progress, reference, state, time,
          binding_titleLayout, topBar);
    }
    // Reached only through a break; the resource name of the saved id lets the message show which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
