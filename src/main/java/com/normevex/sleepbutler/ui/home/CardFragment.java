/*
 * Base for home cards hosted by MainActivity. Each card registers with the activity on attach,
 * unregisters on detach and reads UsedDevices from it. It also receives onLastUse, which does
 * nothing unless overridden.
 */
package com.normevex.sleepbutler.ui.home;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.normevex.sleepbutler.app.UsedDevices;
import com.normevex.sleepbutler.base.BaseFragment;
import com.normevex.sleepbutler.model.home.OnCardDataChangeListener;
import com.normevex.sleepbutler.ui.main.MainActivity;

import pers.lic.mvp.api.IPresenter;

public abstract class CardFragment<P extends IPresenter> extends BaseFragment<P>
        implements OnCardDataChangeListener {

    protected HomeFragment getParent() {
        // Prefers a HomeFragment among the fragments of the same manager, then falls back to
        // casting the parent fragment.
        for (Fragment f : getParentFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        return (HomeFragment) getParentFragment();
    }

    protected MainActivity getHome() {
        return (MainActivity) getActivity();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getHome casts the activity, so these cards must be attached to a MainActivity.
        getHome().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getHome().unregister(this);
    }

    public UsedDevices getUsedDevices() {
        return getHome().getUsedDevices();
    }

    @Override
    public void onLastUse(UsedDevices devices) {

    }
}
