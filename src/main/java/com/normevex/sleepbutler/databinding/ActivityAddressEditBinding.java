/*
 * Gives typed access to the views of the address editing form: three EditText fields with their
 * title texts, the area text, a group of label texts, a default switch with its text, a save
 * button and a nested title bar binding. The inflate methods inflate the layout and pass its root
 * to bind, which looks up each required view by id in alphabetical order and builds the instance
 * through the private constructor only once all were found. The first id whose lookup comes back
 * null is named in a NullPointerException, and no instance is made.
 */
package com.normevex.sleepbutler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevex.sleepbutler.R;

public final class ActivityAddressEditBinding implements ViewBinding {

    public final EditText address;
    public final TextView addressTitle;
    public final TextView area;
    public final TextView areaTitle;
    /**
     * defSwitch is typed as the AppCompat SwitchCompat, so a view of another type under def_switch
     * fails the typed assignment in bind with ClassCastException.
     */
    public final SwitchCompat defSwitch;
    public final TextView label;
    public final TextView labelCompany;
    public final TextView labelHome;
    public final TextView labelSchool;
    public final EditText name;
    public final TextView nameTitle;
    public final EditText phone;
    public final TextView phoneTitle;
    public final Button save;
    public final TextView setDef;
    /**
     * Nested binding for the included title bar, built by ViewTitleBinding.bind; it is a different
     * class from the transparent title binding used on the about screen.
     */
    public final ViewTitleBinding titleLayout;
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this. Parameter order follows bind's alphabetical lookup order, and several
     * neighbours share the type TextView or EditText, so a swapped pair of arguments would still
     * compile.
     */
    private ActivityAddressEditBinding(ConstraintLayout rootView,
                                       EditText address,
                                       TextView addressTitle,
                                       TextView area,
                                       TextView areaTitle,
                                       SwitchCompat defSwitch,
                                       TextView label,
                                       TextView labelCompany,
                                       TextView labelHome,
                                       TextView labelSchool,
                                       EditText name,
                                       TextView nameTitle,
                                       EditText phone,
                                       TextView phoneTitle,
                                       Button save,
                                       TextView setDef,
                                       ViewTitleBinding titleLayout) {
        this.rootView = rootView;
        this.address = address;
        this.addressTitle = addressTitle;
        this.area = area;
        this.areaTitle = areaTitle;
        this.defSwitch = defSwitch;
        this.label = label;
        this.labelCompany = labelCompany;
        this.labelHome = labelHome;
        this.labelSchool = labelSchool;
        this.name = name;
        this.nameTitle = nameTitle;
        this.phone = phone;
        this.phoneTitle = phoneTitle;
        this.save = save;
        this.setDef = setDef;
        this.titleLayout = titleLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for a null parent without attachment.
     */
    public static ActivityAddressEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails at parent.addView; the view is added before
     * bind runs, so it stays in the parent even if bind then throws.
     */
    public static ActivityAddressEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout parameters;
        // attachment is left to the step below.
        View root = inflater.inflate(R.layout.activity_address_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * On the first null lookup, id still holds that view's id, the nested ifs fall through to the
     * break and the exception names it; views after it are never searched.
     */
    public static ActivityAddressEditBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.address;
            EditText address = ViewBindings.findChildViewById(rootView, R.id.address);
            if (address != null) {
                id = R.id.address_title;
                TextView addressTitle = ViewBindings.findChildViewById(rootView, R.id.address_title);
                if (addressTitle != null) {
                    id = R.id.area;
                    TextView area = ViewBindings.findChildViewById(rootView, R.id.area);
                    if (area != null) {
                        id = R.id.area_title;
                        TextView areaTitle = ViewBindings.findChildViewById(rootView, R.id.area_title);
                        if (areaTitle != null) {
                            id = R.id.def_switch;
                            SwitchCompat defSwitch = ViewBindings.findChildViewById(rootView, R.id.def_switch);
                            if (defSwitch != null) {
                                id = R.id.label;
                                TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
                                if (label != null) {
                                    id = R.id.label_company;
                                    TextView labelCompany = ViewBindings.findChildViewById(rootView, R.id.label_company);
                                    if (labelCompany != null) {
                                        id = R.id.label_home;
                                        TextView labelHome = ViewBindings.findChildViewById(rootView, R.id.label_home);
                                        if (labelHome != null) {
                                            id = R.id.label_school;
                                            TextView labelSchool = ViewBindings.findChildViewById(rootView, R.id.label_school);
                                            if (labelSchool != null) {
                                                id = R.id.name;
                                                EditText name = ViewBindings.findChildViewById(rootView, R.id.name);
                                                if (name != null) {
                                                    id = R.id.name_title;
                                                    TextView nameTitle = ViewBindings.findChildViewById(rootView, R.id.name_title);
                                                    if (nameTitle != null) {
                                                        id = R.id.phone;
                                                        EditText phone = ViewBindings.findChildViewById(rootView, R.id.phone);
                                                        if (phone != null) {
                                                            id = R.id.phone_title;
                                                            TextView phoneTitle = ViewBindings.findChildViewById(rootView, R.id.phone_title);
                                                            if (phoneTitle != null) {
                                                                id = R.id.save;
                                                                Button save = ViewBindings.findChildViewById(rootView, R.id.save);
                                                                if (save != null) {
                                                                    id = R.id.set_def;
                                                                    TextView setDef = ViewBindings.findChildViewById(rootView, R.id.set_def);
                                                                    if (setDef != null) {
                                                                        // title_layout comes last alphabetically, so a form
                                                                        // missing both save and the title bar reports save.
                                                                        id = R.id.title_layout;
                                                                        View titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
                                                                        if (titleLayout != null) {
                                                                            // Only the include's root is found here;
                                                                            // ViewTitleBinding.bind resolves the views inside
                                                                            // it.
                                                                            ViewTitleBinding binding_titleLayout = ViewTitleBinding.bind(titleLayout);
                                                                            // The root is cast to ConstraintLayout only here,
                                                                            // after every lookup succeeded, so a root of another
                                                                            // type gets through all sixteen lookups and then
                                                                            // fails with ClassCastException.
                                                                            return new ActivityAddressEditBinding((ConstraintLayout) rootView, address, addressTitle, area, areaTitle, defSwitch, label, labelCompany, labelHome, labelSchool, name, nameTitle, phone, phoneTitle, save, setDef, binding_titleLayout);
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
            // Reached only after a failed lookup; id then names the missing view.
            break missingId;
        }
        // For example, a layout without the phone field gives the message Missing required view
        // with ID: com.normevex.sleepbutler:id/phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
