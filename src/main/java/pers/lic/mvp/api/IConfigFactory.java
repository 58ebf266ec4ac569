/*
 * Supplies an RxConfig plus boolean checks that take a view with an object, or an error.
 */
package pers.lic.mvp.api;

import pers.lic.mvp.rx.RxConfig;

public interface IConfigFactory {
    RxConfig create();
    boolean preNext(IView view,Object obj);
    boolean preError(Throwable e);
}
