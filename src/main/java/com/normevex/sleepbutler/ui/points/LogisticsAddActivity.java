/*
 * Collects shipping details for the order passed in the intent under "order". onLoad asks the
 * presenter for the express company list, which arrives in onExpressCodes and feeds the company
 * picker. The user picks a company and enters a tracking number and a postage amount. submit
 * checks these and hands a LogisticsSubmit to the presenter. A successful reply in
 * onLogisticsSubmit returns RESULT_OK and closes the screen.
 */
package com.normevex.sleepbutler.ui.points;

import android.view.View;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityLogisticsAddBinding;
import com.normevex.sleepbutler.model.points.ExpressCode;
import com.normevex.sleepbutler.model.points.LogisticsSubmit;
import com.normevex.sleepbutler.model.points.OrderInfo;
import com.normevex.sleepbutler.model.points.PointsContract;
import com.normevex.sleepbutler.picker.AppPicker;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.RemindException;

import java.util.ArrayList;
import java.util.List;

import pers.lic.mvp.api.IListener;

/**
 * 填写物流信息
 */
public class LogisticsAddActivity extends BaseActivity<ActivityLogisticsAddBinding, PointsContract.Presenter> {
    private OrderInfo mOrder;
    /**
     * Starts empty so the picker can open before the codes arrive; onExpressCodes replaces the
     * list rather than adding to it.
     */
    private List<ExpressCode> mCodes = new ArrayList<>();
    /**
     * Stays null until a company is picked, and submit sends nothing while it is null.
     */
    private ExpressCode mExpressCode = null;

    @Override
    protected void onInit() {
        mOrder = ((OrderInfo) getIntent().getSerializableExtra("order"));
    }

    @Override
    protected void onLoad() {
        mPresenter.getExpressCodes(this);
    }

    public void selectExpress(View view) {
        // Shows whatever list is loaded at tap time, with five rows visible and index 0
        // preselected.
        AppPicker.create(this, mCodes, this::onExpressCode).setTitle(R.string.select_express).setVisibleCount(5).setSelection(0).show();
    }

    private void onExpressCode(ExpressCode code) {
        mExpressCode = code;
        mView.company.setText(mExpressCode.getName());
    }

    public void submit(View view) {
        try {
            LogisticsSubmit submit = new LogisticsSubmit();
            submit.setOrderNo(mOrder.getOrderNo());
            // The checks run in a fixed order (tracking number, then company, then amount), so
            // only the first missing field is reported.
            String logisticsNumber = AppUtils.check(R.string.input_logistics_number, mView.logisticsNumber);
            submit.setExpressNo(logisticsNumber);
            if (mExpressCode == null) {
                toast(R.string.input_logistics_company);
                return;
            }

            submit.setExpressCompany(mExpressCode.getCode());
            String strPostageAmount = AppUtils.check(R.string.input_logistics_amount, mView.money);
            // A comma decimal such as "12,5" throws NumberFormatException and shows the
            // incorrect-amount toast; "12.5" becomes 12.5f.
            float postageAmount = format(strPostageAmount);

            submit.setPostageAmount(postageAmount);
            mPresenter.submitLogistics(submit);
        } catch (NumberFormatException e) {
            toast(R.string.incrrect_amount);
        } catch (RemindException e) {
            toast(e.getReminds());
        }
    }

    private float format(String amount) throws NumberFormatException {
        return Float.parseFloat(amount);
    }

    @IListener(PointsContract.View.class)
    public void onLogisticsSubmit(Result<None> response) {
        // A failed reply does nothing here, so the screen stays open for another attempt.
        if (response.success()) {
            toast(R.string.logistics_submit_success);
            setResult(RESULT_OK);
            finish();
        }
    }

    @IListener(PointsContract.View.class)
    public void onExpressCodes(Result<List<ExpressCode>> response) {
        if (response.success()) {
            mCodes = response.getData();
        }
    }
}
