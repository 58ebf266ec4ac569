/*
 * Turns an inflated activity_oxygenerator layout into one object that holds a typed, non-null
 * reference to each of its named child views, so screen code does not call findViewById itself.
 * Callers enter through either inflate overload, which inflates the layout and hands the root to
 * bind, or call bind directly on a root they already have. bind looks up every id in a fixed order
 * and calls the private constructor only when all of them are found; otherwise it throws, naming
 * the first id it could not find. The title area is not stored as a raw view but wrapped in its
 * own ViewTitleBinding.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding keeps pointing at the tree it was built from.
 */
public final class ActivityOxygeneratorBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is kept private and exposed through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bluetoothIcon;

  @NonNull
  public final TextView concentration;

  @NonNull
  public final CardView concentrationCard;

  @NonNull
  public final ImageView concentrationIcon;

  @NonNull
  public final TextView concentrationTxt;

  @NonNull
  public final CardView disinfectCard;

  @NonNull
  public final ImageView disinfectIcon;

  @NonNull
  public final LinearLayout disinfectSetting;

  @NonNull
  public final ImageButton disinfectStateIcon;

  @NonNull
  public final TextView disinfectStateTxt;

  @NonNull
  public final TextView disinfectTime;

  @NonNull
  public final TextView flow;

  @NonNull
  public final CardView flowCard;

  @NonNull
  public final ImageView flowIcon;

  @NonNull
  public final TextView flowLevel;

  @NonNull
  public final ImageView flowLevelIcon;

  @NonNull
  public final ConstraintLayout flowLevelLayout;

  @NonNull
  public final ImageView flowLevelRight;

  @NonNull
  public final TextView flowLevelTxt;

  @NonNull
  public final TextView flowTxt;

  @NonNull
  public final ImageView frameLb;

  @NonNull
  public final ImageView frameLt;

  @NonNull
  public final ImageView frameRb;

  @NonNull
  public final ImageView frameRt;

  @NonNull
  public final View monitorBottomLine;

  @NonNull
  public final ImageView monitorIcon;

  @NonNull
  public final TextView monitorState;

  @NonNull
  public final Button run;

  @NonNull
  public final TextView runTiming;

  @NonNull
  public final ImageView runTimingIcon;

  @NonNull
  public final ConstraintLayout runTimingLayout;

  @NonNull
  public final ImageView runTimingRight;

  @NonNull
  public final TextView runTimingTxt;

  @NonNull
  public final TextView runningTime;

  @NonNull
  public final CardView settingCard;

  @NonNull
  public final View settingSplit;

  /**
   * This is a nested binding, not a view. The view found under title_layout is wrapped in a
   * ViewTitleBinding, and its children are reached through that object.
   */
  @NonNull
  public final ViewTitleBinding titleLayout;

  @NonNull
  public final ImageView wifiIcon;

  private ActivityOxygeneratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bluetoothIcon, @NonNull TextView concentration,
      @NonNull CardView concentrationCard, @NonNull ImageView concentrationIcon,
      @NonNull TextView concentrationTxt, @NonNull CardView disinfectCard,
      @NonNull ImageView disinfectIcon, @NonNull LinearLayout disinfectSetting,
      @NonNull ImageButton disinfectStateIcon, @NonNull TextView disinfectStateTxt,
      @NonNull TextView disinfectTime, @NonNull TextView flow, @NonNull CardView flowCard,
      @NonNull ImageView flowIcon, @NonNull TextView flowLevel, @NonNull ImageView flowLevelIcon,
      @NonNull ConstraintLayout flowLevelLayout, @NonNull ImageView flowLevelRight,
      @NonNull TextView flowLevelTxt, @NonNull TextView flowTxt, @NonNull ImageView frameLb,
      @NonNull ImageView frameLt, @NonNull ImageView frameRb, @NonNull ImageView frameRt,
      @NonNull View monitorBottomLine, @NonNull ImageView monitorIcon,
      @NonNull TextView monitorState, @NonNull Button run, @NonNull TextView runTiming,
      @NonNull ImageView runTimingIcon, @NonNull ConstraintLayout runTimingLayout,
      @NonNull ImageView runTimingRight, @NonNull TextView runTimingTxt,
      @NonNull TextView runningTime, @NonNull CardView settingCard, @NonNull View settingSplit,
      @NonNull ViewTitleBinding titleLayout, @NonNull ImageView wifiIcon) {
    this.rootView = rootView;
    this.bluetoothIcon = bluetoothIcon;
    this.concentration = concentration;
    this.concentrationCard = concentrationCard;
    this.concentrationIcon = concentrationIcon;
    this.concentrationTxt = concentrationTxt;
    this.disinfectCard = disinfectCard;
    this.disinfectIcon = disinfectIcon;
    this.disinfectSetting = disinfectSetting;
    this.disinfectStateIcon = disinfectStateIcon;
    this.disinfectStateTxt = disinfectStateTxt;
    this.disinfectTime = disinfectTime;
    this.flow = flow;
    this.flowCard = flowCard;
    this.flowIcon = flowIcon;
    this.flowLevel = flowLevel;
    this.flowLevelIcon = flowLevelIcon;
    this.flowLevelLayout = flowLevelLayout;
    this.flowLevelRight = flowLevelRight;
    this.flowLevelTxt = flowLevelTxt;
    this.flowTxt = flowTxt;
    this.frameLb = frameLb;
    this.frameLt = frameLt;
    this.frameRb = frameRb;
    this.frameRt = frameRt;
    this.monitorBottomLine = monitorBottomLine;
    this.monitorIcon = monitorIcon;
    this.monitorState = monitorState;
    this.run = run;
    this.runTiming = runTiming;
    this.runTimingIcon = runTimingIcon;
    this.runTimingLayout = runTimingLayout;
    this.runTimingRight = runTimingRight;
    this.runTimingTxt = runTimingTxt;
    this.runningTime = runningTime;
    this.settingCard = settingCard;
    this.settingSplit = settingSplit;
    this.titleLayout = titleLayout;
    this.wifiIcon = wifiIcon;
  }

  /**
   * Returns the same root instance that was passed to bind. Attaching it to a window or parent
   * brings every referenced view along with it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: no layout params are taken from a container and nothing is attached.
   * This suits passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityOxygeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityOxygeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params that fit that container.
    // With attachToRoot false, the inflater returns the layout root rather than the parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.activity_oxygenerator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment. If an id is missing, the exception is thrown with the
    // view already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOxygeneratorBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched. It is set before each lookup, so after a break it
    // still names the view that was not found.
    int id;
    // Labeled block that gives every missing-view case one exit. Each failed check breaks to the
    // throw below, and only a complete set of views reaches the return inside.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none has the id. Lookups run in this fixed order, so if several views are absent the error
      // names the earliest one; for example, bluetooth_icon is reported before concentration.
      id = R.id.bluetooth_icon;
      ImageView bluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIcon == null) {
        break missingId;
      }

      id = R.id.concentration;
      // The result type is inferred from the assignment. A view with this id that is not a
      // TextView fails here with a ClassCastException rather than reaching the null check.
      TextView concentration = ViewBindings.findChildViewById(rootView, id);
      if (concentration == null) {
        break missingId;
      }

      id = R.id.concentration_card;
      CardView concentrationCard = ViewBindings.findChildViewById(rootView, id);
      if (concentrationCard == null) {
        break missingId;
      }

      id = R.id.concentration_icon;
      ImageView concentrationIcon = ViewBindings.findChildViewById(rootView, id);
      if (concentrationIcon == null) {
        break missingId;
      }

      id = R.id.concentration_txt;
      TextView concentrationTxt = ViewBindings.findChildViewById(rootView, id);
      if (concentrationTxt == null) {
        break missingId;
      }

      id = R.id.disinfect_card;
      CardView disinfectCard = ViewBindings.findChildViewById(rootView, id);
      if (disinfectCard == null) {
        break missingId;
      }

      id = R.id.disinfect_icon;
      ImageView disinfectIcon = ViewBindings.findChildViewById(rootView, id);
      if (disinfectIcon == null) {
        break missingId;
      }

      id = R.id.disinfect_setting;
      LinearLayout disinfectSetting = ViewBindings.findChildViewById(rootView, id);
      if (disinfectSetting == null) {
        break missingId;
      }

      id = R.id.disinfect_state_icon;
      ImageButton disinfectStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (disinfectStateIcon == null) {
        break missingId;
      }

      id = R.id.disinfect_state_txt;
      TextView disinfectStateTxt = ViewBindings.findChildViewById(rootView, id);
      if (disinfectStateTxt == null) {
        break missingId;
      }

      id = R.id.disinfect_time;
      TextView disinfectTime = ViewBindings.findChildViewById(rootView, id);
      if (disinfectTime == null) {
        break missingId;
      }

      id = R.id.flow;
      TextView flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.flow_card;
      CardView flowCard = ViewBindings.findChildViewById(rootView, id);
      if (flowCard == null) {
        break missingId;
      }

      id = R.id.flow_icon;
      ImageView flowIcon = ViewBindings.findChildViewById(rootView, id);
      if (flowIcon == null) {
        break missingId;
      }

      id = R.id.flow_level;
      TextView flowLevel = ViewBindings.findChildViewById(rootView, id);
      if (flowLevel == null) {
        break missingId;
      }

      id = R.id.flow_level_icon;
      ImageView flowLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (flowLevelIcon == null) {
        break missingId;
      }

      // Container views such as this one are looked up like any other view. Their own children are
      // found separately, because each search covers the whole tree under rootView.
      id = R.id.flow_level_layout;
      ConstraintLayout flowLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLevelLayout == null) {
        break missingId;
      }

      id = R.id.flow_level_right;
      ImageView flowLevelRight = ViewBindings.findChildViewById(rootView, id);
      if (flowLevelRight == null) {
        break missingId;
      }

      id = R.id.flow_level_txt;
      TextView flowLevelTxt = ViewBindings.findChildViewById(rootView, id);
      if (flowLevelTxt == null) {
        break missingId;
      }

      id = R.id.flow_txt;
      TextView flowTxt = ViewBindings.findChildViewById(rootView, id);
      if (flowTxt == null) {
        break missingId;
      }

      // Each of the four frame_* images is required on its own, so removing any one of them from
      // the layout makes bind throw.
      id = R.id.frame_lb;
      ImageView frameLb = ViewBindings.findChildViewById(rootView, id);
      if (frameLb == null) {
        break missingId;
      }

      id = R.id.frame_lt;
      ImageView frameLt = ViewBindings.findChildViewById(rootView, id);
      if (frameLt == null) {
        break missingId;
      }

      id = R.id.frame_rb;
      ImageView frameRb = ViewBindings.findChildViewById(rootView, id);
      if (frameRb == null) {
        break missingId;
      }

      id = R.id.frame_rt;
      ImageView frameRt = ViewBindings.findChildViewById(rootView, id);
      if (frameRt == null) {
        break missingId;
      }

      // Declared as plain View, so a view of any class carrying this id passes the lookup.
      id = R.id.monitor_bottom_line;
      View monitorBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (monitorBottomLine == null) {
        break missingId;
      }

      id = R.id.monitor_icon;
      ImageView monitorIcon = ViewBindings.findChildViewById(rootView, id);
      if (monitorIcon == null) {
        break missingId;
      }

      id = R.id.monitor_state;
      TextView monitorState = ViewBindings.findChildViewById(rootView, id);
      if (monitorState == null) {
        break missingId;
      }

      id = R.id.run;
      Button run = ViewBindings.findChildViewById(rootView, id);
      if (run == null) {
        break missingId;
      }

      id = R.id.run_timing;
      TextView runTiming = ViewBindings.findChildViewById(rootView, id);
      if (runTiming == null) {
        break missingId;
      }

      id = R.id.run_timing_icon;
      ImageView runTimingIcon = ViewBindings.findChildViewById(rootView, id);
      if (runTimingIcon == null) {
        break missingId;
      }

      id = R.id.run_timing_layout;
      ConstraintLayout runTimingLayout = ViewBindings.findChildViewById(rootView, id);
      if (runTimingLayout == null) {
        break missingId;
      }

      id = R.id.run_timing_right;
      ImageView runTimingRight = ViewBindings.findChildViewById(rootView, id);
      if (runTimingRight == null) {
        break missingId;
      }

      id = R.id.run_timing_txt;
      TextView runTimingTxt = ViewBindings.findChildViewById(rootView, id);
      if (runTimingTxt == null) {
        break missingId;
      }

      id = R.id.running_time;
      TextView runningTime = ViewBindings.findChildViewById(rootView, id);
      if (runningTime == null) {
        break missingId;
      }

      id = R.id.setting_card;
      CardView settingCard = ViewBindings.findChildViewById(rootView, id);
      if (settingCard == null) {
        break missingId;
      }

      id = R.id.setting_split;
      View settingSplit = ViewBindings.findChildViewById(rootView, id);
      if (settingSplit == null) {
        break missingId;
      }

      // Fetched as a plain View because it is handed whole to ViewTitleBinding.bind rather than
      // stored.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and leaves this method directly,
      // skipping the missingId handler.
      ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);

      id = R.id.wifi_icon;
      ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root itself must be a ConstraintLayout; any
      // other type throws a ClassCastException here, even though all children were found.
      return new ActivityOxygeneratorBinding((ConstraintLayout) rootView, bluetoothIcon,
          concentration, concentrationCard, concentrationIcon, concentrationTxt, disinfectCard,
          disinfectIcon, disinfectSetting, disinfectStateIcon, disinfectStateTxt, disinfectTime,
          flow, flowCard, flowIcon, flowLevel, flowLevelIcon, flowLevelLayout, flowLevelRight,
          flowLevelTxt, flowTxt, frameLb, frameLt, frameRb, frameRt, monitorBottomLine, monitorIcon,
          monitorState, run, runTiming, runTimingIcon, runTimingLayout, runTimingRight,
          runTimingTxt, runningTime, settingCard, settingSplit, binding_titleLayout, wifiIcon);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a view the fields promise is non-null is absent from the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
