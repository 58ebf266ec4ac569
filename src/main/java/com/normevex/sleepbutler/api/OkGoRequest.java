/*
 * Collects a URL, headers, form parameters, an optional JSON body and a multipart flag through
 * chained calls, then hands them all to OkGo to build the actual request. A GET sends only the
 * headers and parameters. A POST also sends the body and the multipart setting. `get` and `post`
 * return an `Observable` of the converted response body, while `postExecute` runs the POST
 * synchronously on the calling thread. Each request is tagged with this builder instance, so
 * requests that share one builder share one tag.
 */
package com.normevex.sleepbutler.api;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OkGoRequest {

    private final String url;

    private final HttpHeaders headers = new HttpHeaders();
    private final HttpParams params = new HttpParams();

    private RequestBody requestBody = null;
    private boolean isMultipart = false;


    public OkGoRequest(String url) {
        this.url = url;
    }


    public OkGoRequest headers(String key, String value) {
        headers.put(key, value);
        return this;
    }


    public OkGoRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * Unlike `params(String, String)`, the false flag keeps any earlier value stored under the
     * same key, so repeated calls add values rather than replace them.
     */
    public OkGoRequest add(String key, String value) {
        params.put(key, value, false);
        return this;
    }

    public OkGoRequest params(String key, int value) {
        params.put(key, value);
        return this;
    }

    public OkGoRequest params(String key, float value) {
        params.put(key, value);
        return this;
    }

    public OkGoRequest params(String key, long value) {
        params.put(key, value);
        return this;
    }

    public OkGoRequest params(String key, boolean value) {
        params.put(key, value);
        return this;
    }

    public OkGoRequest params(String key, File file) {
        // A null file is skipped, so no parameter is added for that key.
        if (file != null) {
            params.put(key, file);
        }
        return this;
    }

    public OkGoRequest params(String key, List<File> file) {
        params.putFileParams(key, file);
        return this;
    }


    public OkGoRequest isMultipart(boolean multipart) {
        isMultipart = multipart;
        return this;
    }


    /**
     * Stored but used only by `post` and `postExecute`; `get` never sends it.
     */
    public OkGoRequest json(String json) {
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return this;
    }


    public <T> Observable<T> get(JsonConvert<T> convert) {
        return OkGo.<T>get(url)
                .headers(headers)
                .params(params)
                .tag(this)
                .converter(convert)
                .adapt(new ObservableBody<T>());
    }


    public <T> Observable<T> post(JsonConvert<T> convert) {
        return OkGo.<T>post(url)
                .headers(headers)
                .params(params)
                .upRequestBody(requestBody)
                .isMultipart(isMultipart)
                .tag(this)
                .converter(convert)
                .adapt(new ObservableBody<T>());
    }


    /**
     * Blocks until the response arrives and has been converted. Any exception from sending,
     * reading or converting is printed and turned into a null return, so callers must treat null
     * as failure.
     */
    public <T> T postExecute(JsonConvert<T> convert) {
        try {
            return OkGo.<T>post(url)
                    .headers(headers)
                    .params(params)
                    .isMultipart(isMultipart)
                    .upRequestBody(requestBody)
                    .tag(this)
                    .converter(convert)
                    .adapt()
                    .execute()
                    .body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
