/*
 * View callbacks for start, concurrency, error and completion, each receiving an RxConfig.
 */
package pers.lic.mvp.api;

import pers.lic.mvp.rx.RxConfig;

public interface IView {
    void onStart(RxConfig config);

    void onConcurrent(RxConfig config);

    void onError(RxConfig config);

    void onComplete(RxConfig config);
}
