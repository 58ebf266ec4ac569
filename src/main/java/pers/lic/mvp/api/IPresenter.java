/*
 * Lifecycle contract that MvpDialog drives: attach then onResume on creation, onPause then destroy
 * on dismiss.
 */
package pers.lic.mvp.api;

public interface IPresenter {
    void onResume();

    void onPause();

    void attach(Object target);

    void destroy();
}
