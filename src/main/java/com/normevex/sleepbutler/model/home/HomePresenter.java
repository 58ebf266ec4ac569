/*
 * Runs each home request through a transaction from BasePresenter and hands the result to the
 * matching view callback.
 */
package com.normevex.sleepbutler.model.home;

import com.normevex.sleepbutler.base.BasePresenter;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.user.IUserConfig;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> implements HomeContract.Presenter {

    @Override
    public void getFamilyMembers(long userId) {

        beginTransaction()
                .execute(model.getFamilyMembers(userId))
                .result(result -> view.onFamilyMembers(result));
    }

    @Override
    public void getCards(IUserConfig config, long userId) {
        // Cards and latest use pass their arguments and a model call into the transaction, while
        // family members pass the model's Observable directly.
        beginTransaction()
                .execute(config, userId, (c, id) -> model.getCards(c, id))
                .result(list -> view.onCards(list));
    }

    @Override
    public void getLatestUse(long userId) {
        beginTransaction()
                .execute(userId, id -> model.getLatestUse(id))
                .result(result -> view.onLatestUse(result));
    }

    @Override
    public void notifyRefresh() {
        // Forwards the refresh to onHomeRefresh on views().
        views().onHomeRefresh();
    }
}
