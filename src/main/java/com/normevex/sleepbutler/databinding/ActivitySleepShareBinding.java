/*
 * Holds typed references to the views of the activity_sleep_share layout. It follows the same path
 * as the other bindings: the inflate overloads inflate without attaching, optionally add the root
 * to the parent, and hand it to bind. bind checks thirteen ids in order, wraps title_layout in a
 * ViewTitleBinding, and builds the instance only when all are present; otherwise it throws a
 * NullPointerException with the missing resource's name.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.widget.ReportGradeView;

public final class ActivitySleepShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView analysis;

  @NonNull
  public final ImageView download;

  @NonNull
  public final TextView downloadReminds;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View gradeBgd;

  @NonNull
  public final ImageView qq;

  @NonNull
  public final ImageView qr;

  /**
   * A custom widget from the app's widget package; the lookup would fail with ClassCastException
   * if the view at this id were of another class.
   */
  @NonNull
  public final ReportGradeView reportGrade;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreType;

  @NonNull
  public final ConstraintLayout shareCard;

  /**
   * Holds the nested binding for the included title, not the included view itself.
   */
  @NonNull
  public final ViewTitleBinding titleLayout;

  @NonNull
  public final ImageView wechat;

  @NonNull
  public final ImageView wechatMoments;

  /**
   * Private and called only from bind after every lookup succeeded, which is why no field is ever
   * null.
   */
  private ActivitySleepShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView analysis,
      @NonNull ImageView download, @NonNull TextView downloadReminds, @NonNull View gradeBgd,
      @NonNull ImageView qq, @NonNull ImageView qr, @NonNull ReportGradeView reportGrade,
      @NonNull TextView score, @NonNull TextView scoreType,
      @NonNull ConstraintLayout shareCard, @NonNull ViewTitleBinding titleLayout,
      @NonNull ImageView wechat, @NonNull ImageView wechatMoments) {
    this.rootView = rootView;
    this.analysis = analysis;
    this.download = download;
    this.downloadReminds = downloadReminds;
    this.gradeBgd = gradeBgd;
    this.qq = qq;
    this.qr = qr;
    this.reportGrade = reportGrade;
    this.score = score;
    this.scoreType = scoreType;
    this.shareCard = shareCard;
    this.titleLayout = titleLayout;
    this.wechat = wechat;
    this.wechatMoments = wechatMoments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually, so the returned root is the layout's own root, never the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sleep_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if download_reminds is missing, the block exits after analysis and download
    // were found, with id equal to R.id.download_reminds.
    missingId: {
      id = R.id.analysis;
      TextView analysis = ViewBindings.findChildViewById(rootView, id);
      if (analysis == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download_reminds;
      TextView downloadReminds = ViewBindings.findChildViewById(rootView, id);
      if (downloadReminds == null) {
        break missingId;
      }

      id = R.id.grade_bgd;
      View gradeBgd = ViewBindings.findChildViewById(rootView, id);
      if (gradeBgd == null) {
        break missingId;
      }

      id = R.id.qq;
      ImageView qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.qr;
      ImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.report_grade;
      ReportGradeView reportGrade = ViewBindings.findChildViewById(rootView, id);
      if (reportGrade == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_type;
      TextView scoreType = ViewBindings.findChildViewById(rootView, id);
      if (scoreType == null) {
        break missingId;
      }

      id = R.id.share_card;
      ConstraintLayout shareCard = ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Built before wechat and wechat_moments are checked, so this nested binding is created even
      // when one of those later views turns out to be missing.
      ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);

      id = R.id.wechat;
      ImageView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat_moments;
      ImageView wechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (wechatMoments == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new ActivitySleepShareBinding((ConstraintLayout) rootView, analysis, download,
          downloadReminds, gradeBgd, qq, qr, reportGrade, score, scoreType, shareCard,
          binding_titleLayout, wechat, wechatMoments);
    }
    // The numeric id is resolved to its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
