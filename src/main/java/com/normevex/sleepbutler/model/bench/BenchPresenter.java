/*
 * Connects the bench view to its model: each request runs the model call through a transaction and
 * passes the resulting Result to view.onCustomers.
 */
package com.normevex.sleepbutler.model.bench;

import com.normevex.sleepbutler.base.BasePresenter;

public class BenchPresenter extends BasePresenter<BenchContract.Model, BenchContract.View>
        implements BenchContract.Presenter {

    @Override
    public void getCustomers() {
        beginTransaction()
                .execute(() -> model.getCustomers())
                .result(data -> view.onCustomers(data));
    }

    @Override
    public void getCustomers(String name) {
        // The search text is passed into the transaction as an argument and then handed to
        // model.getCustomers(String).
        beginTransactionCancelLastDef()
                .execute(name, s -> model.getCustomers(s))
                .result(data -> view.onCustomers(data));
    }
}
