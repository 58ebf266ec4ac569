/*
 * Wraps the views of the activity_points_task layout so callers can reach each one through a typed
 * field instead of looking it up by id. The two inflate overloads build the view tree from the
 * layout resource and pass the root to bind. bind looks up every required child under that root in
 * a fixed order and wraps the seven sign slots and the title area in their own bindings. If all
 * lookups succeed, bind hands the results to the private constructor. If any view is absent, bind
 * stops at the first one and throws with that view's resource name.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.normevex.sleepbutler.R;

/**
 * Holds 35 child references plus the root, all fixed at construction; each call to bind or inflate
 * makes a new, independent instance over the views it was given.
 */
public final class ActivityPointsTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout;
   * bind casts the incoming root to that type, so the field never holds any other kind of view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayOfSignedIn;

  @NonNull
  public final TextView doTask;

  @NonNull
  public final ImageView exchange;

  /**
   * The six line views, like singInCard and userCard, are stored as plain View, so callers get
   * only View methods here unless they cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView points;

  @NonNull
  public final ImageView pointsIcon;

  @NonNull
  public final RoundedImageView profile;

  @NonNull
  public final TextView sign;

  /**
   * Each of sign1 to sign7 is a nested ViewPointsSignInBinding rather than a raw view, so a caller
   * reaches a slot's inner views through it, for example sign3 followed by one of that binding's
   * own fields.
   */
  @NonNull
  public final ViewPointsSignInBinding sign1;

  @NonNull
  public final ViewPointsSignInBinding sign2;

  @NonNull
  public final ViewPointsSignInBinding sign3;

  @NonNull
  public final ViewPointsSignInBinding sign4;

  @NonNull
  public final ViewPointsSignInBinding sign5;

  @NonNull
  public final ViewPointsSignInBinding sign6;

  @NonNull
  public final ViewPointsSignInBinding sign7;

  @NonNull
  public final ImageView signIcon;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final TextView signTv1;

  @NonNull
  public final TextView signTv2;

  @NonNull
  public final TextView signTv3;

  @NonNull
  public final TextView signTv4;

  @NonNull
  public final TextView signTv5;

  @NonNull
  public final TextView signTv6;

  @NonNull
  public final TextView signTv7;

  @NonNull
  public final View singInCard;

  @NonNull
  public final ConstraintLayout taskLayout;

  /**
   * A nested binding built from the title_layout view, letting callers reach the title area's
   * inner views through it.
   */
  @NonNull
  public final ViewTitleTransparentBinding titleLayout;

  @NonNull
  public final View userCard;

  /**
   * Private, so bind is the only way to create an instance; bind calls it only after every lookup
   * has returned non-null, which is what backs the NonNull annotations on the fields.
   */
  private ActivityPointsTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayOfSignedIn, @NonNull TextView doTask, @NonNull ImageView exchange,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull RecyclerView list, @NonNull TextView name,
      @NonNull TextView points, @NonNull ImageView pointsIcon, @NonNull RoundedImageView profile,
      @NonNull TextView sign, @NonNull ViewPointsSignInBinding sign1,
      @NonNull ViewPointsSignInBinding sign2, @NonNull ViewPointsSignInBinding sign3,
      @NonNull ViewPointsSignInBinding sign4, @NonNull ViewPointsSignInBinding sign5,
      @NonNull ViewPointsSignInBinding sign6, @NonNull ViewPointsSignInBinding sign7,
      @NonNull ImageView signIcon, @NonNull LinearLayout signLayout, @NonNull TextView signTv1,
      @NonNull TextView signTv2, @NonNull TextView signTv3, @NonNull TextView signTv4,
      @NonNull TextView signTv5, @NonNull TextView signTv6, @NonNull TextView signTv7,
      @NonNull View singInCard, @NonNull ConstraintLayout taskLayout,
      @NonNull ViewTitleTransparentBinding titleLayout, @NonNull View userCard) {
    this.rootView = rootView;
    this.dayOfSignedIn = dayOfSignedIn;
    this.doTask = doTask;
    this.exchange = exchange;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.list = list;
    this.name = name;
    this.points = points;
    this.pointsIcon = pointsIcon;
    this.profile = profile;
    this.sign = sign;
    this.sign1 = sign1;
    this.sign2 = sign2;
    this.sign3 = sign3;
    this.sign4 = sign4;
    this.sign5 = sign5;
    this.sign6 = sign6;
    this.sign7 = sign7;
    this.signIcon = signIcon;
    this.signLayout = signLayout;
    this.signTv1 = signTv1;
    this.signTv2 = signTv2;
    this.signTv3 = signTv3;
    this.signTv4 = signTv4;
    this.signTv5 = signTv5;
    this.signTv6 = signTv6;
    this.signTv7 = signTv7;
    this.singInCard = singInCard;
    this.taskLayout = taskLayout;
    this.titleLayout = titleLayout;
    this.userCard = userCard;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is what a caller passes to
   * setContentView or adds to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent;
   * the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static ActivityPointsTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params suited to it;
   * attachment is always false there, so the inflater returns the layout's own root rather than
   * the parent. When attachToParent is true, the root is added with addView afterwards. In that
   * case parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityPointsTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_points_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs every lookup before building anything, so a binding either has every field filled or
   * is never returned. It may be called on a root that was inflated elsewhere, as long as the root
   * is a ConstraintLayout holding all the required ids.
   */
  @NonNull
  public static ActivityPointsTaskBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Because id is
    // updated before each lookup, id always names the lookup that failed when control leaves the
    // block through a break.
    missingId: {
      id = R.id.day_of_signed_in;
      TextView dayOfSignedIn = ViewBindings.findChildViewById(rootView, id);
      if (dayOfSignedIn == null) {
        break missingId;
      }

      id = R.id.do_task;
      TextView doTask = ViewBindings.findChildViewById(rootView, id);
      if (doTask == null) {
        break missingId;
      }

      id = R.id.exchange;
      ImageView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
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

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.points_icon;
      ImageView pointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsIcon == null) {
        break missingId;
      }

      id = R.id.profile;
      RoundedImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      // Worked case: if sign_1 and sign_2 are found but sign_3 is not, bindings for the first two
      // slots are already built. The break then leaves id equal to R.id.sign_3, and the exception
      // names sign_3; nothing is returned and those earlier bindings are discarded.
      id = R.id.sign_1;
      View sign1 = ViewBindings.findChildViewById(rootView, id);
      if (sign1 == null) {
        break missingId;
      }
      // The found slot root is wrapped right away, so the nested binding's own lookups run before
      // the next sibling id is checked.
      ViewPointsSignInBinding binding_sign1 = ViewPointsSignInBinding.bind(sign1);

      id = R.id.sign_2;
      View sign2 = ViewBindings.findChildViewById(rootView, id);
      if (sign2 == null) {
        break missingId;
      }
      ViewPointsSignInBinding binding_sign2 = ViewPointsSignInBinding.bind(sign2);

      id = R.id.sign_3;
      View sign3 = ViewBindings.findChildViewById(rootView, id);
      if (sign3 == null) {
        break missingId;
      }
      ViewPointsSignInBinding binding_sign3 = ViewPointsSignInBinding.bind(sign3);

      id = R.id.sign_4;
      View sign4 = ViewBindings.findChildViewById(rootView, id);
      if (sign4 == null) {
        break missingId;
      }
      ViewPointsSignInBinding binding_sign4 = ViewPointsSignInBinding.bind(sign4);

      id = R.id.sign_5;
      View sign5 = ViewBindings.findChildViewById(rootView, id);
      if (sign5 == null) {
        break missingId;
      }
      ViewPointsSignInBinding binding_sign5 = ViewPointsSignInBinding.bind(sign5);

      id = R.id.sign_6;
      View sign6 = ViewBindings.findChildViewById(rootView, id);
      if (sign6 == null) {
        break missingId;
      }
      ViewPointsSignInBinding binding_sign6 = ViewPointsSignInBinding.bind(sign6);

      id = R.id.sign_7;
      View sign7 = ViewBindings.findChildViewById(rootView, id);
      if (sign7 == null) {
        break missingId;
      }
      ViewPointsSignInBinding binding_sign7 = ViewPointsSignInBinding.bind(sign7);

      id = R.id.sign_icon;
      ImageView signIcon = ViewBindings.findChildViewById(rootView, id);
      if (signIcon == null) {
        break missingId;
      }

      id = R.id.sign_layout;
      LinearLayout signLayout = ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.sign_tv1;
      TextView signTv1 = ViewBindings.findChildViewById(rootView, id);
      if (signTv1 == null) {
        break missingId;
      }

      id = R.id.sign_tv2;
      TextView signTv2 = ViewBindings.findChildViewById(rootView, id);
      if (signTv2 == null) {
        break missingId;
      }

      id = R.id.sign_tv3;
      TextView signTv3 = ViewBindings.findChildViewById(rootView, id);
      if (signTv3 == null) {
        break missingId;
      }

      id = R.id.sign_tv4;
      TextView signTv4 = ViewBindings.findChildViewById(rootView, id);
      if (signTv4 == null) {
        break missingId;
      }

      id = R.id.sign_tv5;
      TextView signTv5 = ViewBindings.findChildViewById(rootView, id);
      if (signTv5 == null) {
        break missingId;
      }

      id = R.id.sign_tv6;
      TextView signTv6 = ViewBindings.findChildViewById(rootView, id);
      if (signTv6 == null) {
        break missingId;
      }

      id = R.id.sign_tv7;
      TextView signTv7 = ViewBindings.findChildViewById(rootView, id);
      if (signTv7 == null) {
        break missingId;
      }

      id = R.id.sing_in_card;
      View singInCard = ViewBindings.findChildViewById(rootView, id);
      if (singInCard == null) {
        break missingId;
      }

      id = R.id.task_layout;
      ConstraintLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wrapped the same way as the sign slots; the raw view itself is not kept in any field.
      ViewTitleTransparentBinding binding_titleLayout = ViewTitleTransparentBinding.bind(titleLayout);

      id = R.id.user_card;
      View userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast throws ClassCastException if the root passed to
      // bind is not a ConstraintLayout.
      return new ActivityPointsTaskBinding((ConstraintLayout) rootView, dayOfSignedIn, doTask,
          exchange, line1, line2, line3, line4, line5, line6, list, name, points, pointsIcon,
          profile, sign, binding_sign1, binding_sign2, binding_sign3, binding_sign4, binding_sign5,
          binding_sign6, binding_sign7, signIcon, signLayout, signTv1, signTv2, signTv3, signTv4,
          signTv5, signTv6, signTv7, singInCard, taskLayout, binding_titleLayout, userCard);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example ending in id/day_of_signed_in if the first lookup failed. That
    // name goes into the NullPointerException message, so a missing view is reported by name
    // rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
