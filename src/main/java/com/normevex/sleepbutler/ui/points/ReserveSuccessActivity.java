/*
 * Shows a confirmed reservation taken from the "reservation" extra. The numeric type is mapped to
 * a label string, and the stored "yyyy-MM-dd HH:mm" time is shown as a one-hour slot. Because
 * finish always sets RESULT_OK, ReserveActivity closes once this screen is left.
 */
package com.normevex.sleepbutler.ui.points;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.databinding.ActivityReserveSuccessBinding;
import com.normevex.sleepbutler.model.points.PointsContract;
import com.normevex.sleepbutler.model.points.Reservation;
import com.normevex.sleepbutler.tool.Lig;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class ReserveSuccessActivity extends BaseActivity<ActivityReserveSuccessBinding, PointsContract.Presenter> {
    @Override
    protected void onInitView() {
        Reservation data = (Reservation) getIntent().getSerializableExtra("reservation");
        mView.type.setText(getType(data.getType()));
        mView.name.setText(data.getName());
        mView.phone.setText(data.getPhone());
        mView.address.setText(data.getAddress());
        mView.time.setText(toDisplayTime(data.getTime()));
        Lig.d("reservation", data.getTime(), toDisplayTime(data.getTime()));
    }

    /**
     * Turns "yyyy-MM-dd HH:mm" into "yyyy-MM-dd HH:00-HH:00"; for example an hour of 9 gives
     * "09:00-10:00", and 23 gives "23:00-24:00". Minutes are dropped.
     */
    private String toDisplayTime(String time) {
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            Date date = sf.parse(time);
            Calendar c = Calendar.getInstance();
            // A null parse result throws here and is caught below, so any unparseable input is
            // returned unchanged.
            Objects.requireNonNull(date);
            c.setTime(date);
            int hour = c.get(Calendar.HOUR_OF_DAY);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            DecimalFormat f = new DecimalFormat("00");
            return String.format("%s %s:00-%s:00", format.format(date), f.format(hour), f.format(hour + 1));
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }
    }

    @Override
    public void finish() {
        // Every call to finish reports RESULT_OK, which ReserveActivity's request code 51 handler
        // uses to close itself.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * 1 is install, 2 is repair, and any other value falls through to the "other" label.
     */
    private int getType(int type) {
        switch (type) {
            case 1:
                return R.string.reservation_install;
            case 2:
                return R.string.reservation_repair;
        }
        return R.string.reservation_other;
    }
}
