/*
 * Base presenter that adds each attached target to one static Listeners set and removes it on
 * destroy. views() returns the Views proxy from that shared set.
 */
package com.normevex.sleepbutler.base;

import androidx.annotation.NonNull;

import com.normevex.sleepbutler.tool.Listeners;

import pers.lic.mvp.MvpPresenter;
import pers.lic.mvp.api.IModel;
import pers.lic.mvp.api.IView;

abstract public class BasePresenter<M extends IModel, V extends IView> extends MvpPresenter<M, V> {

  /**
   * Static, so it is shared by every presenter instance, not per presenter.
   */
  private static final Listeners<Views> views = Listeners.listeners(Views.class);

  @Override
  public void attach(@NonNull Object target) {
    super.attach(target);
    views.add(target);
  }

  @Override
  public void destroy() {
    super.destroy();
    views.remove(target);
    manager.clear();
  }

  @NonNull
  protected Views views() {
    return views.listen();
  }
}
