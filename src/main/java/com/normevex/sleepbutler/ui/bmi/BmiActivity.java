/*
 * Shows a fixed reference table and an explanatory paragraph. onInitView builds five BmiLine rows,
 * the first of them a header made entirely from string resources. It hands the rows to a
 * SampleAdapter that calls onBindItem for each one, and separates rows with a one-unit divider
 * drawn by MyColorDrawable. It then styles two fixed character ranges of the explanation text.
 * Nothing is loaded from the presenter; the whole table content is decided here.
 */
package com.normevex.sleepbutler.ui.bmi;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ActivityBmiBinding;
import com.normevex.sleepbutler.databinding.ItemBmiTypeBinding;
import com.normevex.sleepbutler.model.bmi.BmiContract;
import com.normevex.sleepbutler.model.bmi.BmiLine;
import com.normevex.sleepbutler.tool.ListDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BmiActivity extends BaseActivity<ActivityBmiBinding, BmiContract.Presenter> {

    @Override
    protected void onInitView() {

        // Row order is display order, and index 0 is the header, which onBindItem treats
        // specially. The third column is empty for the two middle rows.
        List<BmiLine> lines = new ArrayList<>();
        lines.add(new BmiLine(getString(R.string.bmi_tab_11), getString(R.string.bmi_tab_12), getString(R.string.bmi_tab_13)));
        lines.add(new BmiLine("< 18.5", getString(R.string.bmi_tab_22), getString(R.string.bmi_tab_23)));
        lines.add(new BmiLine("18.5－23.9", getString(R.string.bmi_tab_32), ""));
        lines.add(new BmiLine("24－27.9", getString(R.string.bmi_tab_42), ""));
        lines.add(new BmiLine(">28", getString(R.string.bmi_tab_52), getString(R.string.bmi_tab_53)));

        RecyclerView list = mView.list;
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // For each row, SampleAdapter inflates ItemBmiTypeBinding and passes the binding, the item
        // and its position to onBindItem.
        list.setAdapter(new SampleAdapter<>(lines, ItemBmiTypeBinding.class, this::onBindItem));
        ListDividerItemDecoration decoration = new ListDividerItemDecoration(this, RecyclerView.VERTICAL);
        // The color is black at alpha 0x22. The 1, 1 arguments are density-independent units that
        // MyColorDrawable converts to pixels.
        decoration.setDrawable(new MyColorDrawable(0x22000000, 1, 1));
        list.addItemDecoration(decoration);

        // Characters 0–4 and 24–27 (end exclusive) become opaque black and bold. The offsets are
        // fixed, so the resource text must be at least 27 characters long or setSpan throws, and
        // editing the text changes which words are highlighted.
        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.bmi_explanation));
        ssb.setSpan(new ForegroundColorSpan(0xFF000000), 0, 4, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(0xFF000000), 24, 27, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 24, 27, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        mView.explanation.setText(ssb);
    }

    private void onBindItem(ItemBmiTypeBinding itemView, BmiLine item, int position) {
        itemView.range.setText(item.getRange());
        itemView.type.setText(item.getType());
        itemView.text.setText(item.getText());
        // Only the header row's third column is centered.
        if (position == 0) {
            itemView.text.setGravity(Gravity.CENTER);
        }
    }

    /**
     * This is an inner class so its constructor can read the activity's resources for the screen
     * density. A plain ColorDrawable reports -1 as its intrinsic size, but this one reports a
     * fixed pixel size. For example, 1 unit at density 3.0 gives 3 px, and because (int)
     * truncates, 1 unit at density 1.5 gives 1 px.
     */
    private final class MyColorDrawable extends ColorDrawable {

        private final int width;
        private final int height;

        public MyColorDrawable(int color, int width, int height) {
            super(color);
            float density = getResources().getDisplayMetrics().density;
            this.width = (int) (width * density);
            this.height = (int) (height * density);
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }
    }
}
