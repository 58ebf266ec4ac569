/*
 * Binds the views of the R.layout.activity_sleep layout to typed, final fields, so screen code
 * reads each widget directly instead of repeating lookups. An instance comes either from inflate,
 * which inflates the layout and then hands its root to bind, or from bind called on a view tree
 * the caller already holds. bind looks up all 55 required ids beneath the root in a fixed order,
 * stops at the first one that is not found, and throws a NullPointerException naming that
 * resource. An instance therefore exists only when every one of those views was found. The root
 * must be a FrameLayout, and the status bar id is kept as its own ViewStatusBarBinding rather than
 * as a bare view.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.ElectrocardiogramView;
import com.normevex.sleepbutler.widget.MyAnalogClock;
import com.normevex.sleepbutler.widget.SoundWaveSurface;

/**
 * Holds one final, public reference per required view, set once by the private constructor. No
 * setters exist, so a binding always describes the tree it was built from; binding a new tree
 * needs a new instance.
 */
public final class ActivitySleepBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root it receives to this type,
   * so a root of any other class never produces an instance.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * First id checked by bind. Like every field below, it is non-null whenever an instance exists,
   * because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final ElectrocardiogramView breathDiagram;

  @NonNull
  public final ConstraintLayout breathRateChartLayout;

  @NonNull
  public final ImageView breathRateImg;

  @NonNull
  public final ConstraintLayout breathRateLayout;

  @NonNull
  public final TextView breathRateTitle;

  @NonNull
  public final TextView breathRateUnit;

  @NonNull
  public final TextView breathRateValue;

  /**
   * Declared as the custom MyAnalogClock type, so the layout entry under R.id.clock must be that
   * class or a subclass, or bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final MyAnalogClock clock;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final LinearLayout clockLayout;

  @NonNull
  public final TextView clockTime;

  @NonNull
  public final RelativeLayout countdownProgressLayout;

  /**
   * Shares its type with breathDiagram but comes from a separate lookup under its own id, so the
   * layout needs both ids present.
   */
  @NonNull
  public final ElectrocardiogramView electrocardiogram;

  @NonNull
  public final ConstraintLayout heartRateChartLayout;

  @NonNull
  public final ImageView heartRateImg;

  @NonNull
  public final ConstraintLayout heartRateLayout;

  @NonNull
  public final TextView heartRateTitle;

  @NonNull
  public final TextView heartRateUnit;

  @NonNull
  public final TextView heartRateValue;

  @NonNull
  public final ImageView humidityImg;

  @NonNull
  public final ConstraintLayout humidityLayout;

  /**
   * Typed as plain View, so only the base View API is reachable here without a cast;
   * temperatureSplit and myNavigationBar are declared the same way.
   */
  @NonNull
  public final View humiditySplit;

  @NonNull
  public final TextView humidityTitle;

  @NonNull
  public final TextView humidityUnit;

  @NonNull
  public final TextView humidityValue;

  @NonNull
  public final ImageView light;

  @NonNull
  public final RelativeLayout lightLayout;

  @NonNull
  public final ProgressBar lightProgress;

  @NonNull
  public final ConstraintLayout monitorLayout;

  @NonNull
  public final View myNavigationBar;

  @NonNull
  public final ConstraintLayout noiseChartLayout;

  @NonNull
  public final ImageView noiseImg;

  @NonNull
  public final ConstraintLayout noiseLayout;

  @NonNull
  public final TextView noiseTitle;

  @NonNull
  public final TextView noiseTitle2;

  @NonNull
  public final TextView noiseUnit;

  @NonNull
  public final TextView noiseValue;

  @NonNull
  public final TextView noiseValue2;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ConstraintLayout sleepLayout;

  @NonNull
  public final ConstraintLayout snoreLayout;

  @NonNull
  public final SoundWaveSurface soundWaveSurface;

  @NonNull
  public final SoundWaveSurface soundWaveSurface2;

  /**
   * Holds a nested ViewStatusBarBinding, not a View. bind finds the view under
   * R.id.status_bar_layout and passes it to ViewStatusBarBinding.bind, so widgets inside it are
   * reached through this binding's own fields.
   */
  @NonNull
  public final ViewStatusBarBinding statusBarLayout;

  @NonNull
  public final RelativeLayout stopSleep;

  @NonNull
  public final ImageView temperatureImg;

  @NonNull
  public final ConstraintLayout temperatureLayout;

  @NonNull
  public final View temperatureSplit;

  @NonNull
  public final TextView temperatureTitle;

  @NonNull
  public final TextView temperatureUnit;

  @NonNull
  public final TextView temperatureValue;

  @NonNull
  public final TextClock time;

  @NonNull
  public final ImageView tipMicrophone;

  /**
   * Typed as ImageButton while the other image fields are ImageView, so the entry under
   * R.id.tip_notification must be an ImageButton or subclass.
   */
  @NonNull
  public final ImageButton tipNotification;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type, TextView
   * above all, so two swapped arguments in bind's call would still compile but wire the wrong
   * views; keep the order in step with that call.
   */
  private ActivitySleepBinding(@NonNull FrameLayout rootView, @NonNull ElectrocardiogramView breathDiagram,
      @NonNull ConstraintLayout breathRateChartLayout, @NonNull ImageView breathRateImg,
      @NonNull ConstraintLayout breathRateLayout, @NonNull TextView breathRateTitle,
      @NonNull TextView breathRateUnit, @NonNull TextView breathRateValue,
      @NonNull MyAnalogClock clock, @NonNull ImageView clockIcon, @NonNull LinearLayout clockLayout,
      @NonNull TextView clockTime, @NonNull RelativeLayout countdownProgressLayout,
      @NonNull ElectrocardiogramView electrocardiogram, @NonNull ConstraintLayout heartRateChartLayout,
      @NonNull ImageView heartRateImg, @NonNull ConstraintLayout heartRateLayout,
      @NonNull TextView heartRateTitle, @NonNull TextView heartRateUnit,
      @NonNull TextView heartRateValue, @NonNull ImageView humidityImg,
      @NonNull ConstraintLayout humidityLayout, @NonNull View humiditySplit,
      @NonNull TextView humidityTitle, @NonNull TextView humidityUnit,
      @NonNull TextView humidityValue, @NonNull ImageView light,
      @NonNull RelativeLayout lightLayout, @NonNull ProgressBar lightProgress,
      @NonNull ConstraintLayout monitorLayout, @NonNull View myNavigationBar,
      @NonNull ConstraintLayout noiseChartLayout, @NonNull ImageView noiseImg,
      @NonNull ConstraintLayout noiseLayout, @NonNull TextView noiseTitle,
      @NonNull TextView noiseTitle2, @NonNull TextView noiseUnit, @NonNull TextView noiseValue,
      @NonNull TextView noiseValue2, @NonNull ImageView setting,
      @NonNull ConstraintLayout sleepLayout, @NonNull ConstraintLayout snoreLayout,
      @NonNull SoundWaveSurface soundWaveSurface, @NonNull SoundWaveSurface soundWaveSurface2,
      @NonNull ViewStatusBarBinding statusBarLayout, @NonNull RelativeLayout stopSleep,
      @NonNull ImageView temperatureImg, @NonNull ConstraintLayout temperatureLayout,
      @NonNull View temperatureSplit, @NonNull TextView temperatureTitle,
      @NonNull TextView temperatureUnit, @NonNull TextView temperatureValue,
      @NonNull TextClock time, @NonNull ImageView tipMicrophone,
      @NonNull ImageButton tipNotification, @NonNull RelativeLayout titleLayout) {
    // Plain assignments with no checks; the non-null guarantee comes from bind having tested each
    // argument before calling here.
    this.rootView = rootView;
    this.breathDiagram = breathDiagram;
    this.breathRateChartLayout = breathRateChartLayout;
    this.breathRateImg = breathRateImg;
    this.breathRateLayout = breathRateLayout;
    this.breathRateTitle = breathRateTitle;
    this.breathRateUnit = breathRateUnit;
    this.breathRateValue = breathRateValue;
    this.clock = clock;
    this.clockIcon = clockIcon;
    this.clockLayout = clockLayout;
    this.clockTime = clockTime;
    this.countdownProgressLayout = countdownProgressLayout;
    this.electrocardiogram = electrocardiogram;
    this.heartRateChartLayout = heartRateChartLayout;
    this.heartRateImg = heartRateImg;
    this.heartRateLayout = heartRateLayout;
    this.heartRateTitle = heartRateTitle;
    this.heartRateUnit = heartRateUnit;
    this.heartRateValue = heartRateValue;
    this.humidityImg = humidityImg;
    this.humidityLayout = humidityLayout;
    this.humiditySplit = humiditySplit;
    this.humidityTitle = humidityTitle;
    this.humidityUnit = humidityUnit;
    this.humidityValue = humidityValue;
    this.light = light;
    this.lightLayout = lightLayout;
    this.lightProgress = lightProgress;
    this.monitorLayout = monitorLayout;
    this.myNavigationBar = myNavigationBar;
    this.noiseChartLayout = noiseChartLayout;
    this.noiseImg = noiseImg;
    this.noiseLayout = noiseLayout;
    this.noiseTitle = noiseTitle;
    this.noiseTitle2 = noiseTitle2;
    this.noiseUnit = noiseUnit;
    this.noiseValue = noiseValue;
    this.noiseValue2 = noiseValue2;
    this.setting = setting;
    this.sleepLayout = sleepLayout;
    this.snoreLayout = snoreLayout;
    this.soundWaveSurface = soundWaveSurface;
    this.soundWaveSurface2 = soundWaveSurface2;
    this.statusBarLayout = statusBarLayout;
    this.stopSleep = stopSleep;
    this.temperatureImg = temperatureImg;
    this.temperatureLayout = temperatureLayout;
    this.temperatureSplit = temperatureSplit;
    this.temperatureTitle = temperatureTitle;
    this.temperatureUnit = temperatureUnit;
    this.temperatureValue = temperatureValue;
    this.time = time;
    this.tipMicrophone = tipMicrophone;
    this.tipNotification = tipNotification;
    this.titleLayout = titleLayout;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout and returns the very root that
   * bind was given, so callers can use it as the top of the bound tree without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root's layout attributes are not turned into
   * LayoutParams by a container; the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. A non-null parent still
    // supplies LayoutParams built from the root's layout attributes. The call then returns the
    // inflated root itself rather than parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_sleep, parent, false);
    // attachToParent true needs a non-null parent; with parent null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup failures come out of bind after the add above, so when attaching, a root whose
    // binding fails has already been added to parent.
    return bind(root);
  }

  /**
   * Use when the layout was inflated elsewhere. The rootView must be the top of an activity_sleep
   * tree: each id is searched beneath it, and it is cast to FrameLayout only after every lookup
   * succeeds.
   */
  @NonNull
  public static ActivitySleepBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. It is declared outside the labeled block, so the error
    // path after the block can still read which id failed.
    int id;
    // Labeled block used as a single failure exit. Any null lookup breaks out to the throw below
    // and skips construction; the normal path leaves only through the return at its end.
    missingId: {
      // Setting id before each lookup keeps the error message accurate; a lookup added without its
      // own assignment would report the id of the step before it.
      id = R.id.breath_diagram;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of another class under this id throws ClassCastException here instead
      // of yielding null and reaching the missing-id path.
      ElectrocardiogramView breathDiagram = ViewBindings.findChildViewById(rootView, id);
      if (breathDiagram == null) {
        break missingId;
      }

      id = R.id.breath_rate_chart_layout;
      ConstraintLayout breathRateChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (breathRateChartLayout == null) {
        break missingId;
      }

      id = R.id.breath_rate_img;
      ImageView breathRateImg = ViewBindings.findChildViewById(rootView, id);
      if (breathRateImg == null) {
        break missingId;
      }

      id = R.id.breath_rate_layout;
      ConstraintLayout breathRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (breathRateLayout == null) {
        break missingId;
      }

      id = R.id.breath_rate_title;
      TextView breathRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (breathRateTitle == null) {
        break missingId;
      }

      id = R.id.breath_rate_unit;
      TextView breathRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (breathRateUnit == null) {
        break missingId;
      }

      id = R.id.breath_rate_value;
      TextView breathRateValue = ViewBindings.findChildViewById(rootView, id);
      if (breathRateValue == null) {
        break missingId;
      }

      id = R.id.clock;
      MyAnalogClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.clock_icon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.clock_layout;
      LinearLayout clockLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockLayout == null) {
        break missingId;
      }

      id = R.id.clock_time;
      TextView clockTime = ViewBindings.findChildViewById(rootView, id);
      if (clockTime == null) {
        break missingId;
      }

      // Same pattern for each remaining id: set id, look up, break on null. The order follows the
      // field names alphabetically, and that order decides which id gets reported when several are
      // absent.
      id = R.id.countdown_progress_layout;
      RelativeLayout countdownProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownProgressLayout == null) {
        break missingId;
      }

      id = R.id.electrocardiogram;
      ElectrocardiogramView electrocardiogram = ViewBindings.findChildViewById(rootView, id);
      if (electrocardiogram == null) {
        break missingId;
      }

      id = R.id.heart_rate_chart_layout;
      ConstraintLayout heartRateChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateChartLayout == null) {
        break missingId;
      }

      id = R.id.heart_rate_img;
      ImageView heartRateImg = ViewBindings.findChildViewById(rootView, id);
      if (heartRateImg == null) {
        break missingId;
      }

      id = R.id.heart_rate_layout;
      ConstraintLayout heartRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateLayout == null) {
        break missingId;
      }

      id = R.id.heart_rate_title;
      TextView heartRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTitle == null) {
        break missingId;
      }

      id = R.id.heart_rate_unit;
      TextView heartRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (heartRateUnit == null) {
        break missingId;
      }

      id = R.id.heart_rate_value;
      TextView heartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (heartRateValue == null) {
        break missingId;
      }

      id = R.id.humidity_img;
      ImageView humidityImg = ViewBindings.findChildViewById(rootView, id);
      if (humidityImg == null) {
        break missingId;
      }

      id = R.id.humidity_layout;
      ConstraintLayout humidityLayout = ViewBindings.findChildViewById(rootView, id);
      if (humidityLayout == null) {
        break missingId;
      }

      id = R.id.humidity_split;
      View humiditySplit = ViewBindings.findChildViewById(rootView, id);
      if (humiditySplit == null) {
        break missingId;
      }

      id = R.id.humidity_title;
      TextView humidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (humidityTitle == null) {
        break missingId;
      }

      id = R.id.humidity_unit;
      TextView humidityUnit = ViewBindings.findChildViewById(rootView, id);
      if (humidityUnit == null) {
        break missingId;
      }

      id = R.id.humidity_value;
      TextView humidityValue = ViewBindings.findChildViewById(rootView, id);
      if (humidityValue == null) {
        break missingId;
      }

      id = R.id.light;
      ImageView light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.light_layout;
      RelativeLayout lightLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightLayout == null) {
        break missingId;
      }

      id = R.id.light_progress;
      ProgressBar lightProgress = ViewBindings.findChildViewById(rootView, id);
      if (lightProgress == null) {
        break missingId;
      }

      id = R.id.monitor_layout;
      ConstraintLayout monitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (monitorLayout == null) {
        break missingId;
      }

      id = R.id.my_navigation_bar;
      View myNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (myNavigationBar == null) {
        break missingId;
      }

      id = R.id.noise_chart_layout;
      ConstraintLayout noiseChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (noiseChartLayout == null) {
        break missingId;
      }

      id = R.id.noise_img;
      ImageView noiseImg = ViewBindings.findChildViewById(rootView, id);
      if (noiseImg == null) {
        break missingId;
      }

      id = R.id.noise_layout;
      ConstraintLayout noiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (noiseLayout == null) {
        break missingId;
      }

      id = R.id.noise_title;
      TextView noiseTitle = ViewBindings.findChildViewById(rootView, id);
      if (noiseTitle == null) {
        break missingId;
      }

      id = R.id.noise_title2;
      TextView noiseTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (noiseTitle2 == null) {
        break missingId;
      }

      id = R.id.noise_unit;
      TextView noiseUnit = ViewBindings.findChildViewById(rootView, id);
      if (noiseUnit == null) {
        break missingId;
      }

      id = R.id.noise_value;
      TextView noiseValue = ViewBindings.findChildViewById(rootView, id);
      if (noiseValue == null) {
        break missingId;
      }

      id = R.id.noise_value2;
      TextView noiseValue2 = ViewBindings.findChildViewById(rootView, id);
      if (noiseValue2 == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.sleep_layout;
      ConstraintLayout sleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepLayout == null) {
        break missingId;
      }

      id = R.id.snore_layout;
      ConstraintLayout snoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (snoreLayout == null) {
        break missingId;
      }

      id = R.id.sound_wave_surface;
      SoundWaveSurface soundWaveSurface = ViewBindings.findChildViewById(rootView, id);
      if (soundWaveSurface == null) {
        break missingId;
      }

      id = R.id.sound_wave_surface2;
      SoundWaveSurface soundWaveSurface2 = ViewBindings.findChildViewById(rootView, id);
      if (soundWaveSurface2 == null) {
        break missingId;
      }

      id = R.id.status_bar_layout;
      // Looked up as a plain View because the view itself is never stored; only the binding built
      // from it is passed on.
      View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }
      // Built right after its null check and before the later ids are tested. It stays local, so
      // if a later lookup fails, this nested binding is discarded along with the rest.
      ViewStatusBarBinding binding_statusBarLayout = ViewStatusBarBinding.bind(statusBarLayout);

      id = R.id.stop_sleep;
      RelativeLayout stopSleep = ViewBindings.findChildViewById(rootView, id);
      if (stopSleep == null) {
        break missingId;
      }

      id = R.id.temperature_img;
      ImageView temperatureImg = ViewBindings.findChildViewById(rootView, id);
      if (temperatureImg == null) {
        break missingId;
      }

      id = R.id.temperature_layout;
      ConstraintLayout temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }

      id = R.id.temperature_split;
      View temperatureSplit = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSplit == null) {
        break missingId;
      }

      id = R.id.temperature_title;
      TextView temperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTitle == null) {
        break missingId;
      }

      id = R.id.temperature_unit;
      TextView temperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnit == null) {
        break missingId;
      }

      id = R.id.temperature_value;
      TextView temperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (temperatureValue == null) {
        break missingId;
      }

      // TextClock is a framework widget; the view under R.id.time must be a TextClock or subclass
      // for the assignment to succeed.
      id = R.id.time;
      TextClock time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tip_microphone;
      ImageView tipMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (tipMicrophone == null) {
        break missingId;
      }

      id = R.id.tip_notification;
      ImageButton tipNotification = ViewBindings.findChildViewById(rootView, id);
      if (tipNotification == null) {
        break missingId;
      }

      // Last check. Reaching the return below means all 55 ids resolved to views of the declared
      // types.
      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups, so a tree that both lacks a child and
      // has a non-FrameLayout root reports the missing child first. The nested status bar binding
      // goes in where the constructor expects statusBarLayout.
      return new ActivitySleepBinding((FrameLayout) rootView, breathDiagram, breathRateChartLayout,
          breathRateImg, breathRateLayout, breathRateTitle, breathRateUnit, breathRateValue, clock,
          clockIcon, clockLayout, clockTime, countdownProgressLayout, electrocardiogram,
          heartRateChartLayout, heartRateImg, heartRateLayout, heartRateTitle, heartRateUnit,
          heartRateValue, humidityImg, humidityLayout, humiditySplit, humidityTitle, humidityUnit,
          humidityValue, light, lightLayout, lightProgress, monitorLayout, myNavigationBar,
          noiseChartLayout, noiseImg, noiseLayout, noiseTitle, noiseTitle2, noiseUnit, noiseValue,
          noiseValue2, setting, sleepLayout, snoreLayout, soundWaveSurface, soundWaveSurface2,
          binding_statusBarLayout, stopSleep, temperatureImg, temperatureLayout, temperatureSplit,
          temperatureTitle, temperatureUnit, temperatureValue, time, tipMicrophone,
          tipNotification, titleLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in package:type/entry form. For example, if breath_rate_img is absent, the third lookup
    // breaks with id still set to R.id.breath_rate_img, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. If both clock and time are absent,
    // the message names clock, because its check runs earlier and breaks before time is ever
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
