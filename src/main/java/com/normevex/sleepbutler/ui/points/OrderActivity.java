/*
 * Shows an order confirmation screen for a commodity passed in the starting Intent, working out
 * the price, a points deduction and an optional service reservation before submitting the order.
 * onInit reads the commodity, the chosen color and model, and the quantity, and onInitView builds
 * the UI from them. onLoad asks the presenter for the address list and the user's points. The
 * presenter answers through the @IListener callbacks. computePrice recalculates every displayed
 * amount from mNumber, the commodity price and the user's points total. exchange turns this shared
 * state into an OrderRequest, and a successful onOrderSubmit opens the payment screen and
 * finishes.
 */
package com.normevex.sleepbutler.ui.points;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.ActivityConfig;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.base.Views;
import com.normevex.sleepbutler.databinding.ActivityOrderBinding;
import com.normevex.sleepbutler.model.points.AddressInfo;
import com.normevex.sleepbutler.model.points.Commodity;
import com.normevex.sleepbutler.model.points.DateItem;
import com.normevex.sleepbutler.model.points.OrderRequest;
import com.normevex.sleepbutler.model.points.OrderResult;
import com.normevex.sleepbutler.model.points.Payment;
import com.normevex.sleepbutler.model.points.PointsContract;
import com.normevex.sleepbutler.model.points.Reservation;
import com.normevex.sleepbutler.model.points.ReservationTime;
import com.normevex.sleepbutler.model.user.PickerItem;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.picker.AppPicker;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.RemindException;
import com.normevex.sleepbutler.ui.main.MainActivity;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import pers.lic.mvp.api.IListener;

public class OrderActivity extends BaseActivity<ActivityOrderBinding, PointsContract.Presenter>  {

    /**
     * The commodity is required: onInitView, computePrice and exchange dereference it. Color and
     * model stay null when the commodity has no list or the selection index is past its end.
     */
    private Commodity mCommodity;
    private CommodityColor mColor;
    private CommodityModel mModel;

    /**
     * Request code used by changeAddress and matched in onActivityResult.
     */
    private final int REQUEST_ADDRESS = 1;

    /**
     * Configured in onInit to exactly two fraction digits, so 31 prints as "31.00". Shared by yuan
     * and the deduction text.
     */
    private final DecimalFormat mFormat = new DecimalFormat();

    /**
     * Null until an address arrives from the address list or the picker. exchange refuses to
     * submit while it is null.
     */
    private AddressInfo mAddress = null;

    /**
     * Quantity kept within 1..999 by the add and reduce buttons and by the quantity text watcher.
     */
    private int mNumber = 1;

    /**
     * Reservation date and hour. Starts at tomorrow 09:00:00, onDate replaces the day and
     * onReservationTime replaces the hour.
     */
    private Calendar mCalendar;

    /**
     * Reservation type sent with the order: 1 for install and 2 for repair, matching the
     * PickerItem values in changeType.
     */
    private int mType = 1;

    @Override
    protected void onActivityConfig(ActivityConfig config) {
        config.setDarkMode(true);
    }

    @Override
    protected void onInit() {
        Intent intent = getIntent();

        mCommodity = (Commodity) intent.getSerializableExtra("commodity");

        // A missing selection extra defaults to index 0, which is the first color or model when
        // one exists.
        mColor = get(mCommodity.getColors(), intent.getIntExtra("colorSelection", 0));
        mModel = get(mCommodity.getModels(), intent.getIntExtra("modelSelection", 0));
        mNumber = intent.getIntExtra("number", 1);

        mView.companyLayout.setOnClickListener(this::goShop);

        mFormat.setMinimumFractionDigits(2);
        mFormat.setMaximumFractionDigits(2);

        // The default reservation is the next day at 9:00 with seconds cleared. The minute is
        // never changed afterwards, so reservation times always fall on the hour.
        mCalendar = Calendar.getInstance();
        mCalendar.add(Calendar.DATE, 1);
        mCalendar.set(Calendar.HOUR_OF_DAY, 9);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
    }

    /**
     * Returns null instead of throwing when the list is null or the index is at or beyond its
     * size.
     */
    private <T> T get(List<T> list, int index) {
        return (list != null && index < list.size()) ? list.get(index) : null;
    }

    private void goShop(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings back the existing MainActivity and removes this screen from the stack.
        // The "tag" extra is read by MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tag", 1);
        startActivity(intent);
    }

