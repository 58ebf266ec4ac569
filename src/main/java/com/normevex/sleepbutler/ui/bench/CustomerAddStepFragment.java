/*
 * Abstract step screen whose subclasses validate their own input in check.
 */
package com.normevex.sleepbutler.ui.bench;

import com.normevex.sleepbutler.base.BaseFragment;

import pers.lic.mvp.api.IPresenter;

public abstract class CustomerAddStepFragment<P extends IPresenter> extends BaseFragment<P> {

    public abstract boolean check();
}
