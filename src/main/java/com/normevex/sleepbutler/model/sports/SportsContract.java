/*
 * MVP contract for the sports screen. The presenter and model each offer a QR-code request and a
 * today's-steps request, and the view gets each outcome wrapped in a Result. @Impl on Presenter
 * and on Model names the class in this package that implements it.
 */
package com.normevex.sleepbutler.model.sports;

import android.content.Context;
import android.graphics.Bitmap;

import com.normevex.sleepbutler.base.Result;

import pers.lic.mvp.api.IModel;
import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.api.IView;
import pers.lic.mvp.api.Impl;

public interface SportsContract {

    interface View extends IView {
        void onQRCode(Result<Bitmap> result);

        void onTodaySteps(Result<TodaySteps> result);
    }

    @Impl(SportsPresenter.class)
    interface Presenter extends IPresenter {
        void generateQRCode(Context context);

        void getTodaySteps(long userId);
    }

    @Impl(SportsModel.class)
    interface Model extends IModel {
        Result<Bitmap> generateQRCode(Context context);

        Result<TodaySteps> getTodaySteps(long userId);
    }
}
