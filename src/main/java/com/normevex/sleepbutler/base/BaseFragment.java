/*
 * Base fragment for the app's MVP screens. It gives subclasses shortcuts to the App, the current
 * user and the user config, along with toast helpers and an activity-result check. It also drives
 * one LoadingDialog from both the lifecycle and the presenter's request events. The dialog gets
 * its context in onAttach and loses it in onDetach, so progress can only appear while the fragment
 * is attached. The IView listener methods turn request start, completion, error and concurrency
 * into showing or stopping the loading entry keyed by the request id.
 */
package com.normevex.sleepbutler.base;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.normevex.sleepbutler.app.ActivityRequest;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.user.IUserConfig;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.tool.AppToast;
import com.normevex.sleepbutler.tool.AppUtils;

import pers.lic.mvp.MvpFragment;
import pers.lic.mvp.api.IListener;
import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.api.IView;
import pers.lic.mvp.rx.RxConfig;

abstract public class BaseFragment<P extends IPresenter> extends MvpFragment<P> implements ActivityRequest {

  /**
   * One loading dialog per fragment; its entries are keyed by the RxConfig id of each request.
   */
  private final LoadingDialog mLoading = new LoadingDialog();

  @NonNull
  public App getApp() {
    // Casts the hosting activity's Application to App; requireActivity throws when the fragment is
    // not attached.
    return (App) requireActivity().getApplication();
  }

  @NonNull
  public UserInfo getUser() {
    return getApp().getCurrentUser();
  }

  @NonNull
  public IUserConfig getUserConfig() {
    return getApp().getUserConfig();
  }

  protected void toast(@StringRes int text) {
    AppToast.toast(getContext(), text);
  }

  protected void toast(@NonNull String text) {
    AppToast.toast(getContext(), text);
  }

  protected void success(@StringRes int text) {
    AppUtils.toast(getContext(), true, text);
  }

  protected void fail(@StringRes int text) {
    AppUtils.toast(getContext(), false, text);
  }

  protected boolean isResultOk(@NonNull ActivityResult result) {
    return result.getResultCode() == Activity.RESULT_OK;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    mLoading.attach(context);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mLoading.detach();
  }

  @IListener(IView.class)
  public void onStart(@NonNull RxConfig config) {
    // Nothing is shown when the config does not ask for progress; a positive delay postpones the
    // dialog by that many milliseconds.
    mLoading.start(config);
  }

  @IListener(IView.class)
  public void onComplete(@NonNull RxConfig config) {
    mLoading.stop(config.getId());
  }

  @IListener(IView.class)
  public void onError(@NonNull RxConfig config) {
    // An error ends the loading entry the same way completion does, by its id.
    mLoading.stop(config.getId());
  }

  @IListener(IView.class)
  public void onConcurrent(@NonNull RxConfig config) {
    // Shows the dialog at once, skipping the delay that start would apply.
    mLoading.show(config);
  }
}
