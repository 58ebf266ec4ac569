/*
 * Replacement for OkGo 3.x's Call (com.lzy.okgo.adapter), which no registry serves.
 */
package com.lzy.okgo.adapter;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * A prepared request that runs on the calling thread. Each execute sends the request anew.
 */
public class Call<T> {
    private final Request<T, ?> request;
    private volatile okhttp3.Call rawCall;

    public Call(Request<T, ?> request) {
        this.request = request;
    }

    /**
     * Blocks until the body is converted. A network failure, HTTP 404 or 5xx, or a converter
     * failure throws.
     */
    public Response<T> execute() throws Exception {
        okhttp3.Call call = request.getRawCall();
        rawCall = call;
        return Response.success(request.parse(call.execute(), request.getConverter()));
    }

    /**
     * Cancels the request now being executed, if any.
     */
    public void cancel() {
        okhttp3.Call call = rawCall;
        if (call != null) {
            call.cancel();
        }
    }
}
