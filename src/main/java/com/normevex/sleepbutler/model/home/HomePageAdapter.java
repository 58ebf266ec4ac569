/*
 * Creates the main tab pages for a ViewPager2 hosted by an activity. Each page fragment is cached
 * in an array on its first request, so later calls for the same position return the same instance.
 */
package com.normevex.sleepbutler.model.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.normevex.sleepbutler.ui.home.HomeFragment;
import com.normevex.sleepbutler.ui.news.HealthSchoolFragment;
import com.normevex.sleepbutler.ui.points.MallFragment;
import com.normevex.sleepbutler.ui.user.MyFragment;

public class HomePageAdapter extends FragmentStateAdapter {

    /**
     * Kept apart from the page array; schoolBack passes on its back() result.
     */
    private final HealthSchoolFragment school = new HealthSchoolFragment();

    private final Fragment[] fragments = new Fragment[4];

    public HomePageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public boolean schoolBack() {
        return school.back();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = fragments[position];
        // With getItemCount at 3, the pager requests positions 0 to 2, which give the home, mall
        // and my pages. Any position past 3 throws.
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new HomeFragment();
                    break;
                case 1:
                    fragment = new MallFragment();
                    break;
                case 2:
                    fragment = new MyFragment();
                    break;
                case 3:
                    fragment = new MyFragment();
                    break;
                default:
                    throw new IllegalArgumentException("The maximum number of pages is 3,and current is " + position);
            }
            fragments[position] = fragment;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
