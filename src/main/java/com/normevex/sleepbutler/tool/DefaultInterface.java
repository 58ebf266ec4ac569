/*
 * Creates a do-nothing implementation of any interface through a dynamic proxy, logging each
 * call's method name under the proxy class name.
 */
package com.normevex.sleepbutler.tool;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class DefaultInterface {

    private static final InvocationHandler HANDLER = (proxy, method, args) -> {
        Log.d(proxy.getClass().getName(), "invoke: " + method.getName());
        // Every call returns null; for a method with a primitive return type, the proxy turns that
        // into a NullPointerException.
        return null;
    };

    /**
     * clz must be an interface, or Proxy.newProxyInstance throws IllegalArgumentException.
     */
    public static <T> T create(Class<T> clz) {
        return clz.cast(Proxy.newProxyInstance(
                clz.getClassLoader(),
                new Class[]{clz},
                HANDLER
        ));
    }
}
