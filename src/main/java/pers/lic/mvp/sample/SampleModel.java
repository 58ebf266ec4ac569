/*
 * Sample model implementation whose doTest always returns 0.
 */
package pers.lic.mvp.sample;

public class SampleModel implements SampleContract.Model {
    @Override
    public int doTest() {
        return 0;
    }
}
