/*
 * Replacement for OkRx2's ObservableBody (com.lzy.okrx2.adapter), which no registry serves:
 * adapts an OkGo call to an RxJava 2 Observable.
 */
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;

import io.reactivex.Observable;

/**
 * Each subscription sends the request on the subscribing thread and emits the converted body
 * once, then completes; any failure goes to onError. Disposing cancels the request.
 */
public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {

    @Override
    public Observable<T> adapt(Call<T> call) {
        return Observable.create(emitter -> {
            emitter.setCancellable(call::cancel);
            T body;
            try {
                body = call.execute().body();
            } catch (Throwable e) {
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext(body);
            emitter.onComplete();
        });
    }
}
