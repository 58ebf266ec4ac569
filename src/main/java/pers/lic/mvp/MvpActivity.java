package pers.lic.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.proxy.ProxyTool;

/**
 * Activity that owns a presenter, created from the presenter interface among its generic type
 * arguments and attached to it for its lifetime.
 */
public class MvpActivity<P extends IPresenter> extends AppCompatActivity {

    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = ProxyTool.newPresenterImplInstance(this);
        mPresenter.attach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }
}
