/*
 * Shows family members in a RecyclerView, followed by one trailing add-member entry. Member
 * positions map one to one onto BaseAdapter's list, and the position just past the list uses the
 * second layout. Only member rows get data: the relationship text and a Glide-loaded photo that
 * falls back to a sex-based default icon.
 */
package com.normevex.sleepbutler.model.family;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.BaseAdapter;
import com.normevex.sleepbutler.tool.AppUtils;

import java.util.Iterator;

public class HomeMemberAdapter extends BaseAdapter<FamilyMember,
        HomeMemberAdapter.MemberViewHolder> {
    /**
     * Removes the first member with the given id and notifies its position; with no match nothing
     * changes. Members come first, so the list index equals the adapter position. Removing index 1
     * of three members notifies position 1, and the add entry moves from position 3 to 2.
     */
    public void remove(int memberId) {
        Iterator<FamilyMember> iterator = getList().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            FamilyMember member = iterator.next();
            if (member.getId() == memberId) {
                iterator.remove();
                notifyItemRemoved(index);
                break;
            }
            index++;
        }
    }

    static class MemberViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView name;

        public MemberViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            name = view.findViewById(R.id.name);
        }
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 0 inflates the member row; any other value inflates the add-entry layout.
        int resId = viewType == 0 ? R.layout.item_home_family_member :
                R.layout.item_home_family_member_add;
        return new MemberViewHolder(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Skips the add entry, which keeps its inflated layout without data.
        if (getItemViewType(position) == 0) {
            FamilyMember member = getItem(position);
            Context context = holder.itemView.getContext();
            holder.name.setText(member.getRelationship());
            int defIcon = AppUtils.getMemberIcon(member.getSex());
            // The same default icon serves as the placeholder while loading and as the error image
            // when the photo fails to load.
            Glide.with(context)
                    .load(member.getPhotoUrl())
                    .placeholder(defIcon)
                    .error(defIcon)
                    .centerCrop()
                    .into(holder.icon);
        }
    }

    // Members use type 0; the extra last item (type 1) is the "add member" entry.
    @Override
    public int getItemViewType(int position) {
        return position < getList().size() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // One more than the list size, so an empty list still shows the add entry.
        return getList().size() + 1;
    }
}
