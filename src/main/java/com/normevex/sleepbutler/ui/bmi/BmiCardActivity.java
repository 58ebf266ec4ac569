/*
 * Shows the user's latest BMI figures and a weight-over-time line chart, and lets a new weight be
 * recorded. onLoad asks the presenter for the BMI list; onBmiList turns it into chart entries,
 * draws them through onWeightChart, then asks for the latest record, which onLatestBmi renders. A
 * new weight goes from WeightDialog to onWeight, then to the presenter's saveBmi, and onBmiSaved
 * updates the current user and reloads. getWeightChart and DateValueFormatter share mStartTime as
 * day zero of the x axis, and mDataChanged makes finish report RESULT_OK to the caller.
 */
package com.normevex.sleepbutler.ui.bmi;

import android.content.Intent;
import android.graphics.DashPathEffect;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityBmiCardBinding;
import com.normevex.sleepbutler.model.bmi.BmiContract;
import com.normevex.sleepbutler.model.bmi.BmiInfo;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.tool.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pers.lic.mvp.api.IListener;

public class BmiCardActivity extends BaseActivity<ActivityBmiCardBinding, BmiContract.Presenter> {

    /**
     * Set after a successful save or an OK result from a launched screen; only finish reads it.
     */
    private boolean mDataChanged = false;
    /**
     * Stays -1 until the first record is parsed. After that it keeps its value across reloads, so
     * x positions stay comparable between loads.
     */
    private long mStartTime = -1;

    @Override
    protected void onInit() {
        setMenu(R.drawable.ic_menu_help);
    }

    @Override
    protected void onInitView() {
        UserInfo user = getCurrentUser();
        // getSex() is used as an index into the sex string array, so it must be within that
        // array's bounds.
        mView.sex.setText(getResources().getStringArray(R.array.sex)[user.getSex()]);
        mView.recordWeight.setOnClickListener(this::recordWeight);
    }

    @Override
    protected void onLoad() {
        mPresenter.getBmiList();
    }

    @Override
    protected void onMenu(View menu) {
        // The help menu opens the static reference table.
        startActivity(new Intent(this, BmiActivity.class));
    }

    public void recordWeight(View view) {
        int weight = getCurrentUser().getWeight();
        new WeightDialog(this, weight, this::onWeight).show();
    }

    /**
     * The record keeps the float weight as given, while the user copy stores it truncated, so 65.8
     * becomes 65.
     */
    private void onWeight(float weight) {
        // A copy is edited so the live current user changes only once onBmiSaved reports success;
        // the copy's photo is cleared before it is sent.
        UserInfo user = newUser();
        user.setPhoto(null);
        user.setWeight((int) weight);
        BmiInfo bmiInfo = new BmiInfo();
        bmiInfo.setUserId(user.getId());
        bmiInfo.setDate(System.currentTimeMillis());
        bmiInfo.setWeight(weight);
        bmiInfo.setHeight(user.getHeight());
        mPresenter.saveBmi(user, bmiInfo);
    }

