/*
 * Fluent builder for one background request on behalf of a view. The option methods fill an
 * RxConfig, and execute, then and concat each wrap the stream in a new transaction sharing the
 * same manager, view, config and method name. result subscribes an RxObserver that receives
 * results on the main thread. then, concat and result need a stream from execute first, because
 * the first transaction's observable is null.
 */
package pers.lic.mvp.transact;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import pers.lic.mvp.api.IView;
import pers.lic.mvp.rx.Rx;
import pers.lic.mvp.rx.RxConfig;
import pers.lic.mvp.rx.RxManager;
import pers.lic.mvp.rx.RxObserver;

public class MvpTransaction<T> {
  private final RxManager manager;
  private final IView view;
  private final RxConfig config;
  private final String method;
  private Observable<T> observable;

  public MvpTransaction(RxManager manager, IView view, String method) {
    this.manager = manager;
    this.view = view;
    // Rx.init must have run, since the fresh config comes from the factory.
    this.config = Rx.newConfig();
    this.method = method;
  }

  /**
   * Shares the config object rather than a copy, so options chained after execute still reach the
   * observer.
   */
  private MvpTransaction(MvpTransaction<?> transaction, Observable<T> observable) {
    this.manager = transaction.manager;
    this.view = transaction.view;
    this.observable = observable;
    this.config = transaction.config;
    this.method = transaction.method;
  }

  public MvpTransaction<T> showProgress() {
    config.setShowProgress(true);
    return this;
  }

  public MvpTransaction<T> showProgress(int message) {
    config.setShowProgress(true);
    config.setMessage(message);
    return this;
  }

  public MvpTransaction<T> showProgress(int message, long delay) {
    config.setShowProgress(true);
    config.setMessage(message);
    config.setDelay(delay);
    return this;
  }

  public MvpTransaction<T> sequential() {
    config.setSequential(true);
    return this;
  }

  public MvpTransaction<T> cancelLast() {
    config.setCancelLast(true);
    return this;
  }

  public MvpTransaction<T> cancelDelay(long delay) {
    config.setCancelDelay(delay);
    return this;
  }

  public <E> MvpTransaction<E> execute(Observable<E> o) {
    return new MvpTransaction<>(this, o);
  }

  /**
   * Observable.just(0) supplies a dummy item so the parameterless function runs once on an io
   * thread.
   */
  public <E> MvpTransaction<E> execute(RxFun<E> fun) {
    return new MvpTransaction<>(this,
        Observable.just(0)
            .compose(io_io()).map(new RxFun1<>(fun))
    );
  }

  public <P, E> MvpTransaction<E> execute(P param, Function<P, E> fun) {
    return new MvpTransaction<>(this,
        Observable.just((param))
            .compose(io_io()).map(fun)
    );
  }

  /**
   * The two arguments travel as one Params item that RxFun2 unpacks.
   */
  public <P1, P2, E> MvpTransaction<E> execute(P1 param1, P2 param2, BiFunction<P1, P2, E> fun) {
    return new MvpTransaction<>(this,
        Observable.just(new Params<>(param1, param2))
            .compose(io_io()).map(new RxFun2<>(fun))
    );
  }

  public <E> MvpTransaction<E> then(Function<T, E> fun) {
    return new MvpTransaction<>(this,
        observable.compose(io_io()).map(fun)
    );
  }

  public <E> MvpTransaction<E> concat(Function<T, Observable<E>> next) {
    return new MvpTransaction<>(this,
        observable.compose(io_io()).concatMap(next)
    );
  }

  public void result(RxObserver.INext<T> next) {
    result(new RxObserver<>(manager, config, view, method, next));
  }

  public <P> void result(P param, RxObserver.IParamNext<P, T> next) {
    result(new RxObserver<>(manager, config, view, method, param, next));
  }

  /**
   * The new request runs only if no observer is recorded for this method or the recorded one lets
   * it in; otherwise nothing subscribes and the view has already been told through onConcurrent.
   */
  private void result(RxObserver<?, T> o) {
    RxObserver<?, ?> last = manager.getLast(method);
    if (last == null || last.checkLast()) {
      manager.setLast(method, o);
      observable.compose(io_main()).subscribe(o);
    }
  }

  /**
   * Runs both subscription and downstream work on the io scheduler so mapping steps stay off the
   * main thread.
   */
  private static <T> ObservableTransformer<T, T> io_io() {
    return observable -> observable
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io());
  }

  /**
   * Delivers results on the Android main thread so observer callbacks can touch the view.
   */
  private static <T> ObservableTransformer<T, T> io_main() {
    return observable -> observable
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
