/*
 * Binds the views of the activity_commodity layout to typed fields, so callers reach each widget
 * without their own findViewById calls. Both inflate methods end in bind, and callers that already
 * hold an inflated root can call bind directly. bind looks up each child in a fixed order and
 * builds the object only once all of them are found. The first id that cannot be found stops the
 * lookups and raises a NullPointerException that names it. The status_bar_layout child is wrapped
 * in its own ViewStatusBarBinding rather than being kept as a plain view.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.AdvNavigationView;

/**
 * Instances are immutable: every field is final and is set once by the private constructor. The
 * only way to get an instance is through bind, so a held binding always has each view resolved.
 */
public final class ActivityCommodityBinding implements ViewBinding {
  /**
   * The inflated layout's top view. bind casts it to ConstraintLayout, so the layout's root
   * element has to be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bottomBgd;

  @NonNull
  public final TextView color;

  @NonNull
  public final TextView colorCount;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final Button exchange;

  @NonNull
  public final TextView name;

  @NonNull
  public final AdvNavigationView navigation;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView param;

  @NonNull
  public final ConstraintLayout paramLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView sales;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView showParams;

  /**
   * This is a nested binding, not a view. Its views are reached through this object, and the
   * included layout's root comes from its getRoot.
   */
  @NonNull
  public final ViewStatusBarBinding statusBarLayout;

  @NonNull
  public final TextView tOriginalPrice;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final View topBar;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView yuan;

  /**
   * Private, so nothing outside this class can build a binding with unchecked or null views.
   * Parameter order must match the argument order of the single call in bind.
   */
  private ActivityCommodityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView bottomBgd, @NonNull TextView color, @NonNull TextView colorCount,
      @NonNull RecyclerView colorList, @NonNull RecyclerView detailList,
      @NonNull TextView detailTitle, @NonNull Button exchange, @NonNull TextView name,
      @NonNull AdvNavigationView navigation, @NonNull TextView originalPrice,
      @NonNull ViewPager2 pager, @NonNull TextView param, @NonNull ConstraintLayout paramLayout,
      @NonNull TextView price, @NonNull TextView sales, @NonNull ImageView share,
      @NonNull ImageView showParams, @NonNull ViewStatusBarBinding statusBarLayout,
      @NonNull TextView tOriginalPrice, @NonNull RelativeLayout titleLayout, @NonNull View topBar,
      @NonNull View topLine, @NonNull TextView totalPrice, @NonNull TextView yuan) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBgd = bottomBgd;
    this.color = color;
    this.colorCount = colorCount;
    this.colorList = colorList;
    this.detailList = detailList;
    this.detailTitle = detailTitle;
    this.exchange = exchange;
    this.name = name;
    this.navigation = navigation;
    this.originalPrice = originalPrice;
    this.pager = pager;
    this.param = param;
    this.paramLayout = paramLayout;
    this.price = price;
    this.sales = sales;
    this.share = share;
    this.showParams = showParams;
    this.statusBarLayout = statusBarLayout;
    this.tOriginalPrice = tOriginalPrice;
    this.titleLayout = titleLayout;
    this.topBar = topBar;
    this.topLine = topLine;
    this.totalPrice = totalPrice;
    this.yuan = yuan;
  }

  /**
   * Returns the same root instance that bind received. Callers typically pass it to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is neither attached nor sized with a parent's layout
   * params, which suits an activity that hands getRoot to setContentView.
   */
  @NonNull
  public static ActivityCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of the
    // parent. That root is what bind needs, and attachment is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if a required child is missing, and ClassCastException if rootView
   * is not a ConstraintLayout. The cast happens only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityCommodityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView, so an id set on rootView itself would
      // not match here. Lookup order decides which id is reported: if both back and share are
      // absent, the error names back because it is checked first.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_bgd;
      ImageView bottomBgd = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgd == null) {
        break missingId;
      }

      id = R.id.color;
      TextView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.color_count;
      TextView colorCount = ViewBindings.findChildViewById(rootView, id);
      if (colorCount == null) {
        break missingId;
      }

      id = R.id.color_list;
      RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.detail_list;
      RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.exchange;
      Button exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.navigation;
      AdvNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.param;
      TextView param = ViewBindings.findChildViewById(rootView, id);
      if (param == null) {
        break missingId;
      }

      id = R.id.param_layout;
      ConstraintLayout paramLayout = ViewBindings.findChildViewById(rootView, id);
      if (paramLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sales;
      TextView sales = ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.show_params;
      ImageView showParams = ViewBindings.findChildViewById(rootView, id);
      if (showParams == null) {
        break missingId;
      }

      id = R.id.status_bar_layout;
      View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }
      // The included view is found as a plain View, then wrapped. The wrap happens only after the
      // null check, so bind is never handed a missing view.
      ViewStatusBarBinding binding_statusBarLayout = ViewStatusBarBinding.bind(statusBarLayout);

      id = R.id.t_original_price;
      TextView tOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tOriginalPrice == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.yuan;
      TextView yuan = ViewBindings.findChildViewById(rootView, id);
      if (yuan == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument here is non-null.
      return new ActivityCommodityBinding((ConstraintLayout) rootView, back, bottomBgd, color,
          colorCount, colorList, detailList, detailTitle, exchange, name, navigation, originalPrice,
          pager, param, paramLayout, price, sales, share, showParams, binding_statusBarLayout,
          tOriginalPrice, titleLayout, topBar, topLine, totalPrice, yuan);
    }
    // Turns the int id kept in id into its full resource name. For the back view that reads in the
    // form com.normevex.sleepbutler:id/back, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends here only after a break, so id always holds the id of the first view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
