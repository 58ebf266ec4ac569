/*
 * Forwards each view request to the model inside a BasePresenter transaction. execute passes the
 * argument to the model method of the same name, and result hands the returned Result to the
 * matching view callback.
 */
package com.normevex.sleepbutler.model.sports;

import android.content.Context;

import com.normevex.sleepbutler.base.BasePresenter;

public class SportsPresenter extends BasePresenter<SportsContract.Model, SportsContract.View> implements SportsContract.Presenter {
    @Override
    public void generateQRCode(Context context) {
        beginTransaction()
                .execute(context, param -> model.generateQRCode(param))
                .result(result -> view.onQRCode(result));
    }

    @Override
    public void getTodaySteps(long userId) {
        beginTransaction()
                .execute(userId, param -> model.getTodaySteps(param))
                .result(result -> view.onTodaySteps(result));
    }
}
