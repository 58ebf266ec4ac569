/*
 * Gives typed access to the views of the activity_customer layout. The inflate overloads create
 * the tree and hand it to bind, which looks up nine required children by id in order and throws on
 * the first absent one. The status bar region is held as a nested ViewStatusBarBinding, and the
 * profile image is typed as a RoundedImageView from the roundedimageview library. The built
 * instance keeps only final references fixed at bind time.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.normevex.sleepbutler.R;

public final class ActivityCustomerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView deviceList;

    @NonNull
    public final TextView name;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TextView phone;

    @NonNull
    public final RoundedImageView profile;

    @NonNull
    public final RelativeLayout profileLayout;

    /**
     * A binding for the included status bar subtree, not that subtree's root view.
     */
    @NonNull
    public final ViewStatusBarBinding statusBarLayout;

    @NonNull
    public final ImageView topBar;

    /**
     * Only bind calls this, and it trusts each argument to be non-null because bind has already
     * checked them.
     */
    private ActivityCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull RecyclerView deviceList, @NonNull TextView name, @NonNull ViewPager2 pager,
            @NonNull TextView phone, @NonNull RoundedImageView profile,
            @NonNull RelativeLayout profileLayout, @NonNull ViewStatusBarBinding statusBarLayout,
            @NonNull ImageView topBar) {
        this.rootView = rootView;
        this.back = back;
        this.deviceList = deviceList;
        this.name = name;
        this.pager = pager;
        this.phone = phone;
        this.profile = profile;
        this.profileLayout = profileLayout;
        this.statusBarLayout = statusBarLayout;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout params, so prefer the
        // three-argument form when a container exists.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false lets the inflater build layout params
        // while this method decides when to attach. A true attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The order of checks decides which id gets reported. If device_list and phone are both
        // absent, id is left as device_list because the break happens there.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.device_list;
            // The generic lookup casts on assignment, so a view of another class under this id
            // throws ClassCastException, not the missing-view error.
            RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
            if (deviceList == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.profile;
            RoundedImageView profile = ViewBindings.findChildViewById(rootView, id);
            if (profile == null) {
                break missingId;
            }

            id = R.id.profile_layout;
            RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileLayout == null) {
                break missingId;
            }

            id = R.id.status_bar_layout;
            View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusBarLayout == null) {
                break missingId;
            }
            // Built as soon as the status bar view is found and before top_bar is checked. If
            // top_bar turns out to be missing, this nested binding is discarded along with the
            // rest.
            ViewStatusBarBinding binding_statusBarLayout = ViewStatusBarBinding.bind(statusBarLayout);

            id = R.id.top_bar;
            ImageView topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException even
            // though every child was found.
            return new ActivityCustomerBinding((ConstraintLayout) rootView, back, deviceList, name,
                    pager, phone, profile, profileLayout, binding_statusBarLayout, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required id surfaces as a NullPointerException carrying its resource name,
        // e.g. "com.normevex.sleepbutler:id/device_list".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
