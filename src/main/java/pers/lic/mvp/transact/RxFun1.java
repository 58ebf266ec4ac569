/*
 * Adapts RxFun to an RxJava Function, ignoring the incoming item and just calling the function.
 */
package pers.lic.mvp.transact;

import io.reactivex.functions.Function;

public class RxFun1<E, T> implements Function<E, T> {
  private final RxFun<T> fun;

  public RxFun1(RxFun<T> fun) {
    this.fun = fun;
  }

  @Override
  public T apply(E param) throws Exception {
    return fun.apply();
  }
}
