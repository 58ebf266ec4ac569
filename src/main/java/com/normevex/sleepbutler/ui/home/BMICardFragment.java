/*
 * Home card showing the user's latest BMI value, its record date and a grade gauge. Once its view
 * exists, it asks the presenter for the current user's latest BMI. The answer arrives through
 * onLatestBmi or onBmiUpdated and fills the text fields and gauge. Tapping the card opens
 * BmiCardActivity for a result, and a RESULT_OK return triggers a fresh query.
 */
package com.normevex.sleepbutler.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.base.Views;
import com.normevex.sleepbutler.databinding.FragmentBmiCardBinding;
import com.normevex.sleepbutler.model.bmi.BmiContract;
import com.normevex.sleepbutler.model.bmi.BmiInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.ui.bmi.BmiCardActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import pers.lic.mvp.api.IListener;

public class BMICardFragment extends CardFragment<BmiContract.Presenter> {
    private FragmentBmiCardBinding mView;

    /**
     * Request code used to start BmiCardActivity and checked in onActivityResult.
     */
    private final int REQUEST_BMI = 81;

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so initView runs only once.
        if (mView == null) {
            mView = FragmentBmiCardBinding.inflate(inflater);
            initView();
        }
        return mView.getRoot();
    }

    private void initView() {
        mView.grade.scoreTo(45);
        mView.getRoot().setOnClickListener(this::detail);
    }

    private void detail(View view) {
        startActivityForResult(new Intent(getActivity(), BmiCardActivity.class), REQUEST_BMI);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        update();
    }

    private void update() {
        mPresenter.getLatestBmi(getUser());
    }

    @IListener(Views.class)
    public void onBmiUpdated(Result<BmiInfo> result) {
        // Failed results on this channel are ignored, so the card keeps its current content
        // instead of switching to the placeholders.
        if (result.success()) {
            onLatestBmi(result);
        }
    }

    @IListener(BmiContract.View.class)
    public void onLatestBmi(Result<BmiInfo> result) {
        if (result.success()) {
            BmiInfo bmi = result.getData();
            String date = bmi.getRecordDate();
            long t = System.currentTimeMillis();

            // The record date is parsed as yyyy-MM-dd; a missing or unparsable date leaves t at
            // the current time.
            if (date != null) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                try {
                    Date d = format.parse(date);
                    Objects.requireNonNull(d);
                    t = d.getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mView.date.setText(AppUtils.getUpdateTime(getContext(), t));

            // Always two decimals, so 22.5 shows as 22.50.
            DecimalFormat format = new DecimalFormat();
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            float bmiV = AppUtils.getBmi(bmi);
            mView.bmi.setText(format.format(bmiV));
            // BMI 10 to 30 maps linearly to 0 to 1, and the gauge is scaled to at most 74 with a
            // floor of 0.5. BMI 22 gives (22-10)/20 = 0.6 and a score of 44.4; BMI 8 clamps to 0
            // and shows 0.5.
            float percent = Math.min(Math.max((bmiV - 10) / 20f, 0), 1f);
            mView.grade.setScore(Math.max(percent * 74f, 0.5f));
        } else {
            // A failed result resets the card to placeholders: the not-recorded text, a minimal
            // gauge and dashes.
            mView.date.setText(R.string.weight_not_record);
            mView.grade.setScore(0.5f);
            mView.bmi.setText("--");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_BMI && resultCode == Activity.RESULT_OK) {
            update();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
