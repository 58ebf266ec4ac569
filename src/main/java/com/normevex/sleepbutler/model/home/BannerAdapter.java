/*
 * Pages banner fragments in a ViewPager2 nested in a host fragment, using each banner's id as its
 * stable item id.
 */
package com.normevex.sleepbutler.model.home;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.normevex.sleepbutler.ui.home.BannerFragment;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends FragmentStateAdapter {

    private List<BannerFragment<?>> fragments = new ArrayList<>();

    public BannerAdapter(Fragment fragment) {

        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
    }

    public void setFragments(List<BannerFragment<?>> banners) {
        // Holds the given list itself, not a copy, so the count, lookups and id checks all read
        // whatever list is held at that moment.
        this.fragments = banners;
    }

    public List<BannerFragment<?>> getFragments() {

        return fragments;
    }

    @Override
    public Fragment createFragment(int position) {

        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).getBannerId();
    }

    /**
     * Linear scan: an id counts as present only while some held banner returns it, which lets
     * ViewPager2 decide whether saved fragment state is kept.
     */
    @Override
    public boolean containsItem(long itemId) {
        for (BannerFragment<?> fragment : fragments) {
            if (fragment.getBannerId() == itemId) {
                return true;
            }
        }
        return false;
    }
}
