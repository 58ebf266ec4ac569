/*
 * Edits an existing address or creates a new one from a form. An "address" intent extra selects
 * edit mode and pre-fills the form; without it the screen adds a new address. save validates the
 * fields, copies them into an AddressInfo and asks the presenter to add or update it. The
 * presenter's result arrives in onAddAddress or onAddressUpdated, which report RESULT_OK to the
 * caller and close the screen. The three label views act as a single-choice group tracked by
 * mSelectLabel.
 */
package com.normevex.sleepbutler.ui.points;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.databinding.ActivityAddressEditBinding;
import com.normevex.sleepbutler.model.points.AddressInfo;
import com.normevex.sleepbutler.model.points.PointsContract;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.RemindException;
import com.normevex.sleepbutler.ui.user.CityPickerDialog;

import pers.lic.mvp.api.IListener;

public class AddressEditActivity extends BaseActivity<ActivityAddressEditBinding, PointsContract.Presenter> {

    private AddressInfo mAddress = null;
    /**
     * The label view currently selected, or null when none is.
     */
    private View mSelectLabel = null;

    @Override
    protected void onInit() {
        // A null extra means add mode; the same null check picks the presenter call in save.
        mAddress = (AddressInfo) getIntent().getSerializableExtra("address");
        if (mAddress == null) {
            setTitle(R.string.add_address);
            mView.save.setText(R.string.add);
        } else {
            setTitle(R.string.edit_address);
            mView.save.setText(R.string.save);
        }
    }

    @Override
    protected void onInitView() {
        if (mAddress == null) {
            mView.defSwitch.setChecked(false);
        } else {
            mView.name.setText(mAddress.getName());
            mView.phone.setText(mAddress.getPhone());
            mView.area.setText(mAddress.getArea());
            mView.address.setText(mAddress.getAddress());

            String label = mAddress.getLabel();
            if (label != null) {
                // Only the three known label strings map to a view; any other label leaves none
                // selected.
                switch (label) {
                    case "家":
                        mSelectLabel = mView.labelHome;
                        break;
                    case "公司":
                        mSelectLabel = mView.labelCompany;
                        break;
                    case "学校":
                        mSelectLabel = mView.labelSchool;
                        break;
                }

                if (mSelectLabel != null) {
                    mSelectLabel.setSelected(true);
                }
            }

            mView.defSwitch.setChecked(mAddress.isDef());
        }

        View.OnClickListener labelListener = this::onLabel;
        mView.labelHome.setOnClickListener(labelListener);
        mView.labelCompany.setOnClickListener(labelListener);
        mView.labelSchool.setOnClickListener(labelListener);
    }

    private void onLabel(View v) {
        // Single choice: the previous label is deselected before the tapped one is selected, so
        // tapping the already selected label keeps it selected.
        if (mSelectLabel != null) {
            mSelectLabel.setSelected(false);
        }

        mSelectLabel = v;
        mSelectLabel.setSelected(true);
    }

    public void area(View v) {
        // The picked city text is written into the area field, which save then validates as
        // required.
        CityPickerDialog dialog = new CityPickerDialog(this, text -> {
            mView.area.setText(text);
        });
        dialog.show();
    }

    public void save(View view) {
        try {
            // Each check throws RemindException when a field fails, so validation stops at the
            // first failing field in the order name, phone, area, address, and that field's
            // reminder is shown as a toast.
            String name = AppUtils.check(R.string.input_address_contacts, mView.name);
            String phone = AppUtils.checkNumber(mView.phone);
            String area = AppUtils.check(R.string.reminds_select_city, mView.area);
            String address = AppUtils.check(R.string.input_detail_address, mView.address);

            AddressInfo addressInfo;
            if (mAddress == null) {
                addressInfo = new AddressInfo();
            } else {
                // Edit mode updates the passed object in place, so its id and any fields not on
                // this form are kept for the update.
                addressInfo = mAddress;
            }

            addressInfo.setName(name);
            addressInfo.setPhone(phone);
            addressInfo.setArea(area);
            addressInfo.setAddress(address);
            addressInfo.setUserId(getCurrentUser().getId());
            addressInfo.setDef(mView.defSwitch.isChecked());

            if (mSelectLabel != null) {
                // The stored label is the selected view's own text, so each label view must be a
                // TextView; with no selection, the label is left unchanged.
                addressInfo.setLabel(((TextView) mSelectLabel).getText().toString());
            }

            if (mAddress == null) {
                mPresenter.addAddress(addressInfo);
            } else {
                mPresenter.updateAddress(addressInfo);
            }
        } catch (RemindException e) {
            toast(e.getReminds());
        }
    }

    @IListener({PointsContract.View.class})
    public void onAddAddress(Result<None> result) {
        if (result.success()) {
            success(R.string.add_success);
            setResult(RESULT_OK);
            finish();
        } else {
            fail(R.string.add_fail);
        }
    }

    @IListener({PointsContract.View.class})
    public void onAddressUpdated(Result<None> result) {
        if (result.success()) {
            success(R.string.update_success);
            Intent intent = new Intent();
            // Returns the edited id, which AddressListActivity compares with its selected address
            // id; this screen requests updates only in edit mode, where mAddress is set.
            intent.putExtra("id", mAddress.getId());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            fail(R.string.update_fail);
        }
    }

}
