/*
 * Adapts a BiFunction to a one-argument Function by unpacking a Params pair, which lets
 * MvpTransaction pass two arguments through a single stream item.
 */
package pers.lic.mvp.transact;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public class RxFun2<P1, P2, R> implements Function<Params<P1, P2>, R> {
  private final BiFunction<P1, P2, R> fun;

  public RxFun2(BiFunction<P1, P2, R> fun) {
    this.fun = fun;
  }

  @Override
  public R apply(Params<P1, P2> ps) throws Exception {
    return fun.apply(ps.getParam1(), ps.getParam2());
  }
}