    /**
     * Falls back to an empty UserInfo when there is no current user or cloning throws, and that
     * object's id and height then go into the record.
     */
    private UserInfo newUser() {
        try {
            UserInfo user = getCurrentUser();
            if (user != null) {
                return (UserInfo) user.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return new UserInfo();
    }

    /**
     * When a launched screen returns OK, reloads the list and flags the change for finish.
     */
    private void onBmiResult(ActivityResult result) {
        if (isResultOk(result)) {
            onLoad();
            mDataChanged = true;
        }
    }

    @Override
    public void finish() {
        if (mDataChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @IListener(BmiContract.View.class)
    public void onBmiSaved(Result<BmiInfo> result) {
        if (result.success()) {
            BmiInfo bmiInfo = result.getData();
            UserInfo user = getCurrentUser();
            // The live current user gets the saved weight, truncated to int, and the app stores it
            // before the screen reloads.
            user.setWeight((int) bmiInfo.getWeight());
            getApp().update(user);
            onLoad();
            mDataChanged = true;
        }
    }

    @IListener(BmiContract.View.class)
    public void onBmiList(Result<List<BmiInfo>> result) {
        // getWeightChart runs as the argument before onWeightChart does, so mStartTime is already
        // set when the axis formatter is built. The raw list result is then passed on to
        // getLatestBmi.
        onWeightChart(Result.success(getWeightChart(result.getData())));
        mPresenter.getLatestBmi(getCurrentUser(), result);
    }

    /**
     * Converts records into one entry per day: x is whole days since mStartTime and y is the
     * weight. Dates are parsed as yyyy-MM-dd in the default time zone, and any record that fails
     * to parse is logged and skipped.
     */
    private List<Entry> getWeightChart(List<BmiInfo> dataset) {
        List<Entry> chart = new ArrayList<>();
        long key = -1;
        if (dataset != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            for (BmiInfo info : dataset) {
                try {
                    Date date = format.parse(info.getRecordDate());
                    if (date == null) {
                        continue;
                    }
                    long dateStart = date.getTime();
                    if (mStartTime == -1) {
                        mStartTime = dateStart;
                    }
                    // Rounding absorbs days that are not exactly 24 hours long: two midnights 23
                    // hours apart give 0.958, which rounds to 1.
                    long pivot = Math.round((dateStart - mStartTime) / (double) (24 * 3600 * 1000L));
                    // Only the previous entry is compared, so same-day records merge into one
                    // point, with the later weight kept, only when they are adjacent in the list.
                    if (pivot == key) {
                        chart.get(chart.size() - 1).setY(info.getWeight());
                    } else {
                        chart.add(new Entry(pivot, info.getWeight()));
                    }
                    key = pivot;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return chart;
    }

    @IListener(BmiContract.View.class)
    public void onLatestBmi(Result<BmiInfo> result) {
        if (result.success()) {
            BmiInfo latest = result.getData();
            // Shows exactly two decimals in the default locale, so 22.857 displays as 22.86.
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.setMinimumFractionDigits(2);
            decimalFormat.setMaximumFractionDigits(2);
            float bmi = AppUtils.getBmi(latest);
            mView.bmi.setText(decimalFormat.format(bmi));
            mView.grade.setBmi(bmi);
            // Maps BMI 10..30 linearly onto 0..1 and clamps values outside that range; the score
            // is this fraction times 55, with a floor of 0.5. BMI 22 gives 0.6 and a score of 33,
            // BMI 8 gives 0 and the floor of 0.5, and BMI 35 gives 1 and 55.
            float percent = Math.min(Math.max((bmi - 10) / 20.0f, 0.0f), 1.0f);
            mView.score.setScore(Math.max(percent * 55, 0.5f));
            int weight = (int) latest.getWeight();
            mView.weight.setText(AppUtils.getWeight(weight));
            int height = (int) latest.getHeight();
            mView.height.setText(String.valueOf(height));
            mView.bmiAnalysis.setText(AppUtils.getBmiSuggestion(bmi));
            show(mView.weightUnit, mView.heightUnit);
        } else {
            mView.bmiAnalysis.setText(R.string.weight_not_record);
            mView.grade.setBmi(0);
            mView.bmi.setText("----");
            mView.weight.setText("----");
            mView.height.setText("----");

            hide(mView.weightUnit, mView.heightUnit);
        }
    }

    /**
     * Also called directly from onBmiList. Each call reapplies the chart styling, builds a single
     * line data set from the entries, swaps the progress indicator for the chart and redraws it.
     */
    @IListener(BmiContract.View.class)
    public void onWeightChart(Result<List<Entry>> result) {
        LineChart chart = mView.chart;
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);

        chart.setScaleYEnabled(false);
        chart.setDrawMarkers(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setHighlightPerTapEnabled(false);

        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setDrawLabels(false);

        DashPathEffect effect = new DashPathEffect(new float[]{10, 2}, 2);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridDashedLine(effect);
        xAxis.setGridColor(0xffcfcfcf);
        // A granularity of 1 keeps labels on whole days, matching the integer x values from
        // getWeightChart.
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawLabels(true);
        // Turns each x value back into a calendar day relative to mStartTime, so mStartTime must
        // be set before the labels are drawn.
        xAxis.setValueFormatter(new DateValueFormatter(mStartTime));
        xAxis.setGranularity(1.0f);
        // Pads three x units, that is three days, on each side of the data.
        xAxis.setSpaceMin(3);
        xAxis.setSpaceMax(3);

        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisLeft.setDrawGridLines(false);
        // Leaves 40 percent of the axis range empty above and below the data.
        yAxisLeft.setSpaceTop(40);
        yAxisLeft.setSpaceBottom(40);

        // An empty entry list still produces a data set, and the chart is made visible either way.
        LineDataSet drawDataset = new LineDataSet(result.getData(), "");
        drawDataset.setDrawValues(true);
        drawDataset.setMode(LineDataSet.Mode.LINEAR);
        drawDataset.setLineWidth(2.0f);
        drawDataset.setColor(0xff52c262);
        drawDataset.setDrawCircles(true);
        drawDataset.setDrawCircleHole(false);
        drawDataset.setCircleColor(0xff52c262);
        drawDataset.setCircleRadius(4.0f);

        List<ILineDataSet> dataset = new ArrayList<>();
        dataset.add(drawDataset);

        LineData data = new LineData(dataset);

        mView.progress.setVisibility(View.GONE);
        chart.setVisibility(View.VISIBLE);
        chart.setData(data);
        chart.invalidate();
    }

    /**
     * value is a day offset, and (long) truncates it, so 2.0 gives startTime plus two days
     * formatted as M-dd. The origin is copied in at construction, so later changes to mStartTime
     * do not reach an existing formatter.
     */
    private static final class DateValueFormatter extends ValueFormatter {
        SimpleDateFormat format = new SimpleDateFormat("M-dd", Locale.ROOT);
        long day = 24 * 3600 * 1000L;

        long startTime;

        public DateValueFormatter(long startTime) {
            this.startTime = startTime;
        }

        @Override
        public String getFormattedValue(float value) {
            long time = startTime + (long) value * day;
            return format.format(time);
        }
    }
}
