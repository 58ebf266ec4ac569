/*
 * MvpDialog base that adds toast helpers using the dialog's context, plus empty onStart,
 * onComplete and onError hooks that subclasses may override to react to RxConfig request events.
 * Unlike BaseActivity, these hooks carry no IListener annotation and do nothing by default.
 */
package com.normevex.sleepbutler.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.normevex.sleepbutler.tool.AppToast;

import pers.lic.mvp.MvpDialog;
import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.rx.RxConfig;

public class BaseDialog<P extends IPresenter> extends MvpDialog<P> {

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected void toast(@StringRes int text) {
        AppToast.toast(getContext(),text);
    }

    protected void toast(String text) {
        AppToast.toast(getContext(),text);
    }

    public void onStart(RxConfig config) {
    }

    public void onComplete(RxConfig config) {
    }

    public void onError(RxConfig config) {
    }
}
