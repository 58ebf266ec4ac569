/*
 * Supplies a three-page ViewPager2 with fragments built once per adapter: page 0 is a
 * VoiceFragment, page 1 a RecordFragment made with true, and page 2 one made with false.
 * createFragment hands back these same instances instead of new ones, so the getters reach the
 * fragments the pager shows.
 */
package com.normevex.sleepbutler.model.sleep;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.normevex.sleepbutler.ui.sleep.RecordFragment;
import com.normevex.sleepbutler.ui.sleep.VoiceFragment;

public class SnoreTalkAdapter extends FragmentStateAdapter {

    private final VoiceFragment   voiceFragment;
    private final RecordFragment  snoreFragment;
    private final RecordFragment  sleepTalkFragment;

    {
        // The instance initializer runs before either constructor body, so the three fields are
        // set whichever constructor is used.
        voiceFragment     = new VoiceFragment();
        snoreFragment     = RecordFragment.newInstance(true);
        sleepTalkFragment = RecordFragment.newInstance(false);
    }

    public SnoreTalkAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public SnoreTalkAdapter(@NonNull FragmentManager manager, @NonNull Lifecycle lifecycle) {
        super(manager, lifecycle);
    }

    public VoiceFragment getVoice() {
        return voiceFragment;
    }

    public RecordFragment getSnore() {
        return snoreFragment;
    }

    public RecordFragment getSleepTalk() {
        return sleepTalkFragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 or 1, including a negative one, falls through to the third
        // fragment.
        return position == 0 ? voiceFragment : position == 1 ? snoreFragment : sleepTalkFragment;
    }

    @Override
    public int getItemCount() {
        // Must stay equal to the number of cases createFragment distinguishes.
        return 3;
    }
}
