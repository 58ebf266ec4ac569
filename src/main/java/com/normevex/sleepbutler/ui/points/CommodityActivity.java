/*
 * Shows one points-shop commodity. The copy passed in the intent fills the name and prices at
 * once; onLoad then asks the presenter for the full record by id. onCommodity replaces mCommodity
 * with that record and fills the detail images, image pager, color list and monthly sales. A color
 * tap and buy both open a CommodityOrderDialog seeded with mColorSelection and mModelSelection.
 * The dialog's callback writes choices back into those fields, and its pay step starts
 * OrderActivity with the commodity, both selections and the quantity.
 */
package com.normevex.sleepbutler.ui.points;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.DataHolder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.ActivityConfig;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ActivityCommodityBinding;
import com.normevex.sleepbutler.databinding.ItemCommodityDetailBinding;
import com.normevex.sleepbutler.model.points.Commodity;
import com.normevex.sleepbutler.model.points.CommodityColorAdapter;
import com.normevex.sleepbutler.model.points.CommodityImage;
import com.normevex.sleepbutler.model.points.CommodityImageAdapter;
import com.normevex.sleepbutler.model.points.PointsContract;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.CenterGlideImageLoader;
import com.normevex.sleepbutler.tool.ListItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import pers.lic.mvp.api.IListener;

public class CommodityActivity extends BaseActivity<ActivityCommodityBinding, PointsContract.Presenter> {

    /**
     * Starts as the intent's copy and is replaced by the presenter's result in onCommodity;
     * onInitView, onLoad, setupPrice and the dialog all dereference it.
     */
    private Commodity mCommodity;
    /**
     * Kept as a field so onColorClick and the dialog callback can move its highlight after the
     * list has been built.
     */
    private final CommodityColorAdapter mColorAdapter = new CommodityColorAdapter();
    private int mTag = 0;
    /**
     * Indices into the commodity's color and model lists, handed to each new dialog and to
     * OrderActivity; both start at 0, the first entry.
     */
    private int mColorSelection = 0;
    private int mModelSelection = 0;

    @Override
    protected void onActivityConfig(ActivityConfig config) {
        config.setShowNavigationBarDivider(true);
    }

