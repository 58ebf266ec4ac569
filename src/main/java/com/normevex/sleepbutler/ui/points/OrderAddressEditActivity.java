/*
 * Adds a new delivery address or edits an existing one, depending on whether an "address" extra
 * was passed. onInit picks the mode and button text, and onInitView fills the fields and the
 * single-choice label views. save validates the inputs, then calls the presenter's add or update.
 * The matching @IListener callback returns RESULT_OK and closes the screen on success.
 */
package com.normevex.sleepbutler.ui.points;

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
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.RemindException;
import com.normevex.sleepbutler.ui.user.CityPickerDialog;

import pers.lic.mvp.api.IListener;

public class OrderAddressEditActivity extends BaseActivity<ActivityAddressEditBinding, PointsContract.Presenter> {

    /**
     * Null means add mode. Otherwise it is the address being edited, and save fills this same
     * object.
     */
    private AddressInfo mAddress = null;

    /**
     * The currently selected label view, or null when none is selected. Only one of the three
     * label views is selected at a time.
     */
    private View mSelectLabel = null;

    @Override
    protected void onInit() {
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
        // In edit mode, the stored label string preselects the matching view. Any other value
        // leaves no label selected.
        if (mAddress == null) {
            mView.defSwitch.setChecked(false);
        } else {
            mView.name.setText(mAddress.getName());
            mView.phone.setText(mAddress.getPhone());
            mView.area.setText(mAddress.getArea());
            mView.address.setText(mAddress.getAddress());
            String label = mAddress.getLabel();
            if (label != null) {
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

        View.OnClickListener listener = this::onLabel;
        mView.labelHome.setOnClickListener(listener);
        mView.labelCompany.setOnClickListener(listener);
        mView.labelSchool.setOnClickListener(listener);
    }

    /**
     * Deselects the previous label before selecting the clicked one, so the labels act as a single
     * choice.
     */
    private void onLabel(View v) {
        if (mSelectLabel != null) {
            mSelectLabel.setSelected(false);
        }
        mSelectLabel = v;
        mSelectLabel.setSelected(true);
    }

    public void area(View view) {
        // The picker callback writes the chosen name straight into the area field, which save then
        // requires.
        new CityPickerDialog(this, name -> mView.area.setText(name)).show();
    }

    /**
     * Validation runs in field order and stops at the first failure, toasting its reminder through
     * RemindException.
     */
    public void save(View view) {
        try {
            String name = AppUtils.check(R.string.input_address_contacts, mView.name);
            String phone = AppUtils.checkNumber(mView.phone);
            String area = AppUtils.check(R.string.reminds_select_city, mView.area);
            String address = AppUtils.check(R.string.input_detail_address, mView.address);

            AddressInfo info = mAddress == null ? new AddressInfo() : mAddress;
            info.setName(name);
            info.setPhone(phone);
            info.setArea(area);
            info.setAddress(address);
            info.setUserId(getCurrentUser().getId());
            info.setDef(mView.defSwitch.isChecked());
            // The label saved is the selected view's text. When nothing is selected in edit mode,
            // the address keeps its existing label.
            if (mSelectLabel != null) {
                String label = ((TextView) mSelectLabel).getText().toString();
                info.setLabel(label);
            }

            Lig.d("save", info.getName(), info.getLabel(), info.getPhone());

            // Add mode uses addAddress and edit mode uses updateAddress. The result arrives in
            // onAddAddress or onAddressUpdated.
            if (mAddress == null) {
                mPresenter.addAddress(info);
            } else {
                mPresenter.updateAddress(info);
            }
        } catch (RemindException e) {
            toast(e.getReminds());
        }
    }

    @IListener(PointsContract.View.class)
    public void onAddAddress(Result<None> result) {
        if (result.success()) {
            success(R.string.add_success);
            // RESULT_OK lets the calling screen know the address list changed.
            setResult(RESULT_OK);
            finish();
        } else {
            fail(R.string.add_fail);
        }
    }

    @IListener(PointsContract.View.class)
    public void onAddressUpdated(Result<None> result) {
        if (result.success()) {
            success(R.string.update_success);
            setResult(RESULT_OK);
            finish();
        } else {
            fail(R.string.update_fail);
        }
    }
}
