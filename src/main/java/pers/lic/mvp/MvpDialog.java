/*
 * Dialog that creates its presenter from its own generic type argument and ties the presenter's
 * lifetime to showing and dismissing. The presenter is attached in onCreate, and attached again in
 * onStart if a dismiss cleared it. dismiss pauses and destroys it.
 */
package pers.lic.mvp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.proxy.ProxyTool;

public class MvpDialog<P extends IPresenter> extends Dialog {

    protected P mPresenter;


    public MvpDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachPresenter();
    }

    /**
     * A dialog shown again after dismiss gets a new presenter, since dismiss destroyed the old one.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter == null) {
            attachPresenter();
        }
    }

    private void attachPresenter() {
        // Needs a subclass declared with a concrete presenter interface, e.g. class X extends
        // MvpDialog<FooPresenter>; that interface's Impl annotation names the class that gets
        // instantiated.
        mPresenter = ProxyTool.newPresenterImplInstance(this);
        mPresenter.attach(this);
        mPresenter.onResume();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mPresenter != null) {
            mPresenter.onPause();
            mPresenter.destroy();
            mPresenter = null;
        }
    }
}
