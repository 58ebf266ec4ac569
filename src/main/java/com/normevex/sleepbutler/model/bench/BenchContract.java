/*
 * Declares the view, presenter and model roles of the customer list screen. Each role offers the
 * full list and a lookup by name, and the @Impl annotations name BenchPresenter and BenchModel as
 * the classes that carry out these roles.
 */
package com.normevex.sleepbutler.model.bench;

import com.normevex.sleepbutler.base.Result;

import java.util.List;

import pers.lic.mvp.api.IModel;
import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.api.IView;
import pers.lic.mvp.api.Impl;

public interface BenchContract {
    interface View extends IView {
        /**
         * Receives the customer list, wrapped in a Result, from either presenter call.
         */
        void onCustomers(Result<List<Customer>> customers);
    }

    @Impl(BenchPresenter.class)
    interface Presenter extends IPresenter {
        void getCustomers();

        void getCustomers(String name);
    }

    @Impl(BenchModel.class)
    interface Model extends IModel {
        Result<List<Customer>> getCustomers();

        Result<List<Customer>> getCustomers(String name);
    }
}
