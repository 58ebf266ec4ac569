/*
 * Broadcasts calls made on one proxy of interface T to every registered target. listen returns the
 * proxy, and each call on it is replayed, by method name and parameter types, on each target still
 * reachable through its soft reference. Targets lacking the method are skipped. add, remove and
 * dispatch share one lock.
 */
package pers.lic.mvp.proxy;

import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;

public class Listeners<T> implements InvocationHandler {
    private final Object LOCK = new Object();
    private final T listener;
    /**
     * Keyed by the target itself, so adding the same object twice keeps one entry; HashMap order
     * is unspecified, so targets are called in no fixed order.
     */
    private final HashMap<Object, SoftReference<Object>> listeners = new HashMap<>();

    private Listeners(Class<T> clazz) {
        Object proxy = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{clazz}, this);
        this.listener = clazz.cast(proxy);
    }

    public static <T> Listeners<T> listeners(Class<T> clazz) {
        return new Listeners<>(clazz);
    }

    public void add(Object target) {
        synchronized (LOCK) {
            listeners.put(target, new SoftReference<>(target));
        }
    }

    public void remove(Object target) {
        synchronized (LOCK) {
            listeners.remove(target);
        }
    }

    public T listen() {
        return listener;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        Class<?>[] types = method.getParameterTypes();
        synchronized (LOCK) {
            // A target may call add or remove while it is being notified: the lock is reentrant
            // and the loop walks a copy, so the map can change without a
            // ConcurrentModificationException.
            for (SoftReference<Object> reference : new ArrayList<>(listeners.values())) {
                try {
                    Object target = reference.get();
                    if (target != null) {
                        Method declaredMethod = findMethod(target.getClass(), name, types);
                        declaredMethod.invoke(target, args);
                    }
                } catch (NoSuchMethodException ignored) {
                } catch (IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private static Method findMethod(Class<?> type, String name, Class<?>[] types)
            throws NoSuchMethodException {
        // Walks up from the target's class so that methods declared in a superclass are found;
        // getDeclaredMethod also returns non-public methods, and an IllegalAccessException from
        // invoking one is only printed.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name, types);
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException(name);
    }
}
