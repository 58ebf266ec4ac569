/*
 * Base for home-screen banners; each subclass returns one of these ID constants from getBannerId
 * to say which banner it is.
 */
package com.normevex.sleepbutler.ui.home;

import com.normevex.sleepbutler.base.BaseFragment;

import pers.lic.mvp.api.IPresenter;

public abstract class BannerFragment<P extends IPresenter> extends BaseFragment<P> {
    public static final int ID_ADVERTISEMENT = 0;
    public static final int ID_SLEEP = 1;
    public static final int ID_BREATH = 2;

    public abstract int getBannerId();
}
