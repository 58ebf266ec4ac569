/*
 * Sample presenter bound to the sample model and view; both doTest variants are empty.
 */
package pers.lic.mvp.sample;

import pers.lic.mvp.MvpPresenter;

public class SamplePresenter extends MvpPresenter<SampleContract.Model, SampleContract.View>
        implements SampleContract.Presenter {
    @Override
    public void doTest(int param1, int param2, String param3) {

    }

    @Override
    public void doTest() {

    }
}
