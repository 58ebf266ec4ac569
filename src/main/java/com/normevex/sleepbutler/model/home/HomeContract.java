/*
 * Declares the home screen's presenter, view and model as nested interfaces, with the presenter
 * and the model annotated with their implementing classes. Presenter requests take a user id, and
 * each result comes back through the matching View callback. Only the model's family-member call
 * returns an Observable; latest use and cards are computed synchronously.
 */
package com.normevex.sleepbutler.model.home;

import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.family.FamilyMember;
import com.normevex.sleepbutler.model.user.IUserConfig;

import io.reactivex.Observable;

import java.util.List;

import pers.lic.mvp.api.IModel;
import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.api.IView;
import pers.lic.mvp.api.Impl;

public interface HomeContract {

    @Impl(HomePresenter.class)
    interface Presenter extends IPresenter {

        void getFamilyMembers(long userId);

        void getLatestUse(long userId);

        void getCards(IUserConfig config, long userId);

        void notifyRefresh();
    }

    interface View extends IView {

        void onFamilyMembers(Result<List<FamilyMember>> members);

        void onLatestUse(Result<LatestUse> use);

        void onCards(List<Integer> list);
    }

    @Impl(HomeModel.class)
    interface Model extends IModel {

        Observable<Result<List<FamilyMember>>> getFamilyMembers(long userId);

        Result<LatestUse> getLatestUse(long userId);

        List<Integer> getCards(IUserConfig config, long userId);
    }
}
