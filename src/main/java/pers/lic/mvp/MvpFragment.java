/*
 * ProxyTool builds the presenter in onCreate, and it is attached to this fragment at once.
 * onResume and onPause are forwarded after the fragment's own, and the presenter is destroyed in
 * onDestroy. mPresenter is null until onCreate has run, including in constructors.
 */
package pers.lic.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.proxy.ProxyTool;

/**
 * Fragment counterpart of MvpActivity: the presenter lives from onCreate to onDestroy.
 */
public class MvpFragment<P extends IPresenter> extends Fragment {

    protected P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = ProxyTool.newPresenterImplInstance(this);
        // The presenter is attached before any lifecycle call is forwarded, so it already has its
        // view when onResume arrives.
        mPresenter.attach(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }
}
