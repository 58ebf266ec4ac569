/*
 * Binds the fragment_mall layout to nine required views; status_bar is stored as a nested
 * ViewStatusBarBinding. The inflate overloads create the view tree and call bind on its root. bind
 * checks the ids one after another and builds the binding only after all of them are found.
 * Otherwise it throws with the first missing id's resource name.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.AdvNavigationView;

/**
 * Only bind calls the private constructor, so every instance has all of its view fields non-null.
 */
public final class FragmentMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdvNavigationView advNavigation;

  @NonNull
  public final ViewPager2 advertisement;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final EditText search;

  @NonNull
  public final ViewStatusBarBinding statusBar;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  private FragmentMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdvNavigationView advNavigation, @NonNull ViewPager2 advertisement,
      @NonNull CoordinatorLayout content, @NonNull ViewPager2 pager, @NonNull EditText search,
      @NonNull ViewStatusBarBinding statusBar, @NonNull TabLayout tab, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.advNavigation = advNavigation;
    this.advertisement = advertisement;
    this.content = content;
    this.pager = pager;
    this.search = search;
    this.statusBar = statusBar;
    this.tab = tab;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root because attachToRoot is false, even when parent is
    // given; parent only supplies layout params. The addView below does the attaching and fails if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the break jumps straight past the block, skipping the remaining ids. If
    // the first five are found but status_bar is absent, id is R.id.status_bar when the name is
    // read.
    missingId: {
      id = R.id.adv_navigation;
      AdvNavigationView advNavigation = ViewBindings.findChildViewById(rootView, id);
      if (advNavigation == null) {
        break missingId;
      }

      id = R.id.advertisement;
      ViewPager2 advertisement = ViewBindings.findChildViewById(rootView, id);
      if (advertisement == null) {
        break missingId;
      }

      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }
      // The wrapping happens right after the status bar is found, before tab, title and
      // title_layout are checked, so it runs even if one of those is missing.
      ViewStatusBarBinding binding_statusBar = ViewStatusBarBinding.bind(statusBar);

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after every lookup has passed.
      return new FragmentMallBinding((ConstraintLayout) rootView, advNavigation, advertisement,
          content, pager, search, binding_statusBar, tab, title, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Message example: "Missing required view with ID: com.normevex.sleepbutler:id/search".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
