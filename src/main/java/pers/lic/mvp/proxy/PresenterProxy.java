/*
 * Exposes an implementation object through a presenter interface by forwarding each call to the
 * same Method on the base object. Method.invoke requires base to implement that interface;
 * otherwise it throws IllegalArgumentException.
 */
package pers.lic.mvp.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class PresenterProxy implements InvocationHandler {
    private final Object base;

    public PresenterProxy(Object base) {
        this.base = base;
    }

    public static <T> T create(Class<T> interfaceClass, Object base) {
        Object proxy = Proxy.newProxyInstance(interfaceClass.getClassLoader(),
                new Class[]{interfaceClass}, new PresenterProxy(base));
        return interfaceClass.cast(proxy);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws InvocationTargetException, IllegalAccessException, NullPointerException {
        return method.invoke(base, args);
    }
}
