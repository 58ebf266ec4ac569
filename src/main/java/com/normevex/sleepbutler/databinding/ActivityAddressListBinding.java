/*
 * Gives typed access to the address list screen: an add control, a RecyclerView, a
 * SmartRefreshLayout refresh container, an image and a text, and a nested title bar binding.
 * inflate creates the layout and hands its root to bind, which finds each view by id in
 * alphabetical order and throws a NullPointerException naming the first id it cannot find; the
 * instance is built only when all six were found.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.normevex.sleepbutler.R;

public final class ActivityAddressListBinding implements ViewBinding {

    /**
     * add is typed as a LinearLayout rather than a button, so a view under the add id that is
     * neither a LinearLayout nor a subclass of it fails the assignment in bind.
     */
    public final LinearLayout add;
    public final RecyclerView list;
    public final ImageView noAddressImg;
    public final TextView noAddressText;
    public final SmartRefreshLayout refreshLayout;
    public final ViewTitleBinding titleLayout;
    private final ConstraintLayout rootView;

    private ActivityAddressListBinding(ConstraintLayout rootView,
                                       LinearLayout add,
                                       RecyclerView list,
                                       ImageView noAddressImg,
                                       TextView noAddressText,
                                       SmartRefreshLayout refreshLayout,
                                       ViewTitleBinding titleLayout) {
        this.rootView = rootView;
        this.add = add;
        this.list = list;
        this.noAddressImg = noAddressImg;
        this.noAddressText = noAddressText;
        this.refreshLayout = refreshLayout;
        this.titleLayout = titleLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAddressListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment happens after inflation and before bind, and attachToParent true needs a non-null
     * parent.
     */
    public static ActivityAddressListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddressListBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.add;
            LinearLayout add = ViewBindings.findChildViewById(rootView, R.id.add);
            if (add != null) {
                id = R.id.list;
                RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
                if (list != null) {
                    id = R.id.no_address_img;
                    ImageView noAddressImg = ViewBindings.findChildViewById(rootView, R.id.no_address_img);
                    if (noAddressImg != null) {
                        id = R.id.no_address_text;
                        TextView noAddressText = ViewBindings.findChildViewById(rootView, R.id.no_address_text);
                        if (noAddressText != null) {
                            id = R.id.refresh_layout;
                            // The typed lookup succeeds only if the view under refresh_layout is
                            // the SmartRefreshLayout class from that refresh library or a subclass
                            // of it.
                            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
                            if (refreshLayout != null) {
                                id = R.id.title_layout;
                                View titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
                                if (titleLayout != null) {
                                    // The title bar uses the same ViewTitleBinding as the address
                                    // edit screen.
                                    ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);
                                    // The root cast happens only here, after all six lookups, so a
                                    // root of another type fails with ClassCastException rather
                                    // than the missing-view message.
                                    return new ActivityAddressListBinding((ConstraintLayout) rootView, add, list, noAddressImg, noAddressText, refreshLayout, binding_titleLayout);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // If the list is absent the message ends in com.normevex.sleepbutler:id/list, and the
        // views after it are then not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
