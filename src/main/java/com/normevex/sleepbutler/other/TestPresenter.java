/*
 * Runs the model's test call through the base presenter's transaction chain and hands its Result
 * to the view's onTest.
 */
package com.normevex.sleepbutler.other;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BasePresenter;

public class TestPresenter extends BasePresenter<TestContract.Model, TestContract.View>
        implements TestContract.Presenter {

    @Override
    public void test() {
        // The execute lambda calls the model, and the result lambda forwards the value it returns
        // to the view.
        beginTransactionCancelLast(R.string.msg_getting_verify_code)
                .execute(() -> model.test())
                .result(result -> view.onTest(result));
    }
}
