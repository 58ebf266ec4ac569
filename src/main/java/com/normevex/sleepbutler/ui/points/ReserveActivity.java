/*
 * Collects an install or repair appointment for the order passed in the "order" extra, prefilling
 * contact fields and defaulting the slot to 09:00 tomorrow. The type, date and hour pickers each
 * write into the shared mType or mCalendar and update the matching label. reserve validates the
 * inputs, formats mCalendar as "yyyy-MM-dd HH:mm" and passes a Reservation to the presenter.
 * onReservation, the listener for the reply, opens ReserveSuccessActivity with request code 51,
 * and a RESULT_OK from it closes this screen with RESULT_OK too.
 */
package com.normevex.sleepbutler.ui.points;

import android.content.Intent;
import android.view.View;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityReserveBinding;
import com.normevex.sleepbutler.model.points.DateItem;
import com.normevex.sleepbutler.model.points.OrderInfo;
import com.normevex.sleepbutler.model.points.PointsContract;
import com.normevex.sleepbutler.model.points.Reservation;
import com.normevex.sleepbutler.model.points.ReservationTime;
import com.normevex.sleepbutler.model.user.PickerItem;
import com.normevex.sleepbutler.picker.AppPicker;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.RemindException;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import pers.lic.mvp.api.IListener;

public class ReserveActivity extends BaseActivity<ActivityReserveBinding, PointsContract.Presenter> {
    private Calendar mCalendar;
    private OrderInfo mOrder;
    /**
     * Defaults to 1 (install), the first picker row, so an untouched type is still sent as 1.
     */
    private int mType = 1;

    @Override
    protected void onInit() {
        // onInitView and reserve both read this order, so a missing extra fails there.
        mOrder = (OrderInfo) getIntent().getSerializableExtra("order");
        mCalendar = Calendar.getInstance();
        // Tomorrow at 09:00:00; milliseconds are left as they are because only minutes are ever
        // formatted.
        mCalendar.add(Calendar.DAY_OF_MONTH, 1);
        mCalendar.set(Calendar.HOUR_OF_DAY, 9);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
    }


    @Override
    protected void onInitView() {
        mView.name.setText(mOrder.getConsignee());
        mView.phone.setText(mOrder.getPhone());
        mView.address.setText(mOrder.getDetailAddress());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Only the date label is filled here; the time label stays as the layout sets it until an
        // hour is picked.
        mView.date.setText(f.format(mCalendar.getTimeInMillis()));
    }

    public void changeType(View view) {
        List<PickerItem> items = new ArrayList<>();
        items.add(new PickerItem(1, getString(R.string.reservation_install)));
        items.add(new PickerItem(2, getString(R.string.reservation_repair)));
        // Preselects row mType - 1, clamped at 0; for example mType 2 selects row 1 (repair).
        AppPicker.create(this, items, this::onType)
                .setVisibleCount(5)
                .setSelection(Math.max(mType - 1, 0))
                .show();
    }

    private void onType(PickerItem item) {
        mType = item.getValue();
        mView.type.setText(item.getName());
    }

    public void name(View view) {
        AppUtils.requestEditFocus(this, mView.name);
    }

    public void phone(View view) {
        AppUtils.requestEditFocus(this, mView.phone);
    }

    public void address(View view) {
        AppUtils.requestEditFocus(this, mView.address);
    }

    public void changeDate(View view) {
        Calendar c = Calendar.getInstance();
        List<DateItem> items = new ArrayList<>();
        // Offers the seven days starting tomorrow, so today cannot be booked.
        for (int i = 0; i < 7; i++) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            items.add(new DateItem(c.getTimeInMillis()));
        }
        AppPicker.create(this, items, this::onDate)
                .setTitle(R.string.select_reserve_date)
                .setVisibleCount(5)
                .show();
    }

    private void onDate(DateItem data) {
        // Keeps the hour already chosen, because setTimeInMillis replaces the whole time with the
        // picker item's time of day.
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        mCalendar.setTimeInMillis(data.getTime());
        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        mView.date.setText(data.getName());
    }

    public void changeTime(View view) {
        List<ReservationTime> items = new ArrayList<>();
        // One-hour slots from 8 to 11 and from 14 to 17.
        items.add(new ReservationTime(8));
        items.add(new ReservationTime(9));
        items.add(new ReservationTime(10));
        items.add(new ReservationTime(11));
        items.add(new ReservationTime(14));
        items.add(new ReservationTime(15));
        items.add(new ReservationTime(16));
        items.add(new ReservationTime(17));
        AppPicker.create(this, items, this::onReservationTime)
                .setTitle(R.string.select_reserve_time)
                .setVisibleCount(5)
                .show();
    }

    private void onReservationTime(ReservationTime data) {
        int hour = data.getHour();
        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        DecimalFormat format = new DecimalFormat();
        format.setMinimumIntegerDigits(2);
        // Hours are printed as plain ints, so 9 shows "9:00 - 10:00".
        mView.time.setText(String.format("%s:00 - %s:00", hour, hour + 1));
    }

    public void reserve(View view) {
        try {
            // Re-zeroes minutes and seconds because onDate may have copied non-zero ones from the
            // picked date's millis.
            mCalendar.set(Calendar.MINUTE, 0);
            mCalendar.set(Calendar.SECOND, 0);
            // checkNumber and check throw RemindException on bad input, so nothing reaches the
            // presenter unless the phone, name and address all pass.
            String phone = AppUtils.checkNumber(mView.phone);
            // Must use the same pattern that ReserveSuccessActivity parses, or the success screen
            // shows the raw string.
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            Reservation data = new Reservation();
            data.setOrderNo(mOrder.getOrderNo());
            data.setType(mType);
            data.setPhone(phone);
            data.setName(AppUtils.check(R.string.input_contacts, mView.name));
            data.setAddress(AppUtils.check(R.string.input_address, mView.address));
            data.setTime(f.format(mCalendar.getTime()));
            Lig.d("reserve", data.getTime());
            mPresenter.reserve(data);
        } catch (RemindException e) {
            toast(e.getReminds());
        }
    }

    @IListener(PointsContract.View.class)
    public void onReservation(Reservation reservation, Result<None> data) {
        // On failure the message is shown and the user stays on this screen to retry.
        if (!data.success()) {
            fail(data.getMsg());
            return;
        }
        Intent intent = new Intent(this, ReserveSuccessActivity.class);
        intent.putExtra("reservation", reservation);
        startActivityForResult(intent, 51);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ReserveSuccessActivity sets RESULT_OK whenever it finishes, so leaving it also closes
        // this screen.
        if (resultCode == RESULT_OK && requestCode == 51) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