    @Override
    protected void onInit() {
        // The intent must carry a Commodity under "commodity", because onInitView and onLoad use
        // it without a null check.
        mCommodity = (Commodity) getIntent().getSerializableExtra("commodity");
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    @Override
    protected void onInitView() {
        mView.name.setText(mCommodity.getName());
        // OR-ing in the strike-through flag keeps the view's other paint flags.
        mView.originalPrice.setPaintFlags(mView.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        setupPrice();
    }

    private void initColorList(RecyclerView list) {
        // list() turns a missing color list into an empty one, so the count shows 0 and the
        // adapter gets no rows.
        List<CommodityColor> colors = list(mCommodity.getColors());
        mView.colorCount.setText(getString(R.string.color_count, colors.size()));
        mColorAdapter.setList(colors);
        mColorAdapter.setOnItemClickListener(this::onColorClick);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        list.addItemDecoration(ListItemDecoration.horizontal(3));
        ((SimpleItemAnimator) Objects.requireNonNull(list.getItemAnimator())).setSupportsChangeAnimations(false);
        list.setAdapter(mColorAdapter);
    }

    /**
     * Records the tapped color, then opens the order dialog at once through buy, so the dialog
     * starts on that color.
     */
    private void onColorClick(View v, CommodityColor color, int position) {
        mColorSelection = position;
        mColorAdapter.setSelection(position);
        buy(null);
    }

    /**
     * Returns an empty immutable list for null and the argument itself otherwise.
     */
    private <T> List<T> list(List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    protected void onLoad() {
        // The reply arrives in onCommodity.
        mPresenter.getCommodity(mCommodity.getId());
    }

    /**
     * v is never read, so callers such as onColorClick pass null. Each call builds a fresh dialog
     * from the current selections.
     */
    public void buy(View v) {
        CommodityOrderDialog orderDialog = new CommodityOrderDialog(this, mCommodity, mColorSelection, mModelSelection, new CommodityOrderDialog.Callback() {
            @Override
            public void onColor(int position) {
                mColorSelection = position;
                mColorAdapter.setSelection(position);
            }

            @Override
            public void onModel(int position) {
                mModelSelection = position;
            }

            @Override
            public void onPay(int number) {
                // Reads the fields rather than dialog state, so the order carries whatever onColor
                // and onModel last stored.
                Intent intent = new Intent(CommodityActivity.this, OrderActivity.class);
                intent.putExtra("commodity", mCommodity);
                intent.putExtra("colorSelection", mColorSelection);
                intent.putExtra("modelSelection", mModelSelection);
                intent.putExtra("number", number);
                startActivity(intent);
            }
        });
        orderDialog.show();
    }

    @IListener(PointsContract.View.class)
    public void onCommodity(Result<Commodity> result) {
        // On failure nothing changes, and the intent's copy and its prices stay on screen.
        if (result.success()) {
            Commodity commodity = result.getData();
            this.mCommodity = commodity;
            setupPrice();
            detail(commodity);
            List<CommodityImage> images = commodity.getImages();
            // Without images the pager and its indicator are left untouched.
            if (!AppUtils.isEmpty(images)) {
                CommodityImageAdapter adapter = new CommodityImageAdapter(images);
                adapter.setOnItemClickListener(this::onImageClick);
                mView.pager.setAdapter(adapter);
                if (images.size() > 1) {
                    // start in the middle of the pager, aligned to the first image, so it can be swiped both ways
                    final int position = Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % images.size();
                    // Example with two images: 1073741823 % 2 is 1, so position is 1073741822,
                    // whose remainder modulo 2 is 0, the first image.
                    mView.pager.setCurrentItem(position, false);
                    mView.navigation.setItemCount(images.size());
                }
                // With a single image the pager stays at position 0 and the indicator's item count
                // is not set.
                mView.navigation.setViewPager(mView.pager);
            }
            initColorList(mView.colorList);
            mView.sales.setText(getString(R.string.sales_s, sales(commodity.getMonthSales())));
        }
    }

    /**
     * Caps the shown figure: 1200 becomes "999+", while 999 is shown as is.
     */
    private String sales(int sales) {
        return sales > 999 ? "999+" : String.valueOf(sales);
    }

    /**
     * Reads mCommodity, so it shows the intent's copy when called from onInitView and the loaded
     * record after onCommodity. Only the total price gets the currency-sign prefix.
     */
    private void setupPrice() {
        mView.price.setText(String.valueOf(mCommodity.getPrice()));
        mView.totalPrice.setText("\uffe5" + mCommodity.getPrice());
        mView.originalPrice.setText(String.valueOf(mCommodity.getCostPrice()));
    }

    /**
     * position is a pager position, which can lie far past the list end after the centring in
     * onCommodity, so it is reduced modulo the image count; e.g. 1073741822 with two images opens
     * image 0. The image list reaches ImagePreviewActivity through DataHolder rather than the
     * intent, and is saved before the activity is started.
     */
    private void onImageClick(View v, CommodityImage image, int position) {
        initialImagePicker();
        List<CommodityImage> images = mCommodity.getImages();
        ArrayList<ImageItem> imageItems = new ArrayList<>(images.size());
        for (CommodityImage commodityImage : images) {
            ImageItem item = new ImageItem();
            item.path = commodityImage.getImgPath();
            imageItems.add(item);
        }
        DataHolder.getInstance().save("dh_current_image_folder_items", imageItems);
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putExtra("selected_image_position", position % imageItems.size());
        intent.putExtra("extra_browse", true);
        startActivity(intent);
    }

    private void detail(Commodity commodity) {
        // When AppUtils.isEmpty reports no detail images, detailList gets no adapter.
        if (AppUtils.isEmpty(commodity.getDetailImgList())) return;
        SampleAdapter<CommodityImage, ItemCommodityDetailBinding> adapter = new SampleAdapter<>(commodity.getDetailImgList(), ItemCommodityDetailBinding.class, this::onBindDetail);
        RecyclerView list = mView.detailList;
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
    }

    /**
     * Binds one detail row; fitCenter scales the image to fit inside the view without cropping.
     */
    private void onBindDetail(ItemCommodityDetailBinding body, CommodityImage item, int position) {
        Glide.with(body.getRoot().getContext())
                .load(item.getImgPath())
                .fitCenter()
                .into(body.image);
    }

    /**
     * Sets the loader and options on the shared ImagePicker singleton before the preview opens, so
     * these settings also hold for any later use of the picker.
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
