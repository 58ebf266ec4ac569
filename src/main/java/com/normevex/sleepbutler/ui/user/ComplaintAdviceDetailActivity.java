/*
 * Shows one submitted advice passed in the intent under "advice": its type, status, phone,
 * description, handler, time and up to three image thumbnails. Tapping a thumbnail opens the image
 * picker's preview in browse mode with a shared-element transition. The index reported when the
 * user returns remaps that transition to the matching thumbnail. The menu button confirms, then
 * asks the presenter to delete the advice. On success the activity finishes with RESULT_OK and the
 * advice in the result intent.
 */
package com.normevex.sleepbutler.ui.user;

import android.app.SharedElementCallback;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.DataHolder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewActivity;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.ConfirmDialog;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityComplaintAdviceDetailBinding;
import com.normevex.sleepbutler.model.user.AdvImage;
import com.normevex.sleepbutler.model.user.AdviceInfo;
import com.normevex.sleepbutler.model.user.UserContract;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.CenterGlideImageLoader;
import com.normevex.sleepbutler.tool.Lig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pers.lic.mvp.api.IListener;

public class ComplaintAdviceDetailActivity extends BaseActivity<ActivityComplaintAdviceDetailBinding,
        UserContract.Presenter> {
    /**
     * Set in onInit and read by onInitView, onMenu, onImageClick and onAdviceDeleted.
     */
    private AdviceInfo mAdvice;
    private ActivityResultLauncher<Intent> mLauncher;
    /**
     * Index of the thumbnail the return transition should target, with -1 meaning none. It is set
     * when a thumbnail is tapped, updated from the preview's "index" extra on reenter, and reset
     * to -1 when the launched activity delivers its result.
     */
    private int mTriggerSelection = -1;

    @Override
    protected void onInit() {
        mAdvice = (AdviceInfo) getIntent().getSerializableExtra("advice");
        // The callback only clears mTriggerSelection. The returned data is not used.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> mTriggerSelection = -1);
        setMenuButton(R.string.delete);
    }

    @Override
    protected void onInitView() {
        AdviceInfo advice = mAdvice;
        mView.type.setText(getType(advice.getIdeaType()));
        mView.state.setText(AppUtils.getAdviceStatus(advice.getStatus()));
        mView.phone.setText(advice.getUserPhone());
        mView.describe.setText(advice.getContent());

        List<AdvImage> images = advice.getImages();
        if (!AppUtils.isEmpty(images)) {
            ImageView[] views = new ImageView[]{mView.img0, mView.img1, mView.img2};
            // Only the first three images get a thumbnail. The tag stores each view's index for
            // onImageClick.
            int size = Math.min(images.size(), 3);
            for (int i = 0; i < size; i++) {
                ImageView view = views[i];
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(this::onImageClick);
                view.setTag(i);
                Glide.with(view).load(images.get(i).getImgPath())
                        .placeholder(R.drawable.img_def)
                        .error(R.drawable.img_def)
                        .centerCrop()
                        .into(view);
            }
        } else {
            // With no images the whole image section is hidden.
            hide(mView.images, mView.imgLine, mView.img0, mView.img1, mView.img2);
        }

        mView.handlerName.setText(mAdvice.getOperation());
        mView.time.setText(mAdvice.getOptTime());
        // The shared-element callback is only installed on API 22 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    // Remaps the exit and return transition to the thumbnail of the image last
                    // shown in the preview, when that image has a thumbnail. The name "image" +
                    // index must match the name used in makeSceneTransitionAnimation.
                    if (mTriggerSelection >= 0 && mTriggerSelection < 3) {
                        names.clear();
                        sharedElements.clear();
                        ImageView[] views = new ImageView[]{mView.img0, mView.img1, mView.img2};
                        sharedElements.put("image" + mTriggerSelection, views[mTriggerSelection]);
                    }
                }
            });
        }
    }

    @Override
    protected void onMenu(View view) {
        // The dialog holds the advice and hands it back to the right button's callback, which asks
        // the presenter to delete it.
        new ConfirmDialog<>(this, mAdvice)
                .setTip(R.string.tip)
                .setMessage(R.string.msg_confirm_delete_advice)
                .setRight(R.string.ok, (dialog, clickedView, advice) -> mPresenter.deleteAdvice(advice))
                .show();
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        if (data != null) {
            // The preview reports, as "index", the image it ended on, so the return transition can
            // target that thumbnail. A missing extra gives -1, which keeps the default mapping.
            mTriggerSelection = data.getIntExtra("index", -1);
        }
    }

    @IListener(UserContract.View.class)
    public void onAdviceDeleted(Result<Object> result) {
        Lig.d("onAdviceDeleted", result.getCode(), result.getMsg());
        if (result.success()) {
            toast(R.string.success_remote_advice);
            Intent intent = new Intent();
            // The deleted advice is returned to the caller under the same "advice" key.
            intent.putExtra("advice", mAdvice);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            toast(R.string.error_remote_advice);
        }
    }

    private String getType(int type) {
        // Types outside 0 to 2 show an empty string instead of indexing the problem array.
        if (type < 0 || type >= 3) {
            return "";
        }
        String[] types = getResources().getStringArray(R.array.problem);
        return types[type];
    }

    private void onImageClick(View view) {
        initialImagePicker();
        int index = (int) view.getTag();
        List<AdvImage> images = mAdvice.getImages();
        // Every image of the advice is passed to the preview, including any beyond the third,
        // while only three thumbnails exist.
        ArrayList<ImageItem> items = new ArrayList<>(images.size());
        for (AdvImage image : images) {
            ImageItem item = new ImageItem();
            item.path = image.getImgPath();
            items.add(item);
        }

        DataHolder holder = DataHolder.getInstance();
        holder.save("dh_current_image_folder_items", items);

        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putExtra("selected_image_position", index);
        // Browse mode opens the preview for viewing only.
        intent.putExtra("extra_browse", true);
        // Set before launch so the exit transition maps to the tapped view. For example, tapping
        // img1 uses the name "image1", the same name used in onMapSharedElements.
        mTriggerSelection = index;
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view,
                "image" + index);

        mLauncher.launch(intent, compat);
    }

    private void initialImagePicker() {
        ImagePicker picker = ImagePicker.getInstance();
        // The singleton is configured here before each preview launch, using the centred Glide
        // loader.
        picker.setImageLoader(new CenterGlideImageLoader());
        picker.setMultiMode(true);
        picker.setShowCamera(true);
        picker.setCrop(false);
        picker.setSaveRectangle(false);
        picker.setSelectLimit(3);
    }

}
