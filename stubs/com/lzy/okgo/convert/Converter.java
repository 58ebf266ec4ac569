/*
 * Replacement for OkGo 3.x's Converter (com.lzy.okgo.convert), which no registry serves.
 */
package com.lzy.okgo.convert;

/**
 * Turns a successful OkHttp response into the request's result type.
 */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Exception;
}
