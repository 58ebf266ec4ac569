/*
 * Gives typed access to the views of the activity_customer_add layout, so callers do not repeat
 * lookups by id. Both inflate overloads build the view tree and pass it to bind. bind can also be
 * given a tree inflated elsewhere. It finds twelve required children by id in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names it. The title
 * area is held as its own ViewTitleBinding rather than as a raw view, and once built the instance
 * only holds final references.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;

/**
 * Every public field is final and set once by the private constructor, so the binding shows the
 * tree as it stood when bind ran. Views added or replaced later are not picked up; a fresh bind
 * call is needed for that.
 */
public final class ActivityCustomerAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView baseInfo;

    @NonNull
    public final TextView healthInfo;

    @NonNull
    public final Button last;

    @NonNull
    public final Button next;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TextView relatedDevice;

    @NonNull
    public final TextView step1;

    @NonNull
    public final TextView step2;

    @NonNull
    public final TextView step3;

    @NonNull
    public final ImageView stepConnectionLeft;

    @NonNull
    public final ImageView stepConnectionRight;

    /**
     * Holds a nested binding made from the title_layout view, so the title's own children are
     * reached through that object rather than through fields of this class.
     */
    @NonNull
    public final ViewTitleBinding titleLayout;

    /**
     * Private, so bind is the only way to get an instance. It stores its arguments without
     * checking them, relying on bind to have rejected every null first.
     */
    private ActivityCustomerAddBinding(@NonNull ConstraintLayout rootView, @NonNull TextView baseInfo,
            @NonNull TextView healthInfo, @NonNull Button last, @NonNull Button next,
            @NonNull ViewPager2 pager, @NonNull TextView relatedDevice, @NonNull TextView step1,
            @NonNull TextView step2, @NonNull TextView step3, @NonNull ImageView stepConnectionLeft,
            @NonNull ImageView stepConnectionRight, @NonNull ViewTitleBinding titleLayout) {
        this.rootView = rootView;
        this.baseInfo = baseInfo;
        this.healthInfo = healthInfo;
        this.last = last;
        this.next = next;
        this.pager = pager;
        this.relatedDevice = relatedDevice;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.stepConnectionLeft = stepConnectionLeft;
        this.stepConnectionRight = stepConnectionRight;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach, so the root's layout_ attributes are not turned into layout
     * params. Use the three-argument form when the container is known.
     */
    @NonNull
    public static ActivityCustomerAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomerAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so the root's layout params are built against
        // it. The attach flag is always false here so that attaching is decided separately just
        // below.
        View root = inflater.inflate(R.layout.activity_customer_add, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a ConstraintLayout. Otherwise the cast in the return
     * statement throws ClassCastException, and this happens only after all twelve lookups have
     * succeeded.
     */
    @NonNull
    public static ActivityCustomerAddBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes its id before searching, so a null result that breaks out of this block
        // leaves id naming the view that was missing. If both pager and step_1 are absent, pager
        // is reported because it is checked first.
        missingId: {
            id = R.id.base_info;
            // findChildViewById is generic, so assigning its result to TextView casts it. A view
            // with this id but of another class throws ClassCastException here instead of being
            // reported as missing.
            TextView baseInfo = ViewBindings.findChildViewById(rootView, id);
            if (baseInfo == null) {
                break missingId;
            }

            id = R.id.health_info;
            TextView healthInfo = ViewBindings.findChildViewById(rootView, id);
            if (healthInfo == null) {
                break missingId;
            }

            id = R.id.last;
            Button last = ViewBindings.findChildViewById(rootView, id);
            if (last == null) {
                break missingId;
            }

            id = R.id.next;
            Button next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.related_device;
            TextView relatedDevice = ViewBindings.findChildViewById(rootView, id);
            if (relatedDevice == null) {
                break missingId;
            }

            id = R.id.step_1;
            TextView step1 = ViewBindings.findChildViewById(rootView, id);
            if (step1 == null) {
                break missingId;
            }

            id = R.id.step_2;
            TextView step2 = ViewBindings.findChildViewById(rootView, id);
            if (step2 == null) {
                break missingId;
            }

            id = R.id.step_3;
            TextView step3 = ViewBindings.findChildViewById(rootView, id);
            if (step3 == null) {
                break missingId;
            }

            id = R.id.step_connection_left;
            ImageView stepConnectionLeft = ViewBindings.findChildViewById(rootView, id);
            if (stepConnectionLeft == null) {
                break missingId;
            }

            id = R.id.step_connection_right;
            ImageView stepConnectionRight = ViewBindings.findChildViewById(rootView, id);
            if (stepConnectionRight == null) {
                break missingId;
            }

            id = R.id.title_layout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // The title view is found first and only then wrapped, and the constructor receives
            // this wrapper, not the raw view.
            ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);

            // Reached only when all twelve lookups returned non-null, so every constructor
            // argument is set.
            return new ActivityCustomerAddBinding((ConstraintLayout) rootView, baseInfo, healthInfo,
                    last, next, pager, relatedDevice, step1, step2, step3, stepConnectionLeft,
                    stepConnectionRight, binding_titleLayout);
        }
        // id always comes from R, so the name resolves, e.g. to
        // "com.normevex.sleepbutler:id/step_2".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
