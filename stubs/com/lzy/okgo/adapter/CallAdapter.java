/*
 * Replacement for OkGo 3.x's CallAdapter (com.lzy.okgo.adapter), which no registry serves.
 */
package com.lzy.okgo.adapter;

/**
 * Wraps a prepared call into another form, for example an RxJava Observable.
 */
public interface CallAdapter<T, R> {
    R adapt(Call<T> call);
}
