/*
 * Replacement for ImagePicker's ImagePreviewActivity (com.lzy.imagepicker.ui), which no registry
 * serves: shows images full screen, one per page, built in code.
 */
package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.DataHolder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.TouchImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the images saved in DataHolder under "dh_current_image_folder_items", starting at
 * "selected_image_position". With "extra_browse" it only shows them, and going back answers
 * RESULT_OK with the page shown under "index". Otherwise every image starts checked, the check
 * can be taken off page by page, and done answers ImagePicker.RESULT_CODE_ITEMS and makes the
 * checked ones ImagePicker's selection; "extra_empty_enable" lets done return none.
 */
public class ImagePreviewActivity extends PickerActivity {
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_BROWSE = "extra_browse";
    public static final String EXTRA_EMPTY_ENABLE = "extra_empty_enable";
    public static final String EXTRA_INDEX = "index";

    private static final int COLOR_BAR = Color.parseColor("#99000000");

    private final ArrayList<ImageItem> mImages = new ArrayList<>();
    private final ArrayList<ImageItem> mSelected = new ArrayList<>();
    private boolean mBrowse;
    private boolean mEmptyEnable;
    private ViewPager mPager;
    private TextView mTitle;
    private TextView mCheck;
    private Button mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen draws its own top bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        List<ImageItem> images = DataHolder.getInstance().retrieve(DataHolder.DH_CURRENT_IMAGE_FOLDER_ITEMS);
        if (images != null) {
            mImages.addAll(images);
        }
        mBrowse = getIntent().getBooleanExtra(EXTRA_BROWSE, false);
        mEmptyEnable = getIntent().getBooleanExtra(EXTRA_EMPTY_ENABLE, false);
        if (!mBrowse) {
            mSelected.addAll(mImages);
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mPager = new ViewPager(this);
        mPager.setAdapter(new ImageAdapter());
        root.addView(mPager);

        mTitle = text("", 16);
        LinearLayout bar = topBar(COLOR_BAR, mTitle, v -> onBackPressed());
        mCheck = text("", 16);
        mCheck.setPadding(dp(8), 0, dp(8), 0);
        mCheck.setOnClickListener(v -> toggleCheck());
        bar.addView(mCheck);
        mDone = new Button(this);
        mDone.setOnClickListener(v -> done());
        bar.addView(mDone);
        mCheck.setVisibility(mBrowse ? View.GONE : View.VISIBLE);
        mDone.setVisibility(mBrowse ? View.GONE : View.VISIBLE);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56), Gravity.TOP));
        setContentView(root);

        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateBar();
            }
        });
        mPager.setCurrentItem(getIntent().getIntExtra(EXTRA_SELECTED_IMAGE_POSITION, 0), false);
        updateBar();
    }

    private void updateBar() {
        int current = mPager.getCurrentItem();
        mTitle.setText((mImages.isEmpty() ? 0 : current + 1) + "/" + mImages.size());
        boolean checked = !mImages.isEmpty() && mSelected.contains(mImages.get(current));
        mCheck.setText(checked ? "已选" : "未选");
        mDone.setText("完成(" + mSelected.size() + ")");
        mDone.setEnabled(mEmptyEnable || !mSelected.isEmpty());
    }

    private void toggleCheck() {
        if (mImages.isEmpty()) {
            return;
        }
        ImageItem item = mImages.get(mPager.getCurrentItem());
        if (!mSelected.remove(item)) {
            mSelected.add(item);
        }
        updateBar();
    }

    private void done() {
        ImagePicker.getInstance().setSelectedImages(mSelected);
        Intent data = new Intent();
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mBrowse) {
            Intent data = new Intent();
            data.putExtra(EXTRA_INDEX, mPager.getCurrentItem());
            setResult(RESULT_OK, data);
            finishAfterTransition();
        } else {
            finish();
        }
    }

    /**
     * One zoomable image per page, named "image" + position for the shared-element transition
     * of the screen that opened the preview.
     */
    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TouchImageView image = new TouchImageView(ImagePreviewActivity.this);
            image.setTransitionName("image" + position);
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            ImagePicker.getInstance().getImageLoader()
                    .displayImagePreview(ImagePreviewActivity.this, mImages.get(position).path, image, width, height);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
