/*
 * Static holder for one config factory: init sets it, newConfig asks it for fresh configs, and the
 * pre hooks let it intercept values and errors.
 */
package pers.lic.mvp.rx;

import pers.lic.mvp.api.IConfigFactory;
import pers.lic.mvp.api.IView;

public class Rx {
    private static IConfigFactory sFactory;

    public static void init(IConfigFactory factory) {
        sFactory = factory;
    }

    public static RxConfig newConfig() {
        // Fails with a NullPointerException if init has not run.
        return sFactory.create();
    }

    public static boolean preNext(IView view, Object object) {
        IConfigFactory factory = sFactory;
        // With no factory this returns false, so the observer handles the value itself.
        return factory != null && factory.preNext(view, object);
    }

    public static boolean preError(Throwable e) {
        IConfigFactory factory = sFactory;
        return factory != null && factory.preError(e);
    }
}
