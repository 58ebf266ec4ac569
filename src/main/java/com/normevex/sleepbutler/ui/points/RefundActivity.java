/*
 * Collects a refund request for an order passed in the "order" extra. The amount is prefilled from
 * the order, type and reason come from AppPicker lists, up to three photos come from the shared
 * ImagePicker, and the description shows how many characters remain. apply gathers and validates
 * the fields, then hands a RefundRequest to the presenter; onRefund closes the screen with
 * RESULT_OK when it succeeds.
 */
package com.normevex.sleepbutler.ui.points;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.imagepicker.DataHolder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewActivity;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityRefundBinding;
import com.normevex.sleepbutler.model.points.OrderInfo;
import com.normevex.sleepbutler.model.points.Payment;
import com.normevex.sleepbutler.model.points.PointsContract;
import com.normevex.sleepbutler.model.points.RefundRequest;
import com.normevex.sleepbutler.model.user.PickerItem;
import com.normevex.sleepbutler.model.user.RefundPhotoAdapter;
import com.normevex.sleepbutler.picker.AppPicker;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.GlideImageLoader;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.ListItemDecoration;
import com.normevex.sleepbutler.tool.RemindException;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pers.lic.mvp.api.IListener;

public class RefundActivity extends BaseActivity<ActivityRefundBinding, PointsContract.Presenter> {
    /**
     * Read from the intent in onInit and used without a null check in onInitView and apply.
     */
    private OrderInfo mOrder;
    private final RefundPhotoAdapter mAdapter = new RefundPhotoAdapter();
    /**
     * Mirrors the picker's last selection so the grid and the preview open with the earlier
     * choices.
     */
    private final ArrayList<ImageItem> mSelectedImages = new ArrayList<>();
    /**
     * 0 for refund and 1 for return and refund, the values given to the picker in changeType.
     */
    private int mType = 0;

    @Override
    protected void onInit() {
        mOrder = (OrderInfo) getIntent().getSerializableExtra("order");
    }

    @Override
    protected void onInitView() {
        // The paid amount is preferred; the order total is used only when there is no payment.
        Payment payment = mOrder.getPayment();
        if (payment != null) {
            mView.money.setText(yuan(payment.getPayAmount()));
        }
        else {
            mView.money.setText(yuan(mOrder.getTotalPrice()));
        }

        mAdapter.setOnItemClickListener(this::onPhotoClick);

        mView.photoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mView.photoList.addItemDecoration(ListItemDecoration.horizontal(3));
        mView.photoList.setAdapter(mAdapter);

        mView.describe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows 100 minus the current length, so 30 typed characters show 70.
                mView.max.setText(getString(R.string.input_words, 100 - s.length()));
            }
        });
    }

    /**
     * A null file opens the grid to pick images; a file opens the preview of the selection at its
     * position.
     */
    private void onPhotoClick(View v, File file, int position) {
        // ImagePicker is a shared instance, so it is set up again before each launch.
        initialImagePicker();
        if (file == null) {
            Intent intent = new Intent(this, ImageGridActivity.class);
            intent.putExtra("IMAGES", mSelectedImages);
            startActivityForResult(intent, 55);
        }
        else {
            // The preview reads its items from DataHolder under this key, not from an intent
            // extra.
            DataHolder.getInstance().save("dh_current_image_folder_items", mSelectedImages);
            Intent intent = new Intent(this, ImagePreviewActivity.class);
            intent.putExtra("selected_image_position", position);
            startActivityForResult(intent, 55);
        }
    }

    private void initialImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(true);
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(false);
        imagePicker.setSelectLimit(3);
    }

    public void changeType(View view) {
        List<PickerItem> list = new ArrayList<>();
        list.add(new PickerItem(0, getString(R.string.refund)));
        list.add(new PickerItem(1, getString(R.string.return_refund)));
        // setSelection puts the wheel on the type chosen before.
        AppPicker.create(this, list, this::onType).setVisibleCount(3).setSelection(mType).show();
    }

    private void onType(PickerItem item) {
        mType = item.getValue();
        mView.type.setText(item.getName());
    }

    public void changeReason(View view) {
        String[] reasons = getResources().getStringArray(R.array.refund_reasons);
        List<PickerItem> list = new ArrayList<>();
        // Each value is the reason's index in refund_reasons; onReason keeps only the text.
        for (int i = 0; i < reasons.length; i++) {
            list.add(new PickerItem(i, reasons[i]));
        }
        AppPicker.create(this, list, this::onReason).setVisibleCount(7).setSelection(mType).show();
    }

    private void onReason(PickerItem item) {
        mView.reason.setText(item.getName());
    }

    public void money(View view) {
        mView.money.requestFocus();
    }

    /**
     * Always two decimals and no grouping, e.g. 12.5 becomes "12.50", so that apply can parse it.
     */
    private String yuan(float money) {
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.setGroupingUsed(false);
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        return format.format(money);
    }

    public void apply(View view) {
        try {
            RefundRequest request = new RefundRequest();

            request.setOrderNo(mOrder.getOrderNo());
            request.setType(mType);
            // A RemindException from these checks and a NumberFormatException from parsing the
            // amount are both caught below and shown as toasts, so no request is sent.
            request.setAmount(format(AppUtils.check(R.string.input_refund_amount, mView.money)));
            request.setReason(AppUtils.check(R.string.input_refund_reason, mView.reason));
            request.setDescribe(AppUtils.check(R.string.input_refund_describe, mView.describe));

            List<File> list = mAdapter.getList();
            List<String> photos = new ArrayList<>();
            for (File file : list) {
                // Photos are sent as local file paths.
                photos.add(file.getPath());
            }
            request.setPhotos(photos);

            mPresenter.refund(request);
        } catch (NumberFormatException e) {
            toast(R.string.incrrect_amount);
        } catch (RemindException e) {
            toast(e.getReminds());
        }
    }

    /**
     * Parses the amount text, so "12.50" gives 12.5 and "abc" throws.
     */
    private float format(String price) throws NumberFormatException {
        return Float.parseFloat(price);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1004: image picker returned its selected items
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 55) {
            // The selection is read from the picker instance, not from the returned intent; an
            // empty selection keeps the photos already shown.
            ArrayList<ImageItem> images = ImagePicker.getInstance().getSelectedImages();
            if (!images.isEmpty()) {
                mSelectedImages.clear();
                mSelectedImages.addAll(images);

                List<File> list = new ArrayList<>();
                for (ImageItem item : images) {
                    list.add(new File(item.path));
                    mAdapter.setList(list);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @IListener(PointsContract.View.class)
    public void onRefund(Result<None> result) {
        Lig.d("onRefund", result.getCode(), result.getMsg());
        if (result.success()) {
            success(R.string.submit_success);
            // RESULT_OK tells the calling screen the refund was submitted.
            setResult(RESULT_OK);
            finish();
        }
        else {
            fail(R.string.submit_fail);
        }
    }
}
