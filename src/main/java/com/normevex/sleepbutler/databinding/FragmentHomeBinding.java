/*
 * Wraps the fragment_home layout in a binding that holds thirteen required views, including the
 * status bar's nested binding. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing root to bind. Both paths end in bind, which walks the ids in a
 * fixed order and returns only when every one is found. Otherwise the resource name of the first
 * absent id goes into a NullPointerException, so no partly filled binding is ever returned.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.AdvNavigationView;
import com.normevex.sleepbutler.widget.HorizontalRecyclerView;
import com.normevex.sleepbutler.widget.StaggeredListView;

/**
 * Instances carry only final view references taken from one inflated tree, so a new tree needs a
 * new binding from bind.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addDevice;

  @NonNull
  public final ViewPager2 bannerPager;

  @NonNull
  public final StaggeredListView cardList;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView familyMemberTitle;

  @NonNull
  public final TextView home;

  @NonNull
  public final HorizontalRecyclerView memberList;

  @NonNull
  public final AdvNavigationView navigation;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout seeMembers;

  /**
   * Stored as a nested binding rather than a View, so the status bar's children are reached
   * through that binding.
   */
  @NonNull
  public final ViewStatusBarBinding statusBar;

  @NonNull
  public final ConstraintLayout topBar;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button addDevice,
      @NonNull ViewPager2 bannerPager, @NonNull StaggeredListView cardList,
      @NonNull TextView cardTitle, @NonNull TextView familyMemberTitle, @NonNull TextView home,
      @NonNull HorizontalRecyclerView memberList, @NonNull AdvNavigationView navigation,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ScrollView scroll,
      @NonNull LinearLayout seeMembers, @NonNull ViewStatusBarBinding statusBar,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.bannerPager = bannerPager;
    this.cardList = cardList;
    this.cardTitle = cardTitle;
    this.familyMemberTitle = familyMemberTitle;
    this.home = home;
    this.memberList = memberList;
    this.navigation = navigation;
    this.refreshLayout = refreshLayout;
    this.scroll = scroll;
    this.seeMembers = seeMembers;
    this.statusBar = statusBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent generate the root's layout params while
    // the returned View stays the layout root, which bind requires. The addView below attaches it
    // only when asked, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into one exit: each null check breaks out with
    // id still set to the view that was not found. For example, if everything up to scroll is
    // present but see_members is absent, id equals R.id.see_members and the exception names it.
    missingId: {
      id = R.id.add_device;
      // The generic return type means a view of the wrong class under this id throws
      // ClassCastException here instead of reaching the null check.
      Button addDevice = ViewBindings.findChildViewById(rootView, id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.banner_pager;
      ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.card_list;
      StaggeredListView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.family_member_title;
      TextView familyMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberTitle == null) {
        break missingId;
      }

      id = R.id.home;
      TextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.member_list;
      HorizontalRecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.navigation;
      AdvNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.see_members;
      LinearLayout seeMembers = ViewBindings.findChildViewById(rootView, id);
      if (seeMembers == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }
      // The status bar is found as a plain View because only its nested binding is kept. The
      // wrapping happens before top_bar is checked, so it runs even when top_bar turns out to be
      // missing.
      ViewStatusBarBinding binding_statusBar = ViewStatusBarBinding.bind(statusBar);

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A root of any other class throws
      // ClassCastException here, after all thirteen lookups have succeeded.
      return new FragmentHomeBinding((ConstraintLayout) rootView, addDevice, bannerPager, cardList,
          cardTitle, familyMemberTitle, home, memberList, navigation, refreshLayout, scroll,
          seeMembers, binding_statusBar, topBar);
    }
    // Yields a name such as "com.normevex.sleepbutler:id/top_bar" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
