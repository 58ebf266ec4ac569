/*
 * Binds the activity_bench layout, whose root is a ConstraintLayout, to eighteen typed fields, one
 * of them a nested ViewTitleWhiteBinding for the title area. Callers inflate through either
 * inflate overload or pass an existing root to bind, and all paths end in bind. bind resolves the
 * views one by one in the order the fields are declared. The first id it cannot resolve ends the
 * search and is reported in a NullPointerException, so a returned binding always has every field
 * set.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivityBenchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton add;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View centerBar;

  @NonNull
  public final TextView character;

  @NonNull
  public final RecyclerView characterNavigation;

  @NonNull
  public final LinearLayout customers;

  @NonNull
  public final RelativeLayout enlarge;

  @NonNull
  public final ImageView familyIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout orders;

  @NonNull
  public final EditText search;

  /**
   * A nested binding; its title views are reached through it rather than through fields here.
   */
  @NonNull
  public final ViewTitleWhiteBinding titleLayout;

  @NonNull
  public final TextView todayNumber;

  @NonNull
  public final ImageView todayNumberIcon;

  @NonNull
  public final TextView todayNumberText;

  @NonNull
  public final ImageView topBar;

  @NonNull
  public final TextView totalNumber;

  @NonNull
  public final ImageView totalNumberIcon;

  @NonNull
  public final TextView totalNumberText;

  /**
   * The argument order must match the call in bind: many parameters share a type, so a swap would
   * still compile but wire the wrong views to the wrong fields.
   */
  private ActivityBenchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton add,
      @NonNull View centerBar, @NonNull TextView character,
      @NonNull RecyclerView characterNavigation, @NonNull LinearLayout customers,
      @NonNull RelativeLayout enlarge, @NonNull ImageView familyIcon, @NonNull RecyclerView list,
      @NonNull LinearLayout orders, @NonNull EditText search,
      @NonNull ViewTitleWhiteBinding titleLayout, @NonNull TextView todayNumber,
      @NonNull ImageView todayNumberIcon, @NonNull TextView todayNumberText,
      @NonNull ImageView topBar, @NonNull TextView totalNumber,
      @NonNull ImageView totalNumberIcon, @NonNull TextView totalNumberText) {
    this.rootView = rootView;
    this.add = add;
    this.centerBar = centerBar;
    this.character = character;
    this.characterNavigation = characterNavigation;
    this.customers = customers;
    this.enlarge = enlarge;
    this.familyIcon = familyIcon;
    this.list = list;
    this.orders = orders;
    this.search = search;
    this.titleLayout = titleLayout;
    this.todayNumber = todayNumber;
    this.todayNumberIcon = todayNumberIcon;
    this.todayNumberText = todayNumberText;
    this.topBar = topBar;
    this.totalNumber = totalNumber;
    this.totalNumberIcon = totalNumberIcon;
    this.totalNumberText = totalNumberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBenchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so LayoutInflater returns the inflated root itself, which is what bind
    // needs; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_bench, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBenchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Leaving this block by break is the only route to the throw, while a full pass returns inside
    // it. If, say, add, center_bar and character resolve but character_navigation does not, id
    // still holds R.id.character_navigation at the break, and that is the name reported.
    missingId: {
      id = R.id.add;
      ImageButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.center_bar;
      View centerBar = ViewBindings.findChildViewById(rootView, id);
      if (centerBar == null) {
        break missingId;
      }

      id = R.id.character;
      TextView character = ViewBindings.findChildViewById(rootView, id);
      if (character == null) {
        break missingId;
      }

      id = R.id.character_navigation;
      RecyclerView characterNavigation = ViewBindings.findChildViewById(rootView, id);
      if (characterNavigation == null) {
        break missingId;
      }

      id = R.id.customers;
      LinearLayout customers = ViewBindings.findChildViewById(rootView, id);
      if (customers == null) {
        break missingId;
      }

      id = R.id.enlarge;
      RelativeLayout enlarge = ViewBindings.findChildViewById(rootView, id);
      if (enlarge == null) {
        break missingId;
      }

      id = R.id.family_icon;
      ImageView familyIcon = ViewBindings.findChildViewById(rootView, id);
      if (familyIcon == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.orders;
      LinearLayout orders = ViewBindings.findChildViewById(rootView, id);
      if (orders == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title view is wrapped by ViewTitleWhiteBinding.bind at this point, so that call runs
      // in the middle of the lookup sequence, before the remaining ids are checked.
      ViewTitleWhiteBinding binding_titleLayout = ViewTitleWhiteBinding.bind(titleLayout);

      // Lookups resume after the nested binding is built, and a failure here still reports through
      // the same id variable.
      id = R.id.today_number;
      TextView todayNumber = ViewBindings.findChildViewById(rootView, id);
      if (todayNumber == null) {
        break missingId;
      }

      id = R.id.today_number_icon;
      ImageView todayNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (todayNumberIcon == null) {
        break missingId;
      }

      id = R.id.today_number_text;
      TextView todayNumberText = ViewBindings.findChildViewById(rootView, id);
      if (todayNumberText == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.total_number;
      TextView totalNumber = ViewBindings.findChildViewById(rootView, id);
      if (totalNumber == null) {
        break missingId;
      }

      id = R.id.total_number_icon;
      ImageView totalNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (totalNumberIcon == null) {
        break missingId;
      }

      id = R.id.total_number_text;
      TextView totalNumberText = ViewBindings.findChildViewById(rootView, id);
      if (totalNumberText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type fails with
      // ClassCastException after all lookups succeed.
      return new ActivityBenchBinding((ConstraintLayout) rootView, add, centerBar, character,
          characterNavigation, customers, enlarge, familyIcon, list, orders, search,
          binding_titleLayout, todayNumber, todayNumberIcon, todayNumberText, topBar, totalNumber,
          totalNumberIcon, totalNumberText);
    }
    // A full name such as "com.normevex.sleepbutler:id/search" follows the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
