/*
 * Tracks a presenter's subscriptions in one CompositeDisposable so they can be disposed together,
 * and keeps the latest observer per method name so MvpTransaction can decide whether a new call
 * may start.
 */
package pers.lic.mvp.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class RxManager {
    private final HashMap<String, RxObserver<?, ?>> observers = new HashMap<>();
    private final CompositeDisposable mCompositeSubscription = new CompositeDisposable();

    public void add(Disposable disposable) {
        mCompositeSubscription.add(disposable);
    }

    /**
     * After dispose, any disposable added later is disposed at once, so the manager is not
     * reusable.
     */
    public void clear() {
        mCompositeSubscription.dispose();
    }

    public void remove(Disposable disposable) {
        mCompositeSubscription.remove(disposable);
    }

    public RxObserver<?, ?> getLast(String method) {
        return observers.get(method);
    }

    public <T> void setLast(String method, RxObserver<?, T> observer) {
        observers.put(method, observer);
    }

    public void removeLast(String method) {
        observers.remove(method);
    }
}
