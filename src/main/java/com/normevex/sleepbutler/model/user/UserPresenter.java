/*
 * Connects the user contract's view to its model through the transaction helpers inherited from
 * BasePresenter. Each method builds a transaction, executes either a model Observable or a
 * synchronous model function, optionally transforms the result, and passes it to a view callback.
 * Saving profile data and submitting advice use sequential transactions that carry a progress
 * message resource.
 */
package com.normevex.sleepbutler.model.user;

import android.content.Context;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BasePresenter;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.bmi.BmiInfo;

import java.io.File;
import java.util.List;

public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> implements UserContract.Presenter
{
    @Override
    public void update(UserInfo userInfo)
    {
        beginTransactionSequential(R.string.msg_saving_user_info).execute(model.update(userInfo)).result(result -> view.onUpdate(result));
    }

    @Override
    public void getAdvices()
    {
        // The fetched list is sorted by the model before the view receives it, so onAdvices always
        // sees the ordered list on success.
        beginTransactionCancelLastDef().execute(model.getAdvices()).then(result -> model.sort(result)).result(result -> view.onAdvices(result));
    }

    @Override
    public void advice(long userId, AdviceInfo info, List<File> photos)
    {
        beginTransactionSequential(R.string.request_submit_advice).execute(model.advice(userId, info, photos)).result(result -> view.onAdvice(result));
    }

    @Override
    public void getCities(Context context)
    {
        // The context is passed through execute, so the asset reading in model.getCities runs
        // inside the transaction rather than here.
        beginTransaction().execute(context, context1 -> model.getCities(context1)).result(result -> view.onCities(result));
    }

    @Override
    public void updateBmi(UserInfo userInfo)
    {
        // Both weight and height must be positive; otherwise no request is made and no callback
        // fires.
        if (userInfo.getWeight() > 0 && userInfo.getHeight() > 0)
        {
            final BmiInfo bmiInfo = new BmiInfo();
            bmiInfo.setUserId(userInfo.getId());
            bmiInfo.setDate(System.currentTimeMillis());
            bmiInfo.setWeight(userInfo.getWeight());
            bmiInfo.setHeight(userInfo.getHeight());
            beginTransaction().execute(model.updateBmi(bmiInfo)).result(result -> {
                // The save reply carries no data, so its code and message are copied into a new
                // Result that holds the locally built bmiInfo for the callback.
                Result<BmiInfo> result1 = new Result<>();
                result1.setCode(result.getCode());
                result1.setMsg(result.getMsg());
                result1.setData(bmiInfo);
                views().onBmiUpdated(result1);
            });
        }
    }

    @Override
    public void getLocalMusics(Context context)
    {
        beginTransaction().execute(context, model::getLocalMusics).result(view::onLocalMusics);
    }

    @Override
    public void deleteAdvice(AdviceInfo adviceInfo)
    {
        beginTransaction().execute(model.deleteAdvice(adviceInfo)).result(view::onAdviceDeleted);
    }
}
