/*
 * Two groups of toggle buttons fill two text fields: chronic diseases (hypertension,
 * hyperlipidemia, none) and symptoms (snore, apnea, none). Picking a condition deselects the
 * group's "none" button and appends the condition's label to the group's field through addText.
 * Picking "none" deselects the other buttons and replaces the field with the none label. check
 * then validates both fields, which stay editable by hand.
 */
package com.normevex.sleepbutler.ui.bench;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.databinding.FragmentCustomerHealthBinding;
import com.normevex.sleepbutler.model.bench.BenchContract;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.RemindException;

public class CustomerHealthFragment extends CustomerAddStepFragment<BenchContract.Presenter> {

    private FragmentCustomerHealthBinding mView;

    public CustomerHealthFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = FragmentCustomerHealthBinding.inflate(inflater);
        mView.hypertension.setOnClickListener(this::hypertension);
        mView.hyperlipidemia.setOnClickListener(this::hyperlipidemia);
        mView.noneChronicDisease.setOnClickListener(this::noneChronicDisease);

        mView.snore.setOnClickListener(this::snore);
        mView.apnea.setOnClickListener(this::apnea);
        mView.noneSymptom.setOnClickListener(this::noneSymptom);
        return mView.getRoot();
    }


    /**
     * Tapping again never deselects a condition; the repeat tap is absorbed by addText's duplicate
     * test.
     */
    private void hypertension(View v) {
        v.setSelected(true);
        mView.noneChronicDisease.setSelected(false);
        addText(mView.chronicDisease, R.string.hypertension);
    }

    private void hyperlipidemia(View v) {
        v.setSelected(true);
        mView.noneChronicDisease.setSelected(false);
        addText(mView.chronicDisease, R.string.hyperlipidemia);
    }

    private void noneChronicDisease(View v) {
        v.setSelected(true);
        mView.hypertension.setSelected(false);
        mView.hyperlipidemia.setSelected(false);

        // Overwrites the whole field, discarding any labels or typed text, so it reads only the
        // none label.
        mView.chronicDisease.setText(R.string.all_none);
    }

    private void snore(View v) {
        v.setSelected(true);
        mView.noneSymptom.setSelected(false);
        addText(mView.symptom, R.string.breath_event_5);
    }

    private void apnea(View v) {
        v.setSelected(true);
        mView.noneSymptom.setSelected(false);
        addText(mView.symptom, R.string.apnea);
    }

    private void noneSymptom(View v) {
        v.setSelected(true);
        mView.snore.setSelected(false);
        mView.apnea.setSelected(false);
        mView.symptom.setText(R.string.all_none);
    }

    /**
     * Appends a label to a field unless it is already there. Example: empty field plus label A
     * gives "A"; adding label B gives "A，B"; adding A again leaves "A，B".
     */
    private void addText(EditText view, int resId) {
        String none = getString(R.string.all_none);
        String add = getString(resId);
        String text = view.getText().toString();
        // The label is placed into the regex pattern between word boundaries, and a match on the
        // current text means the label is present, so nothing changes.
        if (text.matches(".*\\b" + add + "\\b.*")) {
            return;
        }

        // An empty field, or one holding only the none label, is replaced instead of extended, so
        // "none" never sits beside a condition.
        if (text.isEmpty() || none.equals(text)) {
            text = add;
        } else {
            // Labels are joined with a full-width comma.
            text += "，" + add;
        }
        view.setText(text);
    }

    @Override
    public boolean check() {
        try {
            // Checks run in order, so the disease field's message is shown first when both fields
            // fail.
            String chronicDisease = AppUtils.check(R.string.input_chronic_disease, mView.chronicDisease);
            String symptom = AppUtils.check(R.string.input_symptom, mView.symptom);

            Lig.d("check", chronicDisease, symptom);
            return true;
        } catch (RemindException e) {
            toast(e.getReminds());
            return false;
        }
    }
}
