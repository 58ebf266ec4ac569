/*
 * Fans one interface call out to many registered objects. listen() returns a single dynamic proxy
 * of T; each call on it reaches invoke, which takes the current listener set and calls the method
 * with the same name and parameter types on each listener, either on the calling thread or posted
 * to the Handler given at creation. The set is copy-on-write under LOCK, so a dispatch walks a set
 * that add, remove and clear never change afterwards.
 */
package com.normevex.sleepbutler.tool;

import android.os.Handler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.HashSet;

public class Listeners<T> implements InvocationHandler {

  /**
   * Created once in the constructor, so every caller of listen() shares this one proxy.
   */
  private final T listener;

  private final Object LOCK = new Object();

  private Handler handler = null;

  /**
   * Never mutated after it is assigned; writers swap in a new set under LOCK, which lets invoke
   * iterate its snapshot without holding the lock.
   */
  private HashSet<Object> listeners = new HashSet<>();

  private Listeners(Class<T> clazz) {
    // The proxy implements only clazz, with this object as its handler; newProxyInstance accepts
    // only interfaces, so clazz must be one.
    listener = clazz.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{clazz}, this));
  }

  private Listeners(Handler handler, Class<T> clazz) {
    this.handler = handler;
    listener = clazz.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{clazz}, this));
  }

  public static <T> Listeners<T> listeners(Class<T> clazz) {
    return new Listeners<>(clazz);
  }

  public static <T> Listeners<T> listeners(Handler handler, Class<T> clazz) {
    return new Listeners<>(handler, clazz);
  }

  /**
   * Equal objects (by equals and hashCode) are added once; copying keeps any set already handed to
   * a dispatch unchanged.
   */
  public void add(Object o) {
    synchronized (LOCK) {
      if (!listeners.contains(o)) {
        HashSet<Object> hashSet = new HashSet<>(listeners);
        hashSet.add(o);
        listeners = hashSet;
      }
    }
  }

  public void remove(Object o) {
    synchronized (LOCK) {
      if (listeners.contains(o)) {
        HashSet<Object> hashSet = new HashSet<>(listeners);
        hashSet.remove(o);
        listeners = hashSet;
      }
    }
  }

  public void clear() {
    synchronized (LOCK) {
      listeners = new HashSet<>();
    }
  }

  public T listen() {
    return listener;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    HashSet<Object> listeners = getListeners();
    // Read once into a local so the branch and the post use the same value.
    Handler handler = this.handler;
    if (null == handler) {
      handler(listeners, method, args);
    } else {
      // The snapshot taken now is what the handler's thread later delivers to, so listeners added
      // or removed in between do not change this call.
      handler.post(new MethodRunnable(listeners, method, args));
    }
    return null;
  }

  private HashSet<Object> getListeners() {
    synchronized (LOCK) {
      return listeners;
    }
  }

  /**
   * getDeclaredMethod looks only at the listener's own class, so a method it merely inherits is
   * not found and that listener is skipped silently. A listener's own exception arrives wrapped in
   * InvocationTargetException and is printed, not rethrown, so the remaining listeners still run.
   */
  private void handler(HashSet<Object> listeners, Method method, Object[] args) {
    String methodName = method.getName();
    Class<?>[] classes = method.getParameterTypes();
    for (Object l : listeners) {
      Class<?> clazz = l.getClass();
      try {
        Method declared = clazz.getDeclaredMethod(methodName, classes);
        // Android lets a public method of a non-public class be called this way; the JVM host
        // needs leave to do the same.
        if (Modifier.isPublic(declared.getModifiers())) {
          declared.setAccessible(true);
        }
        declared.invoke(l, args);
      } catch (NoSuchMethodException ignore) {
      } catch (IllegalAccessException | InvocationTargetException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Carries one call's snapshot, method and arguments to the Handler's thread.
   */
  private class MethodRunnable implements Runnable {

    private final HashSet<Object> listeners;

    private final Object[] args;

    private final Method method;

    public MethodRunnable(HashSet<Object> listeners, Method method, Object[] args) {
      this.listeners = listeners;
      this.method = method;
      this.args = args;
    }

    @Override
    public void run() {
      handler(listeners, method, args);
    }
  }

}
