/*
 * Holds typed references to the Wi-Fi setup layout's root and seven views: the device name, a next
 * control, a ViewPager2 and two pairs of step views. inflate builds the tree and passes it to
 * bind. bind resolves the seven ids in order and returns a binding only when each is found. The
 * first missing id stops the remaining lookups and is named in the thrown exception.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;

/**
 * Views of activity_wifi: the device name, the three-step indicator, the step pager and the next
 * button.
 */
public final class ActivityWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView next;

  /**
   * The pager and the step views are separate fields, so nothing in the binding links the pager's
   * page to step2 or step3.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step2Txt;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView step3Txt;

  private ActivityWifiBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceName,
      @NonNull TextView next, @NonNull ViewPager2 pager, @NonNull TextView step2,
      @NonNull TextView step2Txt, @NonNull TextView step3, @NonNull TextView step3Txt) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.next = next;
    this.pager = pager;
    this.step2 = step2;
    this.step2Txt = step2Txt;
    this.step3 = step3;
    this.step3Txt = step3Txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without LayoutParams built from its layout_ attributes; the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so an attachToParent of true needs a parent.
    View root = inflater.inflate(R.layout.activity_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first missing view is the one named below.
    missingId: {
      id = R.id.device_name;
      // findChildViewById looks only beneath rootView's children and returns the first match. A
      // view of another type under device_name makes this assignment throw ClassCastException.
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step2_txt;
      TextView step2Txt = ViewBindings.findChildViewById(rootView, id);
      if (step2Txt == null) {
        // If step2_txt is missing, step3 and step3_txt are never looked up, and id stays
        // R.id.step2_txt for the message.
        break missingId;
      }

      id = R.id.step3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step3_txt;
      TextView step3Txt = ViewBindings.findChildViewById(rootView, id);
      if (step3Txt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityWifiBinding((LinearLayout) rootView, deviceName, next, pager, step2,
          step2Txt, step3, step3Txt);
    }
    // Uses the id left by the break and turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
