/*
 * Runs a three-step wizard for adding a customer: basic info, health info and related devices,
 * each a step fragment shown as a pager page. Swiping is turned off, so only the last and next
 * buttons move between steps. Next asks the current fragment to check its input before moving on.
 * Going past the third step shows a completion message and closes the screen.
 */
package com.normevex.sleepbutler.ui.bench;

import android.view.View;
import android.widget.TextView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ActivityCustomerAddBinding;
import com.normevex.sleepbutler.databinding.ItemCustomerAddStepBinding;
import com.normevex.sleepbutler.model.bench.BenchContract;

import java.util.ArrayList;
import java.util.List;

public class CustomerAddActivity extends BaseActivity<ActivityCustomerAddBinding, BenchContract.Presenter> {
    /**
     * Fragment order sets the step order; setStep and the indicator arrays assume exactly three
     * steps.
     */
    private final List<CustomerAddStepFragment<?>> mFragments;

    public CustomerAddActivity() {
        super();
        mFragments = new ArrayList<>(3);
    }

    @Override
    protected void onInit() {
        mFragments.add(new CustomerInfoFragment());
        mFragments.add(new CustomerHealthFragment());
        mFragments.add(new CustomerDeviceFragment());
    }

    @Override
    protected void onInitView() {
        mView.last.setOnClickListener(this::last);
        mView.next.setOnClickListener(this::next);

        final SampleAdapter<CustomerAddStepFragment<?>, ItemCustomerAddStepBinding> adapter = new SampleAdapter<>(
                mFragments, ItemCustomerAddStepBinding.class, this::onBindStep
        );

        mView.pager.setAdapter(adapter);
        // With swiping off, validation in next cannot be skipped.
        mView.pager.setUserInputEnabled(false);
        // A limit of 2 keeps all three pages alive, so step fragments keep what was entered when
        // the user moves back and forth.
        mView.pager.setOffscreenPageLimit(2);
    }

    private void last(View v) {
        final int position = mView.pager.getCurrentItem();
        if (position > 0) {
            setStep(position - 1);
        }
    }

    private void next(View v) {
        final int position = mView.pager.getCurrentItem();
        final CustomerAddStepFragment<?> fragment = mFragments.get(position);
        // A failed check leaves the user on the current step.
        if (fragment.check()) {
            setStep(position + 1);
        }
    }

    private void onBindStep(ItemCustomerAddStepBinding v, CustomerAddStepFragment<?> item, int position) {
        // Each page container gets its own view id, for example 0x44440 for page 0 and 0x44441 for
        // page 1, so each fragment is added to its own page.
        int id = position + 0x44440;
        v.content.setId(id);
        getSupportFragmentManager().beginTransaction().add(id, item).commitAllowingStateLoss();
    }

    private void setStep(int position) {
        // Only positions 0–2 are real steps; going past the third step means the wizard is
        // complete.
        if (position < 3) {
            mView.pager.setCurrentItem(position);

            final TextView[] steps = {mView.step1, mView.step2, mView.step3};
            final TextView[] texts = {mView.baseInfo, mView.healthInfo, mView.relatedDevice};
            for (int i = 0; i < 3; i++) {
                // The current step and every earlier one are drawn as done in green; later steps
                // are black, so position 1 highlights steps one and two.
                if (i <= position) {
                    steps[i].setBackgroundResource(R.drawable.img_customer_add_step_s);
                    texts[i].setTextColor(0xff1ec148);
                } else {
                    steps[i].setBackgroundResource(R.drawable.img_customer_add_step);
                    texts[i].setTextColor(0xff000000);
                }
            }
            mView.last.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // The last step's button reads submit, and pressing it leads into the completion
            // branch.
            mView.next.setText(position < 2 ? R.string.step_next : R.string.step_submit);
        } else {
            toast(R.string.complete);
            finish();
        }
    }
}
