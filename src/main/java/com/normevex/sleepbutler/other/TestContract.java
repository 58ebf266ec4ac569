/*
 * Declares the three roles of one test action: the presenter's test starts it, the model's test
 * produces a Result<None>, and the view receives that result through onTest.
 */
package com.normevex.sleepbutler.other;

import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;

import pers.lic.mvp.api.IModel;
import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.api.IView;
import pers.lic.mvp.api.Impl;

public interface TestContract {
    @Impl(TestPresenter.class)
    interface Presenter extends IPresenter {
        void test();
    }

    @Impl(TestModel.class)
    interface Model extends IModel {
        Result<None> test();
    }

    interface View extends IView {
        void onTest(Result<None> result);
    }
}