    @Override
    protected void onInitView() {
        UserInfo user = getApp().getCurrentUser();

        mView.commodityName.setText(mCommodity.getName());

        mView.reduce.setEnabled(mNumber > 1);

        mView.price.setText(yuan(mCommodity.getPrice()));

        mView.points.setText(String.valueOf(user.getUserTotalIntegral()));

        // Ticking the deduction box only changes the displayed amounts. exchange reads the same
        // checkbox again when submitting.
        mView.deductionSelection.setOnCheckedChangeListener((v, c) -> computePrice());

        // The reservation section is offered only for service commodities. Its inner rows are then
        // shown or hidden by the reservation switch.
        if (mCommodity.isService()) {
            mView.reservationLayout.setVisibility(View.VISIBLE);
        } else {
            mView.reservationLayout.setVisibility(View.GONE);
        }

        mView.reservationSwitch.setOnCheckedChangeListener(this::onReservationCheckedChanged);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        mView.reservationDate.setText(format.format(mCalendar.getTimeInMillis()));

        mView.quantity.setText(String.valueOf(mNumber));
        mView.quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Leading zeros are stripped before parsing: "007" gives 7, and "000" becomes
                // empty and so counts as 1. With more than three digits, "1234" gives 999.
                String quantity = s.toString().replaceFirst("^0+", "");
                // Empty or all zeros counts as 1 and anything above 999 as 999 for pricing while
                // the field text is left alone until focus is lost.
                if (quantity.isEmpty()) {
                    mNumber = 1;
                } else if (quantity.length() > 3) {
                    mNumber = 999;
                } else {
                    mNumber = Integer.parseInt(quantity);
                }
                mView.reduce.setEnabled(mNumber > 1);
                mView.add.setEnabled(mNumber < 999);
                computePrice();
            }
        });
        mView.quantity.setOnFocusChangeListener((v, f) -> {
            if (f) {
                // Posting selectAll runs it after the focus change has been handled, so typing
                // replaces the whole number.
                new Handler().post(mView.quantity::selectAll);
            } else {
                // On losing focus, the field is rewritten to the clamped value, for example "1234"
                // becomes "999" and "" becomes "1".
                String value = mView.quantity.getText().toString();
                if (!value.equals(String.valueOf(mNumber))) {
                    mView.quantity.setText(String.valueOf(mNumber));
                }
            }
        });

        // Joins color and model with " , ". When only one of them exists, it is shown without a
        // separator.
        String params = "";
        if (mColor != null) {
            params += mColor.getProductColor();
        }
        if (mModel != null) {
            if (!params.isEmpty()) {
                params += " , ";
            }
            params += mModel.getProductType();
        }
        mView.params.setText(params);

        Glide.with(this)
                .load(mCommodity.getImg())
                .placeholder(R.drawable.img_commodity_def)
                .error(R.drawable.img_commodity_def)
                .centerCrop()
                .into(mView.icon);

        computePrice();
    }

    private void onReservationCheckedChanged(CompoundButton button, boolean check) {
        setShow(check,
                mView.addressLayout,
                mView.reservationTypeLayout,
                mView.reservationDateLayout,
                mView.reservationTimeLayout,
                mView.phoneLayout);
    }

    @Override
    protected void onLoad() {
        // The address list result goes to onAddressList, which picks the default address.
        mPresenter.getAddressList();
        mPresenter.getUserPoints(getCurrentUser());
    }

    public void name(View view) {
    }

    public void changeAddress(View view) {
        Intent intent = new Intent(this, AddressListActivity.class);
        intent.putExtra("choose", true);
        // -1 tells the list screen that no address is selected yet. The chosen address comes back
        // through onActivityResult.
        intent.putExtra("addressId", mAddress == null ? -1 : mAddress.getId());
        startActivityForResult(intent, REQUEST_ADDRESS);
    }

    public void reduce(View view) {
        // The counter is clamped to 1 after decrementing, and the buttons are re-enabled so only
        // the limit reached is disabled. Example: at 2, reduce gives 1 and disables reduce.
        requestFastClick();
        --mNumber;
        if (mNumber <= 1) {
            mView.reduce.setEnabled(false);
            mNumber  = 1;
        }
        mView.quantity.setText(String.valueOf(mNumber));
        computePrice();

        mView.add.setEnabled(true);
    }

    public void add(View view) {
        requestFastClick();
        ++mNumber;
        // Same clamping at 999 as in reduce. Setting the text also fires the quantity watcher,
        // which recomputes with the same value.
        if (mNumber >= 999) {
            mView.add.setEnabled(false);
            mNumber = 999;
        }
        mView.quantity.setText(String.valueOf(mNumber));
        computePrice();

        mView.reduce.setEnabled(true);
    }

    /**
     * The deduction is capped by the order price, by 20, and by the user's points at 100 points
     * per unit. Example: price 15.5 × 2 = 31, 1500 points = 15. max = min(min(31, 20), 15) = 15,
     * shown as 1500 points. If checked, the payment is 31 − 15 = 16.
     */
    private void computePrice() {
        mView.totalNumber.setText(getString(R.string.total_number_include_delivery, mNumber));
        Lig.d("computePrice");
        float price = mNumber * mCommodity.getPrice();
        Lig.d("#price", mCommodity.getPrice(), price);

        float money = getCurrentUser().getUserTotalIntegral() * 0.01f;
        Lig.d("money", money);

        float max = Math.min(Math.min(price, 20), money);
        Lig.d("maxDeductionPrice", max);

        float payment = price;
        float deduction = 0;
        if (mView.deductionSelection.isChecked()) {
            payment -= max;
            deduction = max;
        }

        // The points figure is shown even when the box is unchecked, so the user sees what ticking
        // it would save.
        int points = Math.round(max * 100);
        mView.offset.setText(getString(R.string.deduction_money, points, mFormat.format(max)));

        mView.commodityPrice.setText(yuan(price));
        mView.deductionPrice.setText(yuan(deduction));
        mView.totalPrice.setText(yuan(payment));
        mView.resultPrice.setText(yuan(payment));
    }

    private String yuan(float price) {
        return String.format("￥%s", mFormat.format(price));
    }

    public void changeType(View view) {
        List<PickerItem> items = new ArrayList<>();
        items.add(new PickerItem(1, getString(R.string.reservation_install)));
        items.add(new PickerItem(2, getString(R.string.reservation_repair)));

        // The picker's selection index is the type value minus one, never below 0.
        AppPicker.create(this, items, this::onType)
                .setVisibleCount(5)
                .setSelection(Math.max(mType - 1, 0))
                .show();
    }

    private void onType(PickerItem item) {
        mType = item.getValue();
        mView.reservationType.setText(item.getName());
    }

    public void phone(View view) {
        AppUtils.requestEditFocus(this, mView.reservationPhone);
    }

    public void address(View view) {
        AppUtils.requestEditFocus(this, mView.reservationAddress);
    }

    public void changeDate(View view) {
        // Offers the seven days starting tomorrow, because the calendar is advanced once before
        // each item is created.
        Calendar calendar = Calendar.getInstance();

        List<DateItem> items = new ArrayList<>();
        DateItem item;
        for (int i = 0; i < 7; ++i) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            item = new DateItem(calendar.getTimeInMillis());
            items.add(item);
        }

        AppPicker.create(this, items, this::onDate)
                .setTitle(R.string.select_reserve_date)
                .setVisibleCount(5)
                .show();
    }

    private void onDate(DateItem item) {
        // Keeps the hour already chosen, since setTimeInMillis replaces the whole date and time.
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        mCalendar.setTimeInMillis(item.getTime());
        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        mView.reservationDate.setText(item.getName());
    }

    public void changeTime(View view) {
        List<ReservationTime> items = new ArrayList<>();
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

    /**
     * Only the hour of mCalendar changes. The label shows a one-hour slot, for example 14 gives
     * "14:00 - 15:00".
     */
    private void onReservationTime(ReservationTime item) {
        int hour = item.getHour();
        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        DecimalFormat format = new DecimalFormat();
        format.setMinimumIntegerDigits(2);
        mView.reservationTime.setText(String.format("%s:00 - %s:00", hour, hour + 1));
    }

    public void exchange(View view) {
        if (mAddress == null) {
            toast(R.string.msg_empty_address);
            return;
        }

        // Each AppUtils check throws RemindException when its field fails, so nothing is submitted
        // and the reminder is toasted.
        try {
            OrderRequest request = new OrderRequest();
            request.setNumber(mNumber);
            request.setArea(mAddress.getArea());
            request.setAddress(mAddress.getAddress());
            request.setConsignee(mAddress.getName());
            request.setPhone(mAddress.getPhone());
            if (mColor != null) {
                request.setProductColor(mColor.getProductColor());
            }
            if (mModel != null) {
                request.setProductType(mModel.getProductType());
            }
            if (mView.deductionSelection.isChecked()) {
                // The same cap as computePrice, in points: min(100 × 15.5 × 2 = 3100, 2000) =
                // 2000. The user's total then limits it, so 1500 points are sent.
                int max = (int) Math.min(100 * mCommodity.getPrice() * mNumber, 2000);
                request.setPayIntegral(Math.min(getCurrentUser().getUserTotalIntegral(), max));
            }
            request.setProductId(mCommodity.getId());
            if (mView.reservationSwitch.isChecked()) {
                request.setReService(true);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                Reservation reservation = new Reservation();
                reservation.setType(mType);
                reservation.setName(AppUtils.check(R.string.input_contacts, mView.name));
                reservation.setPhone(AppUtils.checkNumber(mView.reservationPhone));
                reservation.setAddress(AppUtils.check(R.string.input_reservation_address, mView.reservationAddress));
                // The returned text is not used. The call only makes sure a time slot was picked
                // before mCalendar's time is sent.
                AppUtils.check(R.string.select_reservation_time, mView.reservationTime);
                reservation.setTime(format.format(mCalendar.getTime()));
                request.setReServiceEntity(reservation);
            }
            mPresenter.submitOrder(request);
        } catch (RemindException e) {
            toast(e.getReminds());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful address pick with data replaces the current address.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADDRESS) {
                if (data != null) {
                    AddressInfo address = (AddressInfo) data.getSerializableExtra("address");
                    updateAddress(address);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @IListener(PointsContract.View.class)
    public void onOrderSubmit(OrderResult result) {
        Lig.d("onOrderSubmit", result.getCode(), result.getMsg());
        if (result.success()) {
            // Resets the quantity field and switches the total label to the string without
            // delivery before leaving.
            mView.quantity.setText(String.valueOf(mNumber));
            mView.totalNumber.setText(getString(R.string.total_number, mNumber));

            Payment payment = new Payment();
            payment.setOrderNo(result.getOrderNo());
            payment.setPayOrderNo(result.getPaymentNo());

            // The float price is widened and multiplied as a BigDecimal, then rounded to 7
            // significant digits. Example: 0.1f widens to 0.10000000149…, times 3 gives
            // 0.30000000447…, which rounds to 0.3000000.
            BigDecimal bPrice = BigDecimal.valueOf(mCommodity.getPrice());
            BigDecimal bNumber = new BigDecimal(mNumber);
            float price = bPrice.multiply(bNumber).round(MathContext.DECIMAL32).floatValue();
            payment.setOrderTotalAmount(price);

            if (mView.deductionSelection.isChecked()) {
                // Repeats computePrice's deduction on the rounded total, so the amount and points
                // here match the amounts displayed.
                float money = getCurrentUser().getUserTotalIntegral() * 0.01f;
                float max = Math.min(20, price);
                float deduction = Math.min(money, max);
                price -= deduction;
                payment.setPayIntegral(Math.round(deduction * 100));
            }
            payment.setAmount(price);

            Intent intent = new Intent(this, OrderPaymentActivity.class);
            intent.putExtra("payment", payment);
            startActivity(intent);

            finish();
        } else {
            toast(R.string.error_submit_order);
        }
    }

    @IListener(PointsContract.View.class)
    public void onDefaultAddress(Result<AddressInfo> result) {
        if (result.success()) {
            updateAddress(result.getData());
        }
    }

    @IListener(PointsContract.View.class)
    public void onAddressList(Result<List<AddressInfo>> result) {
        if (result.success()) {
            AddressInfo address = getDefaultAddress(result.getData());
            updateAddress(address);
        } else {
            updateAddress(null);
        }
    }

    @IListener(Views.class)
    public void onTotalSignIn() {
        computePrice();
    }

    /**
     * Prefers the entry flagged as default, then the first entry, and returns null for an empty
     * list.
     */
    private AddressInfo getDefaultAddress(List<AddressInfo> list) {
        if (list.isEmpty()) return  null;
        for (AddressInfo info : list) {
            if (info.isDef()) return info;
        }
        return list.get(0);
    }

    /**
     * Stores the address used by exchange and swaps the "no address" placeholder with the name,
     * phone and address rows.
     */
    private void updateAddress(AddressInfo info) {
        mAddress = info;
        if (info == null) {
            AppUtils.show(mView.noAddress);
            AppUtils.gone(mView.name, mView.phone, mView.address);
        } else {
            AppUtils.gone(mView.noAddress);
            AppUtils.show(mView.name, mView.phone, mView.address);
            mView.name.setText(info.getName());
            mView.phone.setText(info.getPhone());
            mView.address.setText(String.format("%s %s", info.getArea(), info.getAddress()));
        }
    }
}
