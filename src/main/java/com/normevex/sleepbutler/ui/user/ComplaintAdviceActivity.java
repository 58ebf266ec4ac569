/*
 * Form for submitting a complaint or suggestion with a problem type, contact number, description
 * and up to three photos. Tapping a photo slot with a null file opens the image picker's grid, and
 * tapping an existing photo opens its preview. onActivityResult copies the picker's shared
 * selection into mSelectedImages and the adapter's file list. submit validates the fields and
 * passes the info and the adapter's files to the presenter. The outcome arrives in onAdvice, which
 * finishes with RESULT_OK on success.
 */
package com.normevex.sleepbutler.ui.user;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.imagepicker.DataHolder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewActivity;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityComplaintAdviceBinding;
import com.normevex.sleepbutler.model.user.AdviceInfo;
import com.normevex.sleepbutler.model.user.AdvicePhotoAdapter;
import com.normevex.sleepbutler.model.user.PickerItem;
import com.normevex.sleepbutler.model.user.UserContract;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.picker.AppPicker;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.GlideImageLoader;
import com.normevex.sleepbutler.tool.ListItemDecoration;
import com.normevex.sleepbutler.tool.RemindException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pers.lic.mvp.api.IListener;

public class ComplaintAdviceActivity extends BaseActivity<ActivityComplaintAdviceBinding, UserContract.Presenter> {
    /**
     * Request code checked in onActivityResult to recognise picker results.
     */
    private final int REQUEST_IMAGE_PICKER = 1;
    private final AdvicePhotoAdapter mAdapter = new AdvicePhotoAdapter();
    /**
     * Images currently chosen. They are handed to the picker so it opens with them already
     * selected, and they are replaced on each picker result.
     */
    private final ArrayList<ImageItem> mSelectedImages = new ArrayList<>();
    /**
     * Index of the chosen problem type, 0 to 2. It is also used as the picker's initial selection.
     */
    private int mType = 0;

    @Override
    protected void onInitView() {
        UserInfo user = getApp().getCurrentUser();
        // Prefills the contact number with the account's mobile number.
        mView.number.setText(user.getMobile());
        mAdapter.setOnItemClickListener(this::onPhotoClick);
        mView.photoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mView.photoList.addItemDecoration(ListItemDecoration.horizontal(4));
        mView.photoList.setAdapter(mAdapter);
    }

    private void onPhotoClick(View view, File file, int position) {
        // The picker is a shared singleton, so its settings are applied before every launch.
        initialImagePicker();
        if (file == null) {
            Intent intent = new Intent(this, ImageGridActivity.class);
            intent.putExtra("IMAGES", mSelectedImages);
            intent.putExtra("EMPTY_ENABLE", true);
            startActivityForResult(intent, REQUEST_IMAGE_PICKER);
        } else {
            DataHolder holder = DataHolder.getInstance();
            // The preview is given the current images through the DataHolder singleton under this
            // key, and position selects the one shown first.
            holder.save("dh_current_image_folder_items", mSelectedImages);

            Intent intent = new Intent(this, ImagePreviewActivity.class);
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_empty_enable", true);
            startActivityForResult(intent, REQUEST_IMAGE_PICKER);
        }
    }

    private void initialImagePicker() {
        ImagePicker picker = ImagePicker.getInstance();
        picker.setImageLoader(new GlideImageLoader());
        picker.setMultiMode(true);
        picker.setShowCamera(true);
        picker.setCrop(false);
        picker.setSaveRectangle(false);
        // At most three images can be selected.
        picker.setSelectLimit(3);
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent intent) {
        // Only the picker's own result code carries a selection. The images are read from the
        // picker singleton rather than from the intent, which only has to be non-null.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (intent != null && reqCode == REQUEST_IMAGE_PICKER) {
                ArrayList<ImageItem> images = ImagePicker.getInstance().getSelectedImages();
                mSelectedImages.clear();
                mSelectedImages.addAll(images);

                // The adapter holds Files built from each item's path.
                List<File> list = new ArrayList<>();
                for (ImageItem item : images) {
                    list.add(new File(item.path));
                }
                mAdapter.setList(list);
            }

        }
        // The base class still receives every result, including the ones handled above.
        super.onActivityResult(reqCode, resultCode, intent);
    }

    @IListener(UserContract.View.class)
    public void onAdvice(Result<Integer> result) {
        if (result.success()) {
            success(R.string.submit_success);
            // RESULT_OK tells the caller that an advice was submitted.
            setResult(RESULT_OK);
            finish();
        } else {
            fail(R.string.submit_fail);
        }
    }

    public void changeType(View view) {
        hideKeyboard();
        // Only the first three entries of the problem array are offered, with values 0 to 2
        // matching mType.
        String[] strings = getResources().getStringArray(R.array.problem);
        List<PickerItem> list = new ArrayList<>();
        list.add(new PickerItem(0, strings[0]));
        list.add(new PickerItem(1, strings[1]));
        list.add(new PickerItem(2, strings[2]));
        AppPicker.create(this, list, this::setProblem)
                .setTitle(R.string.hint_problem_types).setSelection(mType).setVisibleCount(3).show();
    }

    private void setProblem(PickerItem item) {
        mType = item.getValue();
        mView.type.setText(item.getName());
    }

    public void submit(View view) {
        try {
            // Each AppUtils check throws RemindException when a field fails. The exception is
            // caught below and shown as a toast, so no request is sent. The type check only
            // validates the field, and the value sent comes from mType.
            AppUtils.check(R.string.hint_problem_types, mView.type);

            AdviceInfo info = new AdviceInfo();
            UserInfo user = getCurrentUser();
            info.setUserName(user.getNickname());
            info.setIdeaType(mType);
            info.setUserPhone(AppUtils.checkNumber(mView.number));
            info.setContent(AppUtils.check(R.string.hint_problem_description, mView.describe));

            // The photos sent are the adapter's current files.
            mPresenter.advice(user.getId(), info, mAdapter.getList());

        } catch (RemindException e) {
            toast(e.getReminds());
        }
    }

    private void hideKeyboard() {
        mView.number.clearFocus();
        mView.describe.clearFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the calls are guarded.
        if (manager != null) {
            manager.hideSoftInputFromWindow(mView.phoneNumber.getWindowToken(), 0);
            manager.hideSoftInputFromWindow(mView.describe.getWindowToken(), 0);
        }
    }
}
