/*
 * Customer detail form with name, phone, sex, birthday and ID number rows. Tapping the name, phone
 * or ID row focuses its EditText, shows the keyboard and puts the cursor at the end. Tapping sex
 * or birthday first hides any open keyboard, then opens a picker whose result is written into the
 * row's text view. mGender and mCalendar keep the last picks so a picker reopens on them. check
 * validates all five fields in order and toasts the first failure.
 */
package com.normevex.sleepbutler.ui.bench;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.databinding.FragmentCustomerInfoBinding;
import com.normevex.sleepbutler.model.bench.BenchContract;
import com.normevex.sleepbutler.model.user.Gender;
import com.normevex.sleepbutler.picker.AppPicker;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.RemindException;
import com.normevex.sleepbutler.ui.bmi.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CustomerInfoFragment extends CustomerAddStepFragment<BenchContract.Presenter> {

    /**
     * Bound to the Looper of the thread that constructs the fragment; it runs the delayed picker
     * retries.
     */
    private Handler mHandler = new Handler();

    private FragmentCustomerInfoBinding mView;

    /**
     * Created in onCreate. It seeds the DatePickerDialog and is updated by its callback, so the
     * dialog reopens on the last chosen date.
     */
    private Calendar mCalendar;
    /**
     * Index of the chosen sex: 0 or 1, matching the first two entries of R.array.sex; also the
     * picker's initial selection.
     */
    private int mGender = 0;

    public CustomerInfoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCalendar = Calendar.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = FragmentCustomerInfoBinding.inflate(inflater);
        mView.nameLayout.setOnClickListener(this::changeName);
        mView.phoneLayout.setOnClickListener(this::changePhoneNumber);
        mView.sexLayout.setOnClickListener(this::changeSex);
        mView.birthdayLayout.setOnClickListener(this::changeBirthday);
        mView.idLayout.setOnClickListener(this::changeIdNumber);

        return mView.getRoot();
    }

    private void changeName(View v) {
        requestEdit(mView.nameValue);
    }

    private void changeSex(View v) {
        // If an EditText had focus, the keyboard is being hidden, so the picker waits 200 ms. The
        // method reference resolves to the no-argument overload, so the retry opens the picker
        // directly.
        if (hideKeyboard()) {
            // 隐藏键盘
            mHandler.postDelayed(this::changeSex, 200);
            return;
        }
        changeSex();
    }

    private void changeSex() {
        // Needs R.array.sex to hold at least two entries; types 0 and 1 take names[0] and
        // names[1].
        String[] names = getResources().getStringArray(R.array.sex);

        List<Gender> list = new ArrayList<>();
        list.add(new Gender(0, names[0]));
        list.add(new Gender(1, names[1]));
        // setSex receives the picked Gender, storing its type and showing its name.
        AppPicker.create(getActivity(), list, this::setSex)
                .setTitle(getString(R.string.select_sex))
                .setVisibleCount(3)
                .setSelection(mGender)
                .show();
    }

    private void changePhoneNumber(View v) {
        requestEdit(mView.number);
    }

    private void changeBirthday(View v) {
        // Same keyboard-first delay as changeSex, here before the date dialog opens.
        if (hideKeyboard()) {
            // 隐藏键盘
            mHandler.postDelayed(this::changeBirthday, 200);
            return;
        }
        changeBirthday();
    }

    private void changeBirthday() {
        DatePickerDialog dialog = new DatePickerDialog(requireActivity(),
                mCalendar, (year, month, dayOfMonth) -> {
            // The callback's values are written straight into the Calendar, so month must use
            // Calendar's zero-based numbering.
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, month);
            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Output has a four-digit year and two-digit month and day, joined by hyphens.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            mView.birthday.setText(dateFormat.format(mCalendar.getTimeInMillis()));
        });
        dialog.show();
    }

    private void changeIdNumber(View v) {
        requestEdit(mView.idNumber);
    }

    /**
     * Shared by the three text rows: focus, show the soft keyboard, then move the cursor to the
     * end so typing appends.
     */
    private void requestEdit(EditText view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT | InputMethodManager.SHOW_FORCED);
        view.setSelection(view.getText().length());
    }

    private void setSex(Gender gender) {
        mGender = gender.getType();
        mView.sex.setText(gender.getName());
    }

    private boolean hideKeyboard() {
        // Only focus inside infoLayout counts.
        View focus = mView.infoLayout.findFocus();
        if (focus instanceof EditText) {
            // Clearing focus makes the next call return false, which ends the delayed retry after
            // one round.
            focus.clearFocus();
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean check() {
        try {
            String name = AppUtils.check(R.string.input_name, mView.nameValue);
            // Phone and ID number use dedicated checks; the other three fields use the generic one
            // with their own prompt.
            String number = AppUtils.checkNumber(mView.number);
            String sex = AppUtils.check(R.string.input_sex, mView.sex);
            String birthday = AppUtils.check(R.string.input_birthday, mView.birthday);
            String idCardNo = AppUtils.checkIdCardNumber(mView.idNumber);

            Lig.d("check", name, number, sex, birthday, idCardNo);
            return true;
        } catch (RemindException e) {
            toast(e.getReminds());
            return false;
        }
    }
}
