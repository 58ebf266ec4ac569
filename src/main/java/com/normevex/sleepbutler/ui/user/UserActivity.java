/*
 * Lets the user edit their profile (nickname, sex, height, weight, address and photo) and sends
 * the result through the presenter. onInitView fills the views from the current user. Each picker
 * or text edit writes its value into a view or field and calls dataChanged. save copies the
 * current user, lays the edited values over the copy and passes it to mPresenter.update. onUpdate
 * stores the returned user, then either returns a result to the caller or opens the main screen.
 */
package com.normevex.sleepbutler.ui.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityUserBinding;
import com.normevex.sleepbutler.model.bmi.WeightItem;
import com.normevex.sleepbutler.model.user.Gender;
import com.normevex.sleepbutler.model.user.UserContract;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.picker.AppPicker;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.GlideImageLoader;
import com.normevex.sleepbutler.tool.RemindException;
import com.normevex.sleepbutler.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import pers.lic.mvp.api.IListener;

public class UserActivity extends BaseActivity<ActivityUserBinding, UserContract.Presenter> {
    /**
     * Taken from the "tag" extra. With 0 the back control is hidden and the ok view stays; any
     * other value hides ok and shows a save menu button once something changes. With 1, a
     * successful save returns a result to the caller.
     */
    private int mTag;
    private Gender mGender = null;
    /**
     * Set by dataChanged and never cleared in this class, so the back prompt appears after any
     * edit, even one later undone.
     */
    private boolean mDataChanged = false;

    /**
     * Weight in the units UserInfo stores. It is shown through AppUtils.getWeight, and 0 means
     * unset.
     */
    private int mWeight = 0;

    @Override
    protected void onInitView() {
        // A missing extra reads as 0.
        mTag = getIntent().getIntExtra("tag", 0);
        if (mTag == 0)
            hideBack();
        else
            hide(mView.ok);

        UserInfo user = getCurrentUser();
        // With no current user, only the name watcher is attached and every other field stays
        // empty.
        if (user == null) {
            mView.nameValue.addTextChangedListener(mWatcher);
            return;
        }

        mWeight = user.getWeight();
        mView.phoneValue.setText(user.getMobile());
        mView.nameValue.setText(user.getNickname());
        // The watcher is attached after setText, so filling the stored nickname does not mark the
        // form as changed.
        mView.nameValue.addTextChangedListener(mWatcher);
        // The stored sex is used as an index into R.array.sex, so it must fall within that array.
        mView.sex.setText(getResources().getStringArray(R.array.sex)[user.getSex()]);
        // A height of 0 or less leaves the field empty, which changeHeight treats as unset.
        if (user.getHeight() > 0)
            mView.height.setText(String.format("%s cm", user.getHeight()));
        if (mWeight > 0)
            mView.weight.setText(String.format("%s kg", AppUtils.getWeight(mWeight)));
        mView.address.setText(user.getAddress());
        setupProfile(user.getPhoto());
    }

    private void setupProfile(String photo) {
        AppUtils.loadProfile(this, mView.profile, photo, 72);
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // checkChange is also true when no user exists yet, so a first-time user is always
        // prompted. Cancel closes without saving; Save runs save, which closes the screen only
        // after a successful update.
        if (checkChange()) {
            new ConfirmDialog<>(this)
                    .setTip(R.string.tip)
                    .setMessage(R.string.msg_user_info_changed)
                    .setLeft(R.string.cancel, (dialog, view, data) -> finish())
                    .setRight(R.string.save, (dialog, view, data) -> save())
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    boolean checkChange() {
        return mDataChanged || getCurrentUser() == null;
    }

    private final TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            dataChanged();
        }
    };

    private void dataChanged() {
        // Only non-zero tags use the menu save button; tag 0 relies on the ok view instead.
        if (mTag != 0)
            setMenuButton(R.string.save);
        mDataChanged = true;
    }

    @Override
    protected void onMenu(View view) {
        save();
    }

    public void changeName(View view) {
        initialImagePicker();
        mView.nameValue.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(mView.nameValue, InputMethodManager.SHOW_IMPLICIT);
        // Moves the cursor to the end of the existing nickname after the keyboard is shown.
        mView.nameValue.setSelection(mView.nameValue.getText().length());
    }

    public void changeProfile(View view) {
        initialImagePicker();

        ArrayList<ImageItem> images = new ArrayList<>();
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Starts with no preselected images. The chosen image comes back through onActivityResult
        // under request code 55.
        intent.putExtra("IMAGES", images);
        startActivityForResult(intent, 55);
    }

    public void changeSex(View view) {
        hideKeyboard();

        // Used as the picker's initial index, which lines up because the list below holds type 0
        // at index 0 and type 1 at index 1.
        int gender = getDefaultGender();

        String[] sexList = getResources().getStringArray(R.array.sex);
        List<Gender> sex = new ArrayList<>();
        sex.add(new Gender(0, sexList[0]));
        sex.add(new Gender(1, sexList[1]));

        AppPicker.create(this, sex, this::setSex)
                .setTitle(getString(R.string.select_sex))
                .setVisibleCount(3)
                .setSelection(gender)
                .show();
    }

    /**
     * A sex picked in this session wins; otherwise the stored sex is used, and otherwise 0.
     */
    private int getDefaultGender() {
        int gender;
        if (mGender != null) {
            gender = mGender.getType();
        } else {
            UserInfo user = getApp().getCurrentUser();
            if (user != null)
                gender = user.getSex();
            else
                gender = 0;
        }
        return gender;
    }

