/*
 * Binds address rows for a RecyclerView and keeps two pieces of row state. One is the row in edit
 * mode, which shows set-default and delete buttons. The other is a selected address id, which
 * turns the rows into a picker with a selection icon and an edit button. Each state change
 * notifies only the rows whose look changes, both the old one and the new one, so no row keeps a
 * stale look. Clicks on the edit button go to OnEditListener with the row's current item.
 */
package com.normevex.sleepbutler.model.points;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseAdapter;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ItemAddressBinding;

import java.util.List;

public class AddressAdapter extends SampleAdapter<AddressInfo, ItemAddressBinding> {
    /**
     * Row that shows the edit panel, or NO_POSITION when no row does.
     */
    private int editPosition = RecyclerView.NO_POSITION;
    private OnEditListener onEditListener;
    /**
     * -2 means selection mode is off, so no select icon or edit-button listener is bound; any
     * other value is compared with the address ids.
     */
    private int selectedAddressId = -2;

    public interface OnEditListener {
        void onEdit(AddressInfo address);
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    /**
     * The old row is notified as well so that it closes its panel; its rebind happens later and
     * reads the new editPosition.
     */
    public void edit(int position) {
        if (editPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(editPosition);
        }
        editPosition = position;
        notifyItemChanged(position);
    }

    /**
     * Notifying before clearing works because the rebind runs later, sees NO_POSITION and hides
     * the panel.
     */
    public void exitEditMode() {
        if (editPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(editPosition);
        }
        editPosition = RecyclerView.NO_POSITION;
    }

    /**
     * Linear search by id; returns null when no row has the selected id, which includes the case
     * where selection mode is off.
     */
    public AddressInfo getSelectedAddress() {
        for (AddressInfo addressInfo : getList()) {
            if (addressInfo.getId() == selectedAddressId) {
                return addressInfo;
            }
        }
        return null;
    }

    /**
     * Unlike setSelected, this notifies no row, so visible rows keep their old icons until they
     * are rebound.
     */
    public void setSelectedAddressId(int selectedAddressId) {
        this.selectedAddressId = selectedAddressId;
    }

    public boolean isEditMode() {
        return editPosition != RecyclerView.NO_POSITION;
    }

    public boolean isEditPosition(int position) {
        return editPosition == position;
    }

    /**
     * Finds the rows of the old id and the new id in one pass, then rebinds both. Example: id 5 is
     * selected at row 0 and setSelected(9) is called with id 9 at row 3, so rows 0 and 3 are
     * notified. Ids that are not in the list are skipped.
     */
    public void setSelected(int addressId) {
        int position = RecyclerView.NO_POSITION;
        int newPosition = RecyclerView.NO_POSITION;
        List<AddressInfo> list = getList();
        for (int i = 0; i < list.size(); i++) {
            AddressInfo addressInfo = list.get(i);
            int id = addressInfo.getId();
            if (id == selectedAddressId) {
                position = i;
            }
            if (id == addressId) {
                newPosition = i;
            }
        }
        selectedAddressId = addressId;
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(position);
        }
        if (newPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(newPosition);
        }
    }

    @Override
    public ItemAddressBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return ItemAddressBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, @NonNull ItemAddressBinding view, int position) {
        AddressInfo item = getItem(position);
        // The def view marks the default address.
        view.def.setVisibility(item.isDef() ? View.VISIBLE : View.GONE);
        setLabel(view.label, item.getLabel());
        view.name.setText(item.getName());
        view.phone.setText(item.getPhone());
        // Area and street address are shown on one line, separated by a space.
        view.address.setText(String.format("%s %s", item.getArea(), item.getAddress()));
        if (selectedAddressId != -2) {
            view.select.setVisibility(View.VISIBLE);
            view.select.setImageResource(item.getId() == selectedAddressId ? R.drawable.ic_address_selected : R.drawable.ic_address_selection);
            view.edit.setOnClickListener(new AddressItemListener(holder));
        }
        if (position == editPosition) {
            view.editModel.setVisibility(View.VISIBLE);
            // Indexes 0 and 1 tell the set-default and delete buttons apart in
            // BaseAdapter.ItemButtonClick.
            view.setDef.setOnClickListener(new BaseAdapter.ItemButtonClick(holder, 0));
            view.delete.setOnClickListener(new BaseAdapter.ItemButtonClick(holder, 1));
            // Set-default is hidden for the address that is already the default.
            view.setDef.setVisibility(item.isDef() ? View.GONE : View.VISIBLE);
        } else {
            view.editModel.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null label hides the view. Three fixed label texts each get their own text color
     * and background shape, and any other text gets grey.
     */
    private void setLabel(TextView view, String label) {
        if (TextUtils.isEmpty(label)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(label);
            view.setVisibility(View.VISIBLE);
            switch (label) {
                case "公司":
                    view.setTextColor(0xFFF6A93B);
                    view.setBackgroundResource(R.drawable.sp_address_label_orange);
                    break;
                case "家":
                    view.setTextColor(0xFFFFFFFF);
                    view.setBackgroundResource(R.drawable.sp_address_label_green);
                    break;
                case "学校":
                    view.setTextColor(0xFF03A9F4);
                    view.setBackgroundResource(R.drawable.sp_address_label_blue);
                    break;
                default:
                    view.setTextColor(0xFFAAAAAA);
                    view.setBackgroundResource(R.drawable.sp_address_label_grey);
                    break;
            }
        }
    }

    class AddressItemListener implements View.OnClickListener {
        private final RecyclerView.ViewHolder holder;

        AddressItemListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (onEditListener != null) {
                // The position is read at click time instead of being captured at bind, so the
                // item still matches after rows move; the range check drops clicks while a row
                // being removed reports NO_POSITION.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition >= 0 && adapterPosition < getItemCount()) {
                    onEditListener.onEdit(getItem(adapterPosition));
                }
            }
        }
    }
}
