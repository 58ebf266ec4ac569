/*
 * Groups the sample's view, model and presenter interfaces; the Impl annotations name the class
 * implementing the model and the presenter.
 */
package pers.lic.mvp.sample;

import pers.lic.mvp.api.IModel;
import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.api.IView;
import pers.lic.mvp.api.Impl;

public class SampleContract {
    interface View extends IView {
        void onTest(int result);
    }
    @Impl(SampleModel.class)
    interface Model extends IModel{
        int doTest();
    }
    @Impl(SamplePresenter.class)
    interface Presenter extends IPresenter {
        void doTest(int param1, int param2, String param3);

        void doTest();
    }
}
