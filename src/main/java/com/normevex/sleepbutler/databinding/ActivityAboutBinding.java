/*
 * Wraps the views of the about screen layout so callers get typed references instead of looking
 * each one up. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or hand an existing root straight to bind. bind looks up every required child
 * by id in a fixed order, wraps the title area in its own binding, and only then builds the
 * instance through the private constructor. If any lookup comes back null it stops at that id and
 * throws a NullPointerException naming it, so an instance exists only once every looked-up view
 * was found.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivityAboutBinding implements ViewBinding {

    /**
     * Same object as rootView: bind casts the root itself to ConstraintLayout and stores it here
     * as well as in rootView, rather than finding it among the children.
     */
    public final ConstraintLayout container;
    /**
     * Nested binding for the included title area, built by ViewTitleTransparentBinding.bind from
     * the view found under title_layout, so the views inside it are reached through this field.
     */
    public final ViewTitleTransparentBinding titleLayout;
    public final ImageView logo;
    public final TextView version;
    public final TextView copyright;
    public final LinearLayout content;
    public final RelativeLayout versionLayout;
    public final RelativeLayout websiteLayout;
    public final RelativeLayout privacyPolicyLayout;
    public final RelativeLayout userAgreementLayout;
    public final RelativeLayout logoffLayout;
    public final RelativeLayout exitLayout;
    public final ImageView check;
    public final TextView checkUpdated;
    public final ImageView checkUpdatedIcon;
    public final ImageView officialWebsiteIcon;
    public final ImageView privacyPolicyIcon;
    public final ImageView userAgreementIcon;
    public final ImageView logoffIcon;
    public final ImageView exitIcon;
    /**
     * The five line views and redDot are typed as plain View, so bind accepts any kind of view
     * under those ids.
     */
    public final View line1;
    public final View line2;
    public final View line3;
    public final View line4;
    public final View line5;
    public final View redDot;
    /**
     * Returned by getRoot; it is the view bind received, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, after every lookup has succeeded. Parameters follow bind's
     * alphabetical lookup order rather than the field order and are matched by position only, so
     * swapping two arguments of the same type, such as line2 and line3, would compile and bind the
     * wrong views.
     */
    private ActivityAboutBinding(ConstraintLayout rootView,
                                 ImageView check,
                                 TextView checkUpdated,
                                 ImageView checkUpdatedIcon,
                                 ConstraintLayout container,
                                 LinearLayout content,
                                 TextView copyright,
                                 ImageView exitIcon,
                                 RelativeLayout exitLayout,
                                 View line1,
                                 View line2,
                                 View line3,
                                 View line4,
                                 View line5,
                                 ImageView logo,
                                 ImageView logoffIcon,
                                 RelativeLayout logoffLayout,
                                 ImageView officialWebsiteIcon,
                                 ImageView privacyPolicyIcon,
                                 RelativeLayout privacyPolicyLayout,
                                 View redDot,
                                 ViewTitleTransparentBinding titleLayout,
                                 ImageView userAgreementIcon,
                                 RelativeLayout userAgreementLayout,
                                 TextView version,
                                 RelativeLayout versionLayout,
                                 RelativeLayout websiteLayout) {
        this.rootView = rootView;
        this.check = check;
        this.checkUpdated = checkUpdated;
        this.checkUpdatedIcon = checkUpdatedIcon;
        this.container = container;
        this.content = content;
        this.copyright = copyright;
        this.exitIcon = exitIcon;
        this.exitLayout = exitLayout;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.logo = logo;
        this.logoffIcon = logoffIcon;
        this.logoffLayout = logoffLayout;
        this.officialWebsiteIcon = officialWebsiteIcon;
        this.privacyPolicyIcon = privacyPolicyIcon;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.redDot = redDot;
        this.titleLayout = titleLayout;
        this.userAgreementIcon = userAgreementIcon;
        this.userAgreementLayout = userAgreementLayout;
        this.version = version;
        this.versionLayout = versionLayout;
        this.websiteLayout = websiteLayout;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to ConstraintLayout, so callers can use the
     * root without casting; it is the same object as container.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand with no parent, so the inflated root is attached nowhere and the caller decides
     * where it goes.
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws a NullPointerException.
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False is always passed so the inflater never attaches the view itself; the parent is
        // still given so the inflater can build layout parameters for the root from it.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws, the inflated view is
            // already in the parent.
            parent.addView(root);
        }
        // A missing child surfaces here as the NullPointerException thrown by bind.
        return bind(root);
    }

    /**
     * Works on any view inflated from the about layout, not only ones from inflate. Lookups run in
     * alphabetical order of id name and id always holds the id of the lookup in progress, so when
     * one returns null the nested ifs fall through to the break and id names the first missing
     * view; if both logo and version are absent, only logo is reported.
     */
    public static ActivityAboutBinding bind(View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup, not after, so it already names the view when that
            // lookup fails.
            id = R.id.check;
            // findChildViewById searches below the root; if the view under this id is not an
            // ImageView, the assignment throws ClassCastException instead of reaching the
            // missing-view message.
            ImageView check = ViewBindings.findChildViewById(rootView, R.id.check);
            if (check != null) {
                id = R.id.check_updated;
                TextView checkUpdated = ViewBindings.findChildViewById(rootView, R.id.check_updated);
                if (checkUpdated != null) {
                    id = R.id.check_updated_icon;
                    ImageView checkUpdatedIcon = ViewBindings.findChildViewById(rootView, R.id.check_updated_icon);
                    if (checkUpdatedIcon != null) {
                        // The root view itself serves as the container
                        ConstraintLayout container = (ConstraintLayout) rootView;
                        // The container cast needs the layout root to be a ConstraintLayout; any
                        // other root throws ClassCastException there, after the first three
                        // lookups but before content is checked.
                        id = R.id.content;
                        LinearLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
                        if (content != null) {
                            id = R.id.copyright;
                            TextView copyright = ViewBindings.findChildViewById(rootView, R.id.copyright);
                            if (copyright != null) {
                                id = R.id.exit_icon;
                                ImageView exitIcon = ViewBindings.findChildViewById(rootView, R.id.exit_icon);
                                if (exitIcon != null) {
                                    id = R.id.exit_layout;
                                    RelativeLayout exitLayout = ViewBindings.findChildViewById(rootView, R.id.exit_layout);
                                    if (exitLayout != null) {
                                        // line1 to line5 are looked up as plain View, so any view
                                        // type under these ids passes; only a null result stops
                                        // the chain.
                                        id = R.id.line1;
                                        View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
                                        if (line1 != null) {
                                            id = R.id.line2;
                                            View line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
                                            if (line2 != null) {
                                                id = R.id.line3;
                                                View line3 = ViewBindings.findChildViewById(rootView, R.id.line3);
                                                if (line3 != null) {
                                                    id = R.id.line4;
                                                    View line4 = ViewBindings.findChildViewById(rootView, R.id.line4);
                                                    if (line4 != null) {
                                                        id = R.id.line5;
                                                        View line5 = ViewBindings.findChildViewById(rootView, R.id.line5);
                                                        if (line5 != null) {
                                                            id = R.id.logo;
                                                            ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
                                                            if (logo != null) {
                                                                id = R.id.logoff_icon;
                                                                ImageView logoffIcon = ViewBindings.findChildViewById(rootView, R.id.logoff_icon);
                                                                if (logoffIcon != null) {
                                                                    id = R.id.logoff_layout;
                                                                    RelativeLayout logoffLayout = ViewBindings.findChildViewById(rootView, R.id.logoff_layout);
                                                                    if (logoffLayout != null) {
                                                                        id = R.id.official_website_icon;
                                                                        ImageView officialWebsiteIcon = ViewBindings.findChildViewById(rootView, R.id.official_website_icon);
                                                                        if (officialWebsiteIcon != null) {
                                                                            id = R.id.privacy_policy_icon;
                                                                            ImageView privacyPolicyIcon = ViewBindings.findChildViewById(rootView, R.id.privacy_policy_icon);
                                                                            if (privacyPolicyIcon != null) {
                                                                                id = R.id.privacy_policy_layout;
                                                                                RelativeLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, R.id.privacy_policy_layout);
                                                                                if (privacyPolicyLayout != null) {
                                                                                    id = R.id.red_dot;
                                                                                    // redDot is likewise a plain View lookup.
                                                                                    View redDot = ViewBindings.findChildViewById(rootView, R.id.red_dot);
                                                                                    if (redDot != null) {
                                                                                        id = R.id.title_layout;
                                                                                        // The included title area is first found as a plain
                                                                                        // View and only then handed to
                                                                                        // ViewTitleTransparentBinding.bind, which resolves
                                                                                        // the views inside it; the user agreement lookups
                                                                                        // wait until that bind returns.
                                                                                        View titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
                                                                                        if (titleLayout != null) {
                                                                                            ViewTitleTransparentBinding binding_titleLayout = ViewTitleTransparentBinding.bind(titleLayout);
                                                                                            id = R.id.user_agreement_icon;
                                                                                            ImageView userAgreementIcon = ViewBindings.findChildViewById(rootView, R.id.user_agreement_icon);
                                                                                            if (userAgreementIcon != null) {
                                                                                                id = R.id.user_agreement_layout;
                                                                                                RelativeLayout userAgreementLayout = ViewBindings.findChildViewById(rootView, R.id.user_agreement_layout);
                                                                                                if (userAgreementLayout != null) {
                                                                                                    id = R.id.version;
                                                                                                    TextView version = ViewBindings.findChildViewById(rootView, R.id.version);
                                                                                                    if (version != null) {
                                                                                                        id = R.id.version_layout;
                                                                                                        RelativeLayout versionLayout = ViewBindings.findChildViewById(rootView, R.id.version_layout);
                                                                                                        if (versionLayout != null) {
                                                                                                            id = R.id.website_layout;
                                                                                                            RelativeLayout websiteLayout = ViewBindings.findChildViewById(rootView, R.id.website_layout);
                                                                                                            if (websiteLayout != null) {
                                                                                                                // Reached only when all lookups succeeded; rootView
                                                                                                                // is cast again and passed as the first argument,
                                                                                                                // alongside container, which is the same object.
                                                                                                                return new ActivityAboutBinding((ConstraintLayout) rootView, check, checkUpdated, checkUpdatedIcon, container, content, copyright, exitIcon, exitLayout, line1, line2, line3, line4, line5, logo, logoffIcon, logoffLayout, officialWebsiteIcon, privacyPolicyIcon, privacyPolicyLayout, redDot, binding_titleLayout, userAgreementIcon, userAgreementLayout, version, versionLayout, websiteLayout);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, since every successful path returned
            // above; it leaves the labeled block with id still holding the failing id.
            break missingId;
        }
        // The label and this local share the name missingId, which Java allows because labels live
        // in a separate namespace. getResourceName turns the numeric id into a package:type/entry
        // name, so a missing logo yields com.normevex.sleepbutler:id/logo.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches it; the exception goes to whoever called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