    private void setSex(Gender sex) {
        mGender = sex;
        mView.sex.setText(sex.getName());
        dataChanged();
    }

    public void changeHeight(View view) {
        hideKeyboard();

        int height;
        String value = mView.height.getText().toString();
        // An empty field falls back to the stored height if positive, otherwise to 170 for gender
        // 0 and 160 for any other gender.
        if (value.isEmpty()) {
            UserInfo user = getApp().getCurrentUser();
            if (user != null && user.getHeight() > 0)
                height = user.getHeight();
            else
                height = getDefaultGender() == 0 ? 170 : 160;
        } else {
            // The field holds text such as "175 cm", so toInteger strips everything but the
            // digits.
            height = toInteger(value);
        }

        List<Integer> list = new ArrayList<>();
        for (int i = 30; i <= 250; i++)
            list.add(i);

        // The list runs from 30 to 250, so the selection index is height - 30. For example, 175
        // gives index 145. The height must fall in that range.
        AppPicker.create(this, list, this::setHeight)
                .setLabel("cm")
                .setVisibleCount(5)
                .setTitle(getString(R.string.select_height))
                .setSelection(height - 30)
                .show();
    }

    private void setHeight(int height) {
        dataChanged();
        mView.height.setText(String.format("%s cm", height));
    }

    public void changeWeight(View view) {
        hideKeyboard();

        // An unset weight starts the picker at 65 for gender 0 and 50 otherwise.
        int weight = mWeight == 0 ? (getDefaultGender() == 0 ? 65 : 50) : mWeight;

        List<WeightItem> list = new ArrayList<>(150);
        for (int i = 1; i <= 150; i++)
            list.add(new WeightItem(i));
        // The items run from 1 to 150, so a weight of w sits at index w - 1.
        AppPicker.create(this, list, this::setWeight)
                .setVisibleCount(5)
                .setTitle(getString(R.string.select_weight))
                .setLabel("kg")
                .setSelection(weight - 1)
                .show();
    }

    private void setWeight(WeightItem item) {
        dataChanged();
        mWeight = item.getWeight();
        mView.weight.setText(String.format("%s kg", AppUtils.getWeight(mWeight)));
    }

    public void changeAddress(View view) {
        initialImagePicker();

        new CityPickerDialog(this, this::setAddress).show();
    }

    private void setAddress(String address) {
        dataChanged();
        mView.address.setText(address);
    }

    private void hideKeyboard() {
        // Focus is cleared and the keyboard is hidden for both text views, so a picker does not
        // open under the keyboard.
        mView.name.clearFocus();
        mView.address.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mView.name.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(mView.address.getWindowToken(), 0);
        }
    }

    /**
     * Configures the shared ImagePicker singleton before it is used: one image at a time, a camera
     * option, and a rectangular crop producing 800x800 output.
     */
    private void initialImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(5);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(800);
        imagePicker.setOutPutY(800);
    }

    public void save(View view) {
        save();
    }

    public void save() {
        try {
            UserInfo update = newUser();
            // AppUtils.check throws RemindException when its check fails on the nickname view. The
            // catch below turns that into a toast and nothing is sent.
            update.setNickname(AppUtils.check(R.string.input_nickname, mView.nameValue));

            if (mGender != null)
                update.setSex(mGender.getType());

            List<ImageItem> images = ImagePicker.getInstance().getSelectedImages();
            // Uses the first image still held by the singleton picker; with none selected, the
            // photo is sent as null.
            if (!images.isEmpty())
                update.setPhoto(images.get(0).path);
            else
                update.setPhoto(null);

            // An empty height field gives 0.
            update.setHeight(toInteger(mView.height.getText().toString()));

            update.setWeight(mWeight);
            update.setAddress(mView.address.getText().toString());

            mPresenter.update(update);
        } catch (RemindException e) {
            toast(e.getReminds());
        }
    }

    /**
     * Edits go onto a clone rather than the object from getCurrentUser. With no user, or if
     * cloning fails, a blank UserInfo is used instead.
     */
    private UserInfo newUser() {
        try {
            UserInfo user = getApp().getCurrentUser();
            if (user != null)
                return (UserInfo) user.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return new UserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only image-picker results for request 55 are handled: the preview is updated and the
        // form is marked as changed.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 55) {
                ArrayList<ImageItem> images = ImagePicker.getInstance().getSelectedImages();
                if (!images.isEmpty()) {
                    dataChanged();
                    setupProfile(images.get(0).path);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @IListener(UserContract.View.class)
    public void onUpdate(Result<UserInfo> result) {
        // On success the BMI is updated and the app's stored user is replaced before leaving. With
        // tag 1 the caller gets result code -1 and a "request" extra of 58; any other tag opens
        // MainActivity. A failure only shows a toast and keeps the screen open.
        if (result.success()) {
            UserInfo user = result.getData();
            mPresenter.updateBmi(user);

            getApp().update(user);
            if (mTag == 1) {
                toast(R.string.msg_update_user_success);
                Intent data = new Intent();
                data.putExtra("request", 58);
                setResult(-1, data);
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        } else {
            toast(R.string.error_update_user);
        }
    }

    /**
     * Keeps only the digits, so "175 cm" gives 175 and "1.5" gives 15. An empty string gives 0,
     * while a non-empty string with no digits reaches parseInt as "" and throws
     * NumberFormatException.
     */
    private int toInteger(String str) {
        if (str.isEmpty())
            return 0;

        StringBuilder buff = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char value = str.charAt(i);
            if (value >= '0' && value <= '9')
                buff.append(value);
        }
        return Integer.parseInt(buff.toString());
    }
}
