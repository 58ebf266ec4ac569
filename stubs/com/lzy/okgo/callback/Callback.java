/*
 * Replacement for OkGo 3.x's Callback (com.lzy.okgo.callback), which no registry serves.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Hears an asynchronous request. onStart runs on the caller's thread before the request goes
 * out; convertResponse runs on the network thread; the others run on the main thread, onFinish
 * last.
 */
public interface Callback<T> extends Converter<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);
}
