/*
 * Binds family members to ItemFamilyMemberBinding rows through SampleAdapter. Each row shows the
 * relationship, last use time, an optional device label and a Glide photo with a sex-based default
 * icon. Members can also be removed by id.
 */
package com.normevex.sleepbutler.model.family;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ItemFamilyMemberBinding;
import com.normevex.sleepbutler.tool.AppUtils;

import java.util.Iterator;

public class MemberAdapter extends SampleAdapter<FamilyMember, ItemFamilyMemberBinding> {
    /**
     * Removes the first member whose id matches and notifies that index, which is the adapter
     * position here. An unknown id leaves the list unchanged.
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

    @Override
    protected void onBindItem(ItemFamilyMemberBinding binding, FamilyMember member, int position) {
        Context context = binding.getRoot().getContext();
        String devices = AppUtils.getDeviceName(context, member.getLastUseDevice());

        // Hides the devices view when AppUtils returns an empty name and shows it again otherwise,
        // since a recycled row may keep the previous visibility.
        if (devices.isEmpty()) {
            binding.devices.setVisibility(View.GONE);
        } else {
            binding.devices.setVisibility(View.VISIBLE);
            binding.devices.setText(devices);
        }
        binding.name.setText(member.getRelationship());
        binding.time.setText(member.getLastUseTime());

        int defIcon = AppUtils.getMemberIcon(member.getSex());
        Glide.with(context)
                .load(member.getPhotoUrl())
                .placeholder(defIcon)
                .error(defIcon)
                .centerCrop()
                .into(binding.profile);
    }
}
