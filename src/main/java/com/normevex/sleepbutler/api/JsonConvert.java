package com.normevex.sleepbutler.api;

import com.lzy.okgo.convert.Converter;
import com.normevex.sleepbutler.base.AppGson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Turns a response body into T with AppGson. It is used as an anonymous subclass, for example
 * {@code new JsonConvert<Result<UserInfo>>() {}}, so that T, generics included, can be read back
 * from the subclass's generic superclass.
 */
public abstract class JsonConvert<T> implements Converter<T> {

    private final Type type;

    public JsonConvert() {
        ParameterizedType superclass = (ParameterizedType) getClass().getGenericSuperclass();
        type = superclass.getActualTypeArguments()[0];
    }

    /**
     * Never returns null: a body that AppGson cannot read throws, so the request
     * ends in onError instead of handing null to RxJava.
     */
    @Override
    public T convertResponse(Response response) throws Exception {
        String json = response.body().string();
        T result = AppGson.fromJson(json, type);
        if (result == null) {
            throw new IOException("cannot parse response: " + json);
        }
        return result;
    }
}
