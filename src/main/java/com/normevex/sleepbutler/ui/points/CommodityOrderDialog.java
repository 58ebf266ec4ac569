/*
 * Bottom-anchored, full-width order sheet for one commodity. It shows the image of the selected
 * color, or the commodity image when there are no colors, along with the price, the struck-through
 * original price, color and model choices, and a quantity stepper whose buttons keep the count
 * between 1 and 999. Each color or model tap updates its adapter and reports the index through
 * Callback at once, so the owner holds the current choice. Pay reports the quantity through
 * Callback.onPay and dismisses. The constructor inflates the binding and sets it as content, and
 * onCreate then fills the views and wires the listeners.
 */
package com.normevex.sleepbutler.ui.points;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.DataHolder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewActivity;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.databinding.DialogOrderBinding;
import com.normevex.sleepbutler.model.points.Commodity;
import com.normevex.sleepbutler.model.points.CommodityColorTextAdapter;
import com.normevex.sleepbutler.model.points.CommodityModelAdapter;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.CenterGlideImageLoader;
import com.normevex.sleepbutler.tool.ListItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class CommodityOrderDialog extends Dialog {

    private final Callback mCallback;
    private final DialogOrderBinding mView;
    private final Commodity mCommodity;
    private CommodityColorTextAdapter mColorAdapter;
    /**
     * Selections the dialog opens with; later taps change the adapters and the owner's state
     * through Callback, not these fields.
     */
    private final int mColorSelection;
    private final int mModelSelection;
    private CommodityModelAdapter mModelAdapter;
    /**
     * Starts at 1, matching the reduce button being disabled in onCreate; the TextWatcher
     * re-derives it from the quantity field after every text change.
     */
    private int mNumber = 1;

    public CommodityOrderDialog(Context context, Commodity commodity, int colorSelection, int modelSelection, Callback callback) {
        super(context, R.style.OrderDialog);
        this.mCommodity = commodity;
        this.mCallback = callback;
        this.mColorSelection = colorSelection;
        this.mModelSelection = modelSelection;
        // Inflating in the constructor means every view in mView is already in place when onCreate
        // runs.
        mView = DialogOrderBinding.inflate(getLayoutInflater());
        setContentView(mView.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String img = mCommodity.getImg();
        List<CommodityColor> colors = list(mCommodity.getColors());
        // When colors exist, mColorSelection must be a valid index into them, or get throws.
        if (!colors.isEmpty()) {
            img = colors.get(mColorSelection).getImgPath();
        }
        // The placeholder also serves as the error image, so a failed load still leaves a picture
        // in the header.
        Glide.with(getContext())
                .load(img)
                .placeholder(R.drawable.img_commodity_def)
                .error(R.drawable.img_commodity_def)
                .centerCrop().into(mView.commodityIcon);
        mView.price.setText(String.format("\uffe5%s", mCommodity.getPrice()));
        TextPaint paint = mView.originalPriceValue.getPaint();
        paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        initColorList(mView.colorList);
        initModelList(mView.modelList);
        mView.originalPriceValue.setText(String.format("\uffe5%s", mCommodity.getCostPrice()));

        mView.commodityIcon.setOnClickListener(this::image);
        mView.reduce.setOnClickListener(this::reduce);
        mView.add.setOnClickListener(this::add);
        mView.pay.setOnClickListener(this::pay);
        // Disabled because the count starts at 1.
        mView.reduce.setEnabled(false);
        mView.quantity.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text or exactly "0" counts as 1; any other text is parsed as is. Both
                // buttons are then set from the new count: "1" disables reduce, "999" disables
                // add, and "5" enables both.
                final String text = s.toString();
                if (!text.isEmpty() && !"0".equals(text)) {
                    mNumber = Integer.parseInt(text);
                } else mNumber = 1;

                mView.reduce.setEnabled(mNumber > 1);
                mView.add.setEnabled(mNumber < 999);
            }
        });
        mView.quantity.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Posting selectAll runs it after the current focus change has been handled, so
                // the whole number is selected once the field is focused.
                new Handler().post(mView.quantity::selectAll);
            } else {
                final String text = mView.quantity.getText().toString();
                // Leaving the field empty or at "0" resets the text to "1", which runs the
                // TextWatcher again and restores the count and buttons.
                if (text.isEmpty() || "0".equals(text)) {
                    mView.quantity.setText("1");
                }
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and bottom gravity make the dialog sit as a sheet along the bottom edge of
        // the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                int x = (int) ev.getRawX();
                int y = (int) ev.getRawY();
                if (!r.contains(x, y)) {
                    AppUtils.hideKeyboard(getContext(), v);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Highlights the opening color before the adapter is attached, and keeps mColorAdapter for
     * onColorClick and image().
     */
    private void initColorList(RecyclerView list) {
        List<CommodityColor> colors = list(mCommodity.getColors());
        mView.colorCount.setText(getContext().getString(R.string.color_count, colors.size()));
        mColorAdapter = new CommodityColorTextAdapter(colors);
        mColorAdapter.setSelection(mColorSelection);
        mColorAdapter.setOnItemClickListener(this::onColorClick);
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        list.addItemDecoration(ListItemDecoration.horizontal(3));
        ((SimpleItemAnimator) Objects.requireNonNull(list.getItemAnimator())).setSupportsChangeAnimations(false);
        list.setAdapter(mColorAdapter);
    }

    /**
     * Same set-up as initColorList, applied to models, with wider item spacing and no count label.
     */
    private void initModelList(RecyclerView list) {
        List<CommodityModel> models = list(mCommodity.getModels());
        mModelAdapter = new CommodityModelAdapter(models);
        mModelAdapter.setSelection(mModelSelection);
        mModelAdapter.setOnItemClickListener(this::onModelClick);
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        list.addItemDecoration(ListItemDecoration.horizontal(5));
        ((SimpleItemAnimator) Objects.requireNonNull(list.getItemAnimator())).setSupportsChangeAnimations(false);
        list.setAdapter(mModelAdapter);
    }

    /**
     * Updates the highlight, tells the owner, and swaps the header picture for that color's image
     * with the same placeholder rules as onCreate.
     */
    private void onColorClick(View v, CommodityColor color, int position) {
        mColorAdapter.setSelection(position);
        mCallback.onColor(position);
        Glide.with(getContext())
                .load(color.getImgPath())
                .placeholder(R.drawable.img_commodity_def)
                .error(R.drawable.img_commodity_def)
                .centerCrop().into(mView.commodityIcon);
    }

    private void onModelClick(View v, CommodityModel model, int position) {
        mModelAdapter.setSelection(position);
        mCallback.onModel(position);
    }

    private <T> List<T> list(List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }

    /**
     * Opens a preview of every color image, starting at the highlighted color; when there are no
     * colors nothing opens. It reads mColorAdapter, so it needs the color list that onCreate
     * builds.
     */
    public void image(View v) {
        initialImagePicker();
        int selection = mColorAdapter.getSelection();
        List<CommodityColor> colors = mCommodity.getColors();
        if (colors != null && !colors.isEmpty()) {
            ArrayList<ImageItem> imageItems = new ArrayList<>(colors.size());
            for (CommodityColor color : colors) {
                ImageItem item = new ImageItem();
                item.path = color.getImgPath();
                imageItems.add(item);
            }
            DataHolder.getInstance().save("dh_current_image_folder_items", imageItems);
            Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
            intent.putExtra("selected_image_position", selection);
            intent.putExtra("extra_browse", true);
            getContext().startActivity(intent);
        }
    }

    /**
     * Decrements, then clamps at 1 and disables reduce when the floor is reached; e.g. 2 becomes 1
     * and reduce is disabled. add is re-enabled because the count has just dropped below the
     * ceiling.
     */
    public void reduce(View v) {
        requestFastClick();
        if (--mNumber <= 1) {
            mView.reduce.setEnabled(false);
            mNumber = 1;
        }
        computePrice();
        mView.add.setEnabled(true);
    }

    /**
     * Mirror of reduce at the top end: 998 becomes 999 and disables add, and any count of 999 or
     * more is clamped to 999.
     */
    public void add(View v) {
        requestFastClick();
        if (++mNumber >= 999) {
            mView.add.setEnabled(false);
            mNumber = 999;
        }
        computePrice();
        mView.reduce.setEnabled(true);
    }

    protected void requestFastClick() {
        mFastClickable = true;
    }

    private boolean mFastClickable = false;

    /**
     * Only writes mNumber into the quantity field. Setting the text fires the TextWatcher, which
     * re-reads the count and sets both buttons again.
     */
    private void computePrice() {
        mView.quantity.setText(String.valueOf(mNumber));
    }

    /**
     * Calls back before dismissing, so the owner acts on the quantity in force when pay was
     * pressed.
     */
    private void pay(View v) {
        mCallback.onPay(mNumber);
        dismiss();
    }

    /**
     * Receives each color or model index as soon as it is tapped, and the quantity when pay is
     * pressed; the dialog returns no result of its own.
     */
    public interface Callback {
        void onColor(int position);

        void onModel(int position);

        void onPay(int number);
    }

    /**
     * Sets the loader and options on the shared ImagePicker singleton before the preview opens.
     */
    private void initialImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new CenterGlideImageLoader());
        imagePicker.setMultiMode(true);
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(false);
        imagePicker.setSelectLimit(3);
    }
}
