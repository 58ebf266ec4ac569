/*
 * Sample activity typed to the sample contract's Presenter; it adds nothing.
 */
package pers.lic.mvp.sample;

import pers.lic.mvp.MvpActivity;

public class SampleActivity extends MvpActivity<SampleContract.Presenter> {
}
