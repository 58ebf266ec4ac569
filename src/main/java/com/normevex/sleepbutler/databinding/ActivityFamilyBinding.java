/*
 * Gives typed access to the activity_family layout: a list inside a SmartRefreshLayout, a separate
 * ConstraintLayout group with two images and a button, and a transparent title bar held as a
 * nested binding. The inflate overloads produce the tree and pass it to bind. bind checks seven
 * required ids in order and throws a NullPointerException naming the first one absent. The fields
 * are final, so the instance reflects the tree only as it was when bind ran.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.normevex.sleepbutler.R;

public final class ActivityFamilyBinding implements ViewBinding {
    /**
     * The object bind received, cast to ConstraintLayout, and handed back unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button invite;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ConstraintLayout noMemberLayout;

    @NonNull
    public final ImageView protectFamily;

    /**
     * Held as an ImageView, so only ImageView methods are available on it; text calls such as
     * setText do not apply.
     */
    @NonNull
    public final ImageView protectFamilySubtitle;

    /**
     * Typed as the SmartRefreshLayout class from the smart refresh library, and bind casts to that
     * exact type.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * A nested binding for the title_layout subtree rather than the raw view.
     */
    @NonNull
    public final ViewTitleTransparentBinding titleLayout;

    /**
     * Private, so only bind creates instances, and it passes only values it has already checked
     * for null.
     */
    private ActivityFamilyBinding(@NonNull ConstraintLayout rootView, @NonNull Button invite,
            @NonNull RecyclerView list, @NonNull ConstraintLayout noMemberLayout,
            @NonNull ImageView protectFamily, @NonNull ImageView protectFamilySubtitle,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull ViewTitleTransparentBinding titleLayout) {
        this.rootView = rootView;
        this.invite = invite;
        this.list = list;
        this.noMemberLayout = noMemberLayout;
        this.protectFamily = protectFamily;
        this.protectFamilySubtitle = protectFamilySubtitle;
        this.refreshLayout = refreshLayout;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root has no layout params from a container
        // yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params. Attaching is left to the next
        // step.
        View root = inflater.inflate(R.layout.activity_family, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it with
        // no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so the break leaves it naming the first missing view. If
        // list and refresh_layout are both absent, list is reported.
        missingId: {
            id = R.id.invite;
            Button invite = ViewBindings.findChildViewById(rootView, id);
            if (invite == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.no_member_layout;
            ConstraintLayout noMemberLayout = ViewBindings.findChildViewById(rootView, id);
            if (noMemberLayout == null) {
                break missingId;
            }

            id = R.id.protect_family;
            ImageView protectFamily = ViewBindings.findChildViewById(rootView, id);
            if (protectFamily == null) {
                break missingId;
            }

            id = R.id.protect_family_subtitle;
            ImageView protectFamilySubtitle = ViewBindings.findChildViewById(rootView, id);
            if (protectFamilySubtitle == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            // The generic lookup casts on assignment, so a view with this id of another class
            // throws ClassCastException rather than the missing-view exception.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // The title view is wrapped only after it is found, and the constructor receives the
            // wrapper.
            ViewTitleTransparentBinding binding_titleLayout = ViewTitleTransparentBinding.bind(titleLayout);

            // Reached only after all seven lookups succeed. rootView must be a ConstraintLayout
            // for this cast to pass.
            return new ActivityFamilyBinding((ConstraintLayout) rootView, invite, list,
                    noMemberLayout, protectFamily, protectFamilySubtitle, refreshLayout,
                    binding_titleLayout);
        }
        // The message carries the resource name, e.g. "com.normevex.sleepbutler:id/invite", for
        // the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
