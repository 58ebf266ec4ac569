/*
 * Replacement for OkGo 3.x's Request (com.lzy.okgo.request.base), which no registry serves:
 * only the members this app calls, over OkHttp 3.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * What every request has: url, headers, params and converter, set fluently, and the ways to run
 * it. A tag is accepted but not kept. R is the concrete request type that the setters return.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();
    protected Converter<T> converter;

    public Request(String url) {
        this.url = url;
    }

    /**
     * Adds the given headers; a key already present takes the new value.
     */
    public R headers(HttpHeaders headers) {
        this.headers.headersMap.putAll(headers.headersMap);
        return (R) this;
    }

    /**
     * Adds the given params after those already set.
     */
    public R params(HttpParams params) {
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                this.params.put(entry.getKey(), value, false);
            }
        }
        for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
            this.params.putFileParams(entry.getKey(), entry.getValue());
        }
        return (R) this;
    }

    public R tag(Object tag) {
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public Call<T> adapt() {
        return new Call<>(this);
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(adapt());
    }

    /**
     * Sends the request on OkHttp's threads, converting with the callback itself. onStart runs
     * here first; onSuccess or onError, then onFinish, run on the main thread.
     */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart(this);
        getRawCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response raw) {
                try {
                    T body = parse(raw, callback);
                    main.post(() -> {
                        callback.onSuccess(Response.success(body));
                        callback.onFinish();
                    });
                } catch (Exception e) {
                    fail(e);
                }
            }

            private void fail(Exception e) {
                main.post(() -> {
                    callback.onError(Response.error(e));
                    callback.onFinish();
                });
            }
        });
    }

    /**
     * A new OkHttp call for this request, on OkGo's client.
     */
    public okhttp3.Call getRawCall() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(builder));
    }

    /**
     * HTTP 404 and 5xx are errors and reach no converter; any other status is converted. The raw
     * response is closed afterwards.
     */
    public T parse(okhttp3.Response raw, Converter<T> converter) throws Exception {
        try (okhttp3.Response response = raw) {
            int code = response.code();
            if (code == 404 || code >= 500) {
                throw new IOException("HTTP " + code + " " + response.message() + " for " + url);
            }
            return converter.convertResponse(response);
        }
    }

    /**
     * Sets the url, method and body on a builder that already holds the headers.
     */
    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);
}
