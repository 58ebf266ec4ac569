/*
 * Observer bound to one request: onSubscribe registers its disposable with RxManager and tells the
 * view the request started, onNext passes values to the caller's callback unless Rx.preNext
 * consumes them, and completion, error or cancel unregisters it and notifies the view. It installs
 * itself as its config's cancelable.
 */
package pers.lic.mvp.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import pers.lic.mvp.api.ICancelable;
import pers.lic.mvp.api.IView;

public class RxObserver<P, R> implements Observer<R>, ICancelable {
    private final RxManager manager;
    private final RxConfig config;
    private final IView view;
    private final String method;
    private final INext<R> next;
    private Disposable disposable = null;
    private boolean completed = false;

    public RxObserver(RxManager manager, RxConfig config, IView view,
                      String method, INext<R> next) {
        this.manager = manager;
        this.config = config;
        this.view = view;
        this.method = method;
        this.next = next;

        config.setCancelable(this);
    }

    public RxObserver(RxManager manager, RxConfig config, IView view,
                      String method, P param, IParamNext<P, R> next) {
        this(manager, config, view, method, new ParamNext<>(param, next));
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
        manager.add(disposable);
        view.onStart(config);
    }

    @Override
    public void onComplete() {
        complete();
        view.onComplete(config);
    }

    @Override
    public void onNext(R value) {
        if (!Rx.preNext(view, value)) {
            next.onNext(value);
        }
    }

    @Override
    public void onError(Throwable e) {
        complete();
        // If the global hook handles the error, the view sees a normal completion instead of
        // onError.
        if (Rx.preError(e)) {
            view.onComplete(config);
        } else {
            view.onError(config);
        }

        e.printStackTrace();
    }

    /**
     * Called on the previous observer of a method. If that observer is still running and its
     * config is sequential, cancelLast cancels it and lets the new request in; otherwise the view
     * gets onConcurrent and false blocks the new request. A finished or non-sequential previous
     * request always lets the new one in.
     */
    public boolean checkLast() {
        if (!completed && config.isSequential()) {
            if (config.isCancelLast()) {
                cancel();
            } else {
                view.onConcurrent(config);
                return false;
            }
        }
        return true;
    }

    @Override
    public void cancel() {
        // disposable stays null until onSubscribe; the view is still told the request completed.
        if (disposable != null) {
            disposable.dispose();
        }
        view.onComplete(config);
        complete();
    }

    /**
     * Unregisters the disposable and the method entry and marks the observer done, so checkLast on
     * it lets new requests in.
     */
    private void complete() {
        manager.remove(disposable);
        manager.removeLast(method);
        completed = true;
    }

    public interface IParamNext<P, T> {
        void onNext(P param, T value);
    }
    public interface INext<T> {
        void onNext(T value);
    }

    /**
     * Adapts a two-argument callback to INext by binding the parameter given at construction.
     */
    private static final class ParamNext<P, R> implements INext<R> {
        private final P param;
        private final IParamNext<P, R> next;

        public ParamNext(P param, IParamNext<P, R> next) {
            this.param = param;
            this.next = next;
        }

        @Override
        public void onNext(R value) {
            this.next.onNext(param, value);
        }
    }
}
