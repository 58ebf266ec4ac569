/*
 * Builds no-op implementations of an interface: every method call is logged by name and returns
 * null. One stateless handler is shared by every proxy created.
 */
package pers.lic.mvp.proxy;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class DefaultInterface {
    private static final InvocationHandler HANDLER = (proxy, method, args) -> {
        Log.d(proxy.getClass().getName(), "invoke: " + method.getName());
        return null;
    };

    public static <T> T create(Class<T> interfaceClass) {
        Object proxy = Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class[]{interfaceClass}, HANDLER);
        return interfaceClass.cast(proxy);
    }
}
