/*
 * Adapts any object to a view interface by forwarding each call to the object's public method with
 * the same name and parameter types. The object need not implement the interface.
 */
package pers.lic.mvp.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ViewProxy implements InvocationHandler {

    private final Object base;

    public ViewProxy(Object base) {
        this.base = base;
    }

    public static <T> T create(Class<T> interfaceClass, Object base) {
        if (base.getClass() == interfaceClass) {
            return interfaceClass.cast(base);
        }
        Object proxy = Proxy.newProxyInstance(interfaceClass.getClassLoader(),
                new Class[]{interfaceClass}, new ViewProxy(base));
        return interfaceClass.cast(proxy);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        try {
            Class<?> clazz = base.getClass();
            // getMethod finds public methods only, including inherited ones.
            Method baseMethod = clazz.getMethod(method.getName(), method.getParameterTypes());
            return baseMethod.invoke(base, args);
        } catch (NoSuchMethodException ignored) {

        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        // Missing methods return null without any error; exceptions thrown inside the target are
        // printed and also return null.
        return null;
    }
}
