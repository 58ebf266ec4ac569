/*
 * Gives typed access to the views of the activity_breath_monitor layout. inflate builds the view
 * tree from that layout and hands its root to bind, which looks up each child by id and stores it
 * in a final field of a new instance. Fields marked @NonNull are required: if any of them cannot
 * be found, bind stops at the first one and throws a NullPointerException naming its resource id.
 * Fields marked @Nullable get whatever the lookup returns, so callers must check them for null
 * before use. The title area is not kept as a plain view but wrapped in its own
 * ViewTitleTransparentBinding, and getRoot returns the root ConstraintLayout for the caller to
 * attach.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.ReportGradeView;
import com.normevex.sleepbutler.widget.TimeChartView;

public final class ActivityBreathMonitorBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and reached only through getRoot; bind casts the
   * view it is given to ConstraintLayout, so a layout whose root is another type fails there with
   * a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final TextView ay1;

  @Nullable
  public final TextView ay2;

  @Nullable
  public final TextView ay3;

  @Nullable
  public final TextView ay4;

  @Nullable
  public final ImageView changeOrientation;

  @Nullable
  public final CardView chartCard;

  @Nullable
  public final LinearLayout chartLayout;

  @NonNull
  public final Button comfortable;

  @NonNull
  public final RecyclerView comfortableList;

  @NonNull
  public final TextView flow;

  @Nullable
  public final CardView flowCard;

  @NonNull
  public final TimeChartView flowChart;

  @Nullable
  public final ImageView flowIcon;

  @Nullable
  public final ConstraintLayout flowLayout;

  @NonNull
  public final TextView mode;

  @NonNull
  public final RecyclerView paramList;

  @Nullable
  public final Button paramSetting;

  /**
   * Typed as plain View, so bind only checks that something with this id exists; code that needs a
   * specific widget's methods has to cast it itself.
   */
  @NonNull
  public final View paramTopBar;

  @NonNull
  public final View paramsCard;

  @NonNull
  public final ConstraintLayout paramsLayout;

  @NonNull
  public final TextView pressure;

  @Nullable
  public final CardView pressureCard;

  @NonNull
  public final TimeChartView pressureChart;

  @Nullable
  public final ImageView pressureIcon;

  @Nullable
  public final ConstraintLayout pressureLayout;

  @Nullable
  public final TextView pressureUnit;

  @Nullable
  public final Button run;

  @Nullable
  public final ImageView runCircle;

  @Nullable
  public final RelativeLayout runLayout;

  @Nullable
  public final ReportGradeView runProgress;

  @Nullable
  public final TextView runTime;

  @NonNull
  public final View split;

  @Nullable
  public final TextView state;

  /**
   * Holds a nested binding rather than a View: bind finds the title_layout view and passes it to
   * ViewTitleTransparentBinding.bind, so the title's own children are reached through this object.
   */
  @NonNull
  public final ViewTitleTransparentBinding titleLayout;

  @NonNull
  public final Button treatingParam;

  @Nullable
  public final TextView ttFlow;

  @Nullable
  public final TextView ttPressure;

  @Nullable
  public final ReportGradeView wave1;

  @Nullable
  public final ReportGradeView wave2;

  @Nullable
  public final ReportGradeView wave3;

  @Nullable
  public final TextView y1;

  @Nullable
  public final TextView y2;

  @Nullable
  public final TextView y3;

  @Nullable
  public final TextView y4;

  @Nullable
  public final TextView y5;

  /**
   * Private, so an instance can only come from bind (directly or through inflate), which has
   * already null-checked the required arguments; the constructor just copies them into the fields.
   */
  private ActivityBreathMonitorBinding(@NonNull ConstraintLayout rootView, @Nullable TextView ay1,
      @Nullable TextView ay2, @Nullable TextView ay3, @Nullable TextView ay4,
      @Nullable ImageView changeOrientation, @Nullable CardView chartCard,
      @Nullable LinearLayout chartLayout, @NonNull Button comfortable,
      @NonNull RecyclerView comfortableList, @NonNull TextView flow, @Nullable CardView flowCard,
      @NonNull TimeChartView flowChart, @Nullable ImageView flowIcon,
      @Nullable ConstraintLayout flowLayout, @NonNull TextView mode, @NonNull RecyclerView paramList,
      @Nullable Button paramSetting, @NonNull View paramTopBar, @NonNull View paramsCard,
      @NonNull ConstraintLayout paramsLayout, @NonNull TextView pressure,
      @Nullable CardView pressureCard, @NonNull TimeChartView pressureChart,
      @Nullable ImageView pressureIcon, @Nullable ConstraintLayout pressureLayout,
      @Nullable TextView pressureUnit, @Nullable Button run, @Nullable ImageView runCircle,
      @Nullable RelativeLayout runLayout, @Nullable ReportGradeView runProgress,
      @Nullable TextView runTime, @NonNull View split, @Nullable TextView state,
      @NonNull ViewTitleTransparentBinding titleLayout, @NonNull Button treatingParam,
      @Nullable TextView ttFlow, @Nullable TextView ttPressure, @Nullable ReportGradeView wave1,
      @Nullable ReportGradeView wave2, @Nullable ReportGradeView wave3, @Nullable TextView y1,
      @Nullable TextView y2, @Nullable TextView y3, @Nullable TextView y4, @Nullable TextView y5) {
    this.rootView = rootView;
    this.ay1 = ay1;
    this.ay2 = ay2;
    this.ay3 = ay3;
    this.ay4 = ay4;
    this.changeOrientation = changeOrientation;
    this.chartCard = chartCard;
    this.chartLayout = chartLayout;
    this.comfortable = comfortable;
    this.comfortableList = comfortableList;
    this.flow = flow;
    this.flowCard = flowCard;
    this.flowChart = flowChart;
    this.flowIcon = flowIcon;
    this.flowLayout = flowLayout;
    this.mode = mode;
    this.paramList = paramList;
    this.paramSetting = paramSetting;
    this.paramTopBar = paramTopBar;
    this.paramsCard = paramsCard;
    this.paramsLayout = paramsLayout;
    this.pressure = pressure;
    this.pressureCard = pressureCard;
    this.pressureChart = pressureChart;
    this.pressureIcon = pressureIcon;
    this.pressureLayout = pressureLayout;
    this.pressureUnit = pressureUnit;
    this.run = run;
    this.runCircle = runCircle;
    this.runLayout = runLayout;
    this.runProgress = runProgress;
    this.runTime = runTime;
    this.split = split;
    this.state = state;
    this.titleLayout = titleLayout;
    this.treatingParam = treatingParam;
    this.ttFlow = ttFlow;
    this.ttPressure = ttPressure;
    this.wave1 = wave1;
    this.wave2 = wave2;
    this.wave3 = wave3;
    this.y1 = y1;
    this.y2 = y2;
    this.y3 = y3;
    this.y4 = y4;
    this.y5 = y5;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the root of the inflated
   * layout, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent LayoutInflater has no parent type to build layout params from, so the
   * root's layout_ attributes from the XML are not applied at inflate time.
   */
  @NonNull
  public static ActivityBreathMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreathMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true, because inflating with
    // true would return the parent instead of the layout's root, and bind needs the root; passing
    // parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.activity_breath_monitor, parent, false);
    // Attaching is done by hand after inflation; a caller that passes true must also pass a
    // non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has already been added to parent at this point, so if bind throws for a missing
    // required view, the root stays attached.
    return bind(root);
  }

  /**
   * Works on any view tree inflated elsewhere; lookups search the views under rootView by id, and
   * the result keeps references to those existing views rather than creating new ones.
   */
  @NonNull
  public static ActivityBreathMonitorBinding bind(@NonNull View rootView) {
    // Optional views may stay null; a missing required view breaks out to the error below.
    int id;
    // The labelled block lets any required check jump straight to the error code after it; a
    // normal run leaves the block only through the return at its end.
    missingId: {
      // id is assigned before every lookup, optional ones included, so whenever a break happens it
      // still holds the id of the required view that was just not found.
      id = R.id.ay1;
      TextView ay1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ay2;
      TextView ay2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ay3;
      TextView ay3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ay4;
      TextView ay4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.change_orientation;
      ImageView changeOrientation = ViewBindings.findChildViewById(rootView, id);

      id = R.id.chart_card;
      CardView chartCard = ViewBindings.findChildViewById(rootView, id);

      id = R.id.chart_layout;
      LinearLayout chartLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.comfortable;
      Button comfortable = ViewBindings.findChildViewById(rootView, id);
      // First required check: if comfortable is missing, id is R.id.comfortable at the break and
      // the exception message names that id; later views are not looked up at all, so only the
      // first missing required view is reported.
      if (comfortable == null) {
        break missingId;
      }

      id = R.id.comfortable_list;
      RecyclerView comfortableList = ViewBindings.findChildViewById(rootView, id);
      if (comfortableList == null) {
        break missingId;
      }

      id = R.id.flow;
      TextView flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.flow_card;
      // Optional lookups like this one have no check, and their result goes into the constructor
      // whether it is null or not.
      CardView flowCard = ViewBindings.findChildViewById(rootView, id);

      id = R.id.flow_chart;
      TimeChartView flowChart = ViewBindings.findChildViewById(rootView, id);
      if (flowChart == null) {
        break missingId;
      }

      id = R.id.flow_icon;
      ImageView flowIcon = ViewBindings.findChildViewById(rootView, id);

      id = R.id.flow_layout;
      ConstraintLayout flowLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.param_list;
      RecyclerView paramList = ViewBindings.findChildViewById(rootView, id);
      if (paramList == null) {
        break missingId;
      }

      id = R.id.param_setting;
      Button paramSetting = ViewBindings.findChildViewById(rootView, id);

      id = R.id.param_top_bar;
      View paramTopBar = ViewBindings.findChildViewById(rootView, id);
      if (paramTopBar == null) {
        break missingId;
      }

      id = R.id.params_card;
      View paramsCard = ViewBindings.findChildViewById(rootView, id);
      if (paramsCard == null) {
        break missingId;
      }

      id = R.id.params_layout;
      ConstraintLayout paramsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paramsLayout == null) {
        break missingId;
      }

      id = R.id.pressure;
      TextView pressure = ViewBindings.findChildViewById(rootView, id);
      if (pressure == null) {
        break missingId;
      }

      id = R.id.pressure_card;
      CardView pressureCard = ViewBindings.findChildViewById(rootView, id);

      id = R.id.pressure_chart;
      TimeChartView pressureChart = ViewBindings.findChildViewById(rootView, id);
      if (pressureChart == null) {
        break missingId;
      }

      id = R.id.pressure_icon;
      ImageView pressureIcon = ViewBindings.findChildViewById(rootView, id);

      id = R.id.pressure_layout;
      ConstraintLayout pressureLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.pressure_unit;
      TextView pressureUnit = ViewBindings.findChildViewById(rootView, id);

      id = R.id.run;
      Button run = ViewBindings.findChildViewById(rootView, id);

      id = R.id.run_circle;
      ImageView runCircle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.run_layout;
      RelativeLayout runLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.run_progress;
      ReportGradeView runProgress = ViewBindings.findChildViewById(rootView, id);

      id = R.id.run_time;
      TextView runTime = ViewBindings.findChildViewById(rootView, id);

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view;
      // anything it throws propagates out of this bind.
      ViewTitleTransparentBinding binding_titleLayout = ViewTitleTransparentBinding.bind(titleLayout);

      id = R.id.treating_param;
      Button treatingParam = ViewBindings.findChildViewById(rootView, id);
      if (treatingParam == null) {
        break missingId;
      }

      id = R.id.tt_flow;
      TextView ttFlow = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tt_pressure;
      TextView ttPressure = ViewBindings.findChildViewById(rootView, id);

      id = R.id.wave1;
      ReportGradeView wave1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.wave2;
      ReportGradeView wave2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.wave3;
      ReportGradeView wave3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.y1;
      TextView y1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.y2;
      TextView y2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.y3;
      TextView y3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.y4;
      TextView y4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.y5;
      TextView y5 = ViewBindings.findChildViewById(rootView, id);

      // Reached only when every required lookup succeeded; the nested title binding is passed in
      // place of the raw title view.
      return new ActivityBreathMonitorBinding((ConstraintLayout) rootView, ay1, ay2, ay3, ay4,
          changeOrientation, chartCard, chartLayout, comfortable, comfortableList, flow, flowCard,
          flowChart, flowIcon, flowLayout, mode, paramList, paramSetting, paramTopBar, paramsCard,
          paramsLayout, pressure, pressureCard, pressureChart, pressureIcon, pressureLayout,
          pressureUnit, run, runCircle, runLayout, runProgress, runTime, split, state,
          binding_titleLayout, treatingParam, ttFlow, ttPressure, wave1, wave2, wave3, y1, y2, y3,
          y4, y5);
    }
    // Turns the id left by the break into its full resource name, in the form package:id/entry, so
    // the message says which view is missing rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding whose required fields are unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
