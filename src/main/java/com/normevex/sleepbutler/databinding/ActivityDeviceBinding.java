/*
 * Gives typed access to the activity_device layout, which holds a device name, icon and three
 * labelled rows with their own container layouts, under a title bar that is wrapped as a
 * ViewTitleDeleteBinding. Both inflate overloads create the tree and delegate to bind. bind looks
 * up eleven required children by id in a fixed order and throws a NullPointerException naming the
 * first absent one. The resulting instance holds final references fixed at bind time, and getRoot
 * returns the same root every call.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivityDeviceBinding implements ViewBinding {
    /**
     * The object bind received, cast to ConstraintLayout. getRoot returns it without change.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bindTime;

    @NonNull
    public final RelativeLayout bindTimeLayout;

    /**
     * Typed as ConstraintLayout because bind casts the lookup result. A view of another class
     * under the content id makes bind throw ClassCastException.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final TextView findNewVersion;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView serial;

    @NonNull
    public final RelativeLayout serialLayout;

    /**
     * A nested binding over the title_layout subtree, so its children are reached through this
     * object and not through fields here.
     */
    @NonNull
    public final ViewTitleDeleteBinding titleLayout;

    @NonNull
    public final TextView version;

    @NonNull
    public final RelativeLayout versionLayout;

    /**
     * Private, with bind as its only caller. It stores the arguments as given, relying on bind's
     * null checks.
     */
    private ActivityDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bindTime,
            @NonNull RelativeLayout bindTimeLayout, @NonNull ConstraintLayout content,
            @NonNull TextView deviceName, @NonNull TextView findNewVersion, @NonNull ImageView icon,
            @NonNull TextView serial, @NonNull RelativeLayout serialLayout,
            @NonNull ViewTitleDeleteBinding titleLayout, @NonNull TextView version,
            @NonNull RelativeLayout versionLayout) {
        this.rootView = rootView;
        this.bindTime = bindTime;
        this.bindTimeLayout = bindTimeLayout;
        this.content = content;
        this.deviceName = deviceName;
        this.findNewVersion = findNewVersion;
        this.icon = icon;
        this.serial = serial;
        this.serialLayout = serialLayout;
        this.titleLayout = titleLayout;
        this.version = version;
        this.versionLayout = versionLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent lets the inflater build layout params for the root, while false keeps
        // attaching under this method's control.
        View root = inflater.inflate(R.layout.activity_device, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Because id is set before each search, breaking out leaves it naming the first missing
        // view in this order. If both icon and version are absent, icon is reported, since it is
        // checked earlier.
        missingId: {
            id = R.id.bind_time;
            TextView bindTime = ViewBindings.findChildViewById(rootView, id);
            if (bindTime == null) {
                break missingId;
            }

            id = R.id.bind_time_layout;
            RelativeLayout bindTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (bindTimeLayout == null) {
                break missingId;
            }

            id = R.id.content;
            // The generic lookup casts on assignment, so a view with this id that is not a
            // ConstraintLayout fails here with ClassCastException.
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.device_name;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.find_new_version;
            TextView findNewVersion = ViewBindings.findChildViewById(rootView, id);
            if (findNewVersion == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.serial;
            TextView serial = ViewBindings.findChildViewById(rootView, id);
            if (serial == null) {
                break missingId;
            }

            id = R.id.serial_layout;
            RelativeLayout serialLayout = ViewBindings.findChildViewById(rootView, id);
            if (serialLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // The title binding is built before version and version_layout are checked. If either
            // of those is missing, this nested binding is dropped along with the rest.
            ViewTitleDeleteBinding binding_titleLayout = ViewTitleDeleteBinding.bind(titleLayout);

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            id = R.id.version_layout;
            RelativeLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
            if (versionLayout == null) {
                break missingId;
            }

            // Reached only when all eleven lookups are non-null. rootView must be a
            // ConstraintLayout, or the cast throws ClassCastException here.
            return new ActivityDeviceBinding((ConstraintLayout) rootView, bindTime, bindTimeLayout,
                    content, deviceName, findNewVersion, icon, serial, serialLayout,
                    binding_titleLayout, version, versionLayout);
        }
        // Turns the numeric id into a readable name for the message, e.g.
        // "com.normevex.sleepbutler:id/serial_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
