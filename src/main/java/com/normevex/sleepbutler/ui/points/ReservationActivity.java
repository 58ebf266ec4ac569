/*
 * Shows a reservation passed in the "reservation" extra, with its type, contact details and time
 * slot, and lets the user cancel it. cancel asks the presenter, and onReservationCancelled closes
 * the screen with RESULT_OK on success or shows a failure message.
 */
package com.normevex.sleepbutler.ui.points;

import android.view.View;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityReservationBinding;
import com.normevex.sleepbutler.model.points.PointsContract;
import com.normevex.sleepbutler.model.points.Reservation;
import com.normevex.sleepbutler.tool.Lig;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import pers.lic.mvp.api.IListener;

public class ReservationActivity extends BaseActivity<ActivityReservationBinding, PointsContract.Presenter> {
    private Reservation mReservation;

    @Override
    protected void onInit() {
        mReservation = (Reservation) getIntent().getSerializableExtra("reservation");
    }

    @Override
    protected void onInitView() {
        mView.type.setText(getType(mReservation.getType()));
        mView.name.setText(mReservation.getName());
        mView.phone.setText(mReservation.getPhone());
        mView.address.setText(mReservation.getAddress());
        mView.time.setText(toDisplayTime(mReservation.getTime()));
        Lig.d("onInitView", mReservation.getTime());
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" time into its day and a one-hour slot, so 14:30:00 shows as
     * "14:00-15:00" and 23:10:00 as "23:00-24:00"; if parsing fails the raw string is shown.
     */
    private String toDisplayTime(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date date = format.parse(time);

            Calendar calendar = Calendar.getInstance();
            Objects.requireNonNull(date);
            calendar.setTime(date);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);

            SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            DecimalFormat f2 = new DecimalFormat("00");

            return String.format("%s %s:00-%s:00", f1.format(date), f2.format(hour), f2.format(hour + 1));
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }
    }

    public void cancel(View view) {
        Lig.d("cancelReservation");
        mPresenter.cancelReservation(mReservation);
    }

    @IListener(PointsContract.View.class)
    public void onReservationCancelled(Result<None> result) {
        Lig.d("onReservationCancelled", result.getCode(), result.getMsg());
        if (result.success()) {
            success(R.string.cancel_success);
            // RESULT_OK lets the caller know the reservation is gone.
            setResult(RESULT_OK);
            finish();
        }
        else {
            fail(R.string.cancel_fail);
        }
    }

    /**
     * Type 1 maps to install, 2 to repair, and any other value to the "other" label.
     */
    private int getType(int type) {
        switch (type) {
            case 1:
                return R.string.reservation_install;
            case 2:
                return R.string.reservation_repair;
            default:
                return R.string.reservation_other;
        }
    }
}
