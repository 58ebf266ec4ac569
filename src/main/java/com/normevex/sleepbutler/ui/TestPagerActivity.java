/*
 * Shows three images in a pager as the target of a shared-element transition. The enter transition
 * is postponed in onLoad and started from a one-shot pre-draw listener on a bound image. Each
 * image's view id is set to its page position, so the shared-element callback can look up the
 * current page's view. When leaving, the current page index is returned as a result so the caller
 * knows which page the user ended on.
 */
package com.normevex.sleepbutler.ui;

import android.app.SharedElementCallback;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.ItemBinding;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ActivityTestPagerBinding;
import com.normevex.sleepbutler.databinding.ItemImageTestBinding;
import com.normevex.sleepbutler.other.TestContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TestPagerActivity extends BaseActivity<ActivityTestPagerBinding, TestContract.Presenter> {

    @Override
    protected void onInitView() {
        // This is the page to open first, and it defaults to the first image when the extra is
        // absent.
        int index = getIntent().getIntExtra("index", 0);

        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.ic_woman);
        images.add(R.drawable.img_test_pic);
        images.add(R.drawable.img_family);

        SampleAdapter<Integer, ItemImageTestBinding> adapter = new SampleAdapter<>(images,
                ItemImageTestBinding.class, new ItemBinding<Integer, ItemImageTestBinding>() {
            @Override
            public void onBindItem(ItemImageTestBinding holder, Integer image, int position) {
                ImageView imageView = holder.image;
                // The id equals the position, so onMapSharedElements can find this view with
                // findViewById(getCurrentItem()).
                imageView.setId(position);
                imageView.setImageResource(image);
                imageView.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // The listener removes itself before starting the transition, so
                                // each listener starts the postponed transition only once.
                                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                                supportStartPostponedEnterTransition();// 必须自己调用 start enter
                                return true;
                            }
                        });
            }
        });
        mView.pager.setAdapter(adapter);
        // Passing false jumps straight to the page without a scroll animation.
        mView.pager.setCurrentItem(index, false);
    }

    @Override
    protected boolean isFastDoubleClick() {
        return false;
    }

    @Override
    protected void onLoad() {
        supportPostponeEnterTransition();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            setEnterSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    // The name is built from the page index, so page 2 maps "image2". It has to
                    // match the transition name used by the screen that launched this one.
                    String name = "image" + mView.pager.getCurrentItem();
                    View view = mView.pager.findViewById(mView.pager.getCurrentItem());
                    // Default mappings are dropped. If the current page's view is not found, no
                    // shared element is mapped at all.
                    sharedElements.clear();
                    if (view != null) {
                        sharedElements.put(name, view);

                    }
                }
            });
        }
    }

    @Override
    public void supportFinishAfterTransition() {
        Intent intent = new Intent();
        // The result is set before the super call so it is delivered when the activity finishes.
        intent.putExtra("index", mView.pager.getCurrentItem());
        setResult(RESULT_OK, intent);

        super.supportFinishAfterTransition();
    }

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
        super.onBackPressed();
    }
}
