/*
 * Shows the exceptions of the BreathReport passed as the "report" extra as a three-column grid of
 * labels. Selecting a label highlights it and fills the detail area with its value, title, normal
 * range, explanation and improvement text. onBindItem and onItemClick share mSelection: onBindItem
 * draws the highlight from it, and onItemClick moves it. onInitView selects the first exception,
 * so the detail area is filled as soon as the screen opens.
 */
package com.normevex.sleepbutler.ui.breath;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ActivityBreathEventHelpBinding;
import com.normevex.sleepbutler.databinding.ItemBreathEventLableBinding;
import com.normevex.sleepbutler.model.breath.BreathContract;
import com.normevex.sleepbutler.model.breath.BreathReport;
import com.normevex.sleepbutler.tool.GridItemDecoration;
import com.normevex.sleepbutler.tool.Lig;

import java.util.Objects;

public class BreathEventHelpActivity extends BaseActivity<ActivityBreathEventHelpBinding, BreathContract.Presenter> {

    private SampleAdapter<BreathReport.Except, ItemBreathEventLableBinding> mAdapter;
    private BreathReport mReport;
    /**
     * Adapter position of the highlighted label.
     */
    private int mSelection = 0;

    @Override
    protected void onInit() {
        mReport = (BreathReport) getIntent().getSerializableExtra("report");
    }

    @Override
    protected void onInitView() {
        RecyclerView list = mView.list;
        list.setLayoutManager(new GridLayoutManager(this, 3));
        GridItemDecoration.create(3).space(0, 4).attach(list);
        ((SimpleItemAnimator) Objects.requireNonNull(list.getItemAnimator())).setSupportsChangeAnimations(false);
        mAdapter = new SampleAdapter<>(mReport.getExcepts(), ItemBreathEventLableBinding.class, this::onBindItem);
        mAdapter.setOnItemClickListener(this::onItemClick);
        list.setAdapter(mAdapter);
        // Selects the first exception with no view, so the report must contain at least one.
        // mSelection is already 0, so this only fills the detail text.
        onItemClick(null, mAdapter.getItem(0), 0);
    }

    private void onBindItem(ItemBreathEventLableBinding binding, BreathReport.Except item, int position) {
        Lig.d("onBindItem", item);
        binding.name.setText(getExceptName(item.getType()));
        binding.name.setSelected(position == mSelection);
    }

    private void onItemClick(View v, BreathReport.Except item, int position) {
        // Both the old and the new positions are rebound, so each one redraws its selected state
        // from mSelection.
        if (mSelection != position) {
            mAdapter.notifyItemChanged(mSelection);
            mSelection = position;
            mAdapter.notifyItemChanged(position);
        }
        // 1 leak, 2 AHI, 3 average pressure, 4 P95
        switch (item.getType()) {
            case 1:
                mView.value.setText(getString(R.string.leak_value_s, item.getData()));
                mView.name.setText(R.string.what_is_leak);
                break;
            case 2:
                mView.value.setText(getString(R.string.ahi_value_s, item.getData()));
                mView.name.setText(R.string.what_is_ahi);
                break;
            case 3:
                mView.value.setText(getString(R.string.pressure_value_s, item.getData()));
                mView.name.setText(R.string.what_is_average_pressure);
                break;
            case 4:
                mView.value.setText(getString(R.string.p95_value_s, item.getData()));
                mView.name.setText(R.string.what_is_p95);
                break;
        }
        // Set for every type. For a type outside 1..4, the value and title keep their previous
        // text.
        mView.range.setText(getString(R.string.normal_range, item.getConsult()));
        mView.interpretation.setText(item.getExplain());
        mView.suggestion.setText(item.getImprove());
    }

    /**
     * Maps the exception type to its label, and any type outside 1..4 falls back to label 0.
     */
    private int getExceptName(int type) {
        switch (type) {
            case 1:
                return R.string.breath_event_label_1;
            case 2:
                return R.string.breath_event_label_2;
            case 3:
                return R.string.breath_event_label_3;
            case 4:
                return R.string.breath_event_label_4;
        }
        return R.string.breath_event_label_0;
    }
}
