/*
 * Gives typed access to the activity_device_add layout, which holds three parallel groups, each
 * with an image, a title and a subtitle, plus a transparent title bar. Either inflate overload
 * inflates the tree and passes it to bind, which finds ten required children by id in a fixed
 * order. A missing child ends the search at once with a NullPointerException naming it. The title
 * bar is wrapped in a nested ViewTitleTransparentBinding, and the finished instance has no
 * setters, so its references stay as found.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

/**
 * The fields cannot change after construction. To reflect a re-inflated tree, call bind again and
 * use the new instance.
 */
public final class ActivityDeviceAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bluetoothBgd;

    @NonNull
    public final TextView bluetoothSubtitle;

    @NonNull
    public final TextView bluetoothTitle;

    @NonNull
    public final ImageView qrBgd;

    @NonNull
    public final TextView qrSubtitle;

    @NonNull
    public final TextView qrTitle;

    @NonNull
    public final ImageView serialBgd;

    @NonNull
    public final TextView serialSubtitle;

    @NonNull
    public final TextView serialTitle;

    /**
     * A nested binding over the title_layout subtree rather than the raw view, so that subtree's
     * children are reached through it.
     */
    @NonNull
    public final ViewTitleTransparentBinding titleLayout;

    /**
     * Private, so instances only come from bind, which has already checked each argument for null
     * before calling this.
     */
    private ActivityDeviceAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bluetoothBgd, @NonNull TextView bluetoothSubtitle,
            @NonNull TextView bluetoothTitle, @NonNull ImageView qrBgd,
            @NonNull TextView qrSubtitle, @NonNull TextView qrTitle, @NonNull ImageView serialBgd,
            @NonNull TextView serialSubtitle, @NonNull TextView serialTitle,
            @NonNull ViewTitleTransparentBinding titleLayout) {
        this.rootView = rootView;
        this.bluetoothBgd = bluetoothBgd;
        this.bluetoothSubtitle = bluetoothSubtitle;
        this.bluetoothTitle = bluetoothTitle;
        this.qrBgd = qrBgd;
        this.qrSubtitle = qrSubtitle;
        this.qrTitle = qrTitle;
        this.serialBgd = serialBgd;
        this.serialSubtitle = serialSubtitle;
        this.serialTitle = serialTitle;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no layout params from a container until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only to resolve the root's layout params. Attaching happens in
        // the next step, and only on request.
        View root = inflater.inflate(R.layout.activity_device_add, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceAddBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before looking, so the break leaves id equal to the first
        // missing view in this order. If qr_bgd and serial_title are both absent, qr_bgd is
        // reported.
        missingId: {
            id = R.id.bluetooth_bgd;
            // Assigning the generic lookup to ImageView casts it, so a non-ImageView with this id
            // throws ClassCastException instead of the missing-view exception.
            ImageView bluetoothBgd = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothBgd == null) {
                break missingId;
            }

            id = R.id.bluetooth_subtitle;
            TextView bluetoothSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothSubtitle == null) {
                break missingId;
            }

            id = R.id.bluetooth_title;
            TextView bluetoothTitle = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothTitle == null) {
                break missingId;
            }

            id = R.id.qr_bgd;
            ImageView qrBgd = ViewBindings.findChildViewById(rootView, id);
            if (qrBgd == null) {
                break missingId;
            }

            id = R.id.qr_subtitle;
            TextView qrSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (qrSubtitle == null) {
                break missingId;
            }

            id = R.id.qr_title;
            TextView qrTitle = ViewBindings.findChildViewById(rootView, id);
            if (qrTitle == null) {
                break missingId;
            }

            id = R.id.serial_bgd;
            ImageView serialBgd = ViewBindings.findChildViewById(rootView, id);
            if (serialBgd == null) {
                break missingId;
            }

            id = R.id.serial_subtitle;
            TextView serialSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (serialSubtitle == null) {
                break missingId;
            }

            id = R.id.serial_title;
            TextView serialTitle = ViewBindings.findChildViewById(rootView, id);
            if (serialTitle == null) {
                break missingId;
            }

            id = R.id.title_layout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // Wrapping happens only after the title view is found, and the constructor takes this
            // wrapper in place of the view.
            ViewTitleTransparentBinding binding_titleLayout = ViewTitleTransparentBinding.bind(titleLayout);

            // Reached only after all ten lookups succeed. The cast requires rootView to be a
            // ConstraintLayout, or ClassCastException is thrown here.
            return new ActivityDeviceAddBinding((ConstraintLayout) rootView, bluetoothBgd,
                    bluetoothSubtitle, bluetoothTitle, qrBgd, qrSubtitle, qrTitle, serialBgd,
                    serialSubtitle, serialTitle, binding_titleLayout);
        }
        // id holds the failed lookup's R value, which always resolves to a name such as
        // "com.normevex.sleepbutler:id/qr_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
