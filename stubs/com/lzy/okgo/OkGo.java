/*
 * Replacement for OkGo 3.x (com.lzy.okgo), which no registry serves: only the members this app
 * calls, doing real HTTP through OkHttp 3.
 */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Entry point: holds the one OkHttpClient every request goes through and starts GET and POST
 * requests. init keeps nothing: a plain OkHttpClient is made on first use.
 */
public class OkGo {

    private OkHttpClient okHttpClient;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return Holder.INSTANCE;
    }

    public OkGo init(Application app) {
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    private static final class Holder {
        static final OkGo INSTANCE = new OkGo();
    }
}
