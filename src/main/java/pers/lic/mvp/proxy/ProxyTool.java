/*
 * Reflection helpers that read a class's generic type arguments and create presenters, models or
 * plain instances from them. getGenericClass looks only at the direct superclass. The factory
 * methods then read the interface's Impl annotation and instantiate the named class through its
 * no-argument constructor. The result is either wrapped in a PresenterProxy or cast to the
 * interface.
 */
package pers.lic.mvp.proxy;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import pers.lic.mvp.api.IPresenter;
import pers.lic.mvp.api.Impl;

public class ProxyTool {
    private static final String TAG = "Utils";

    public static <T extends IPresenter> T newPresenterImplInstance(Object object) {
        Type genericSuperclass = object.getClass().getGenericSuperclass();
        Objects.requireNonNull(genericSuperclass);
        // Throws ClassCastException when the direct superclass is not generic, e.g. a dialog
        // created directly as MvpDialog instead of from a parameterized subclass.
        ParameterizedType type = (ParameterizedType) genericSuperclass;
        Type[] types = type.getActualTypeArguments();
        // The first type argument that is an interface extending IPresenter wins; IPresenter
        // itself, classes and generic arguments are passed over.
        for (Type tmp : types) {
            if (tmp instanceof Class) {
                //noinspection unchecked
                Class<IPresenter> clazz = (Class<IPresenter>) tmp;
                if (isChildInterface(clazz, IPresenter.class)) {
                    Impl annotation = clazz.getAnnotation(Impl.class);
                    if (annotation == null) {
                        throw new IllegalArgumentException("Presenter class must add Impl annotation!");
                    }
                    try {
                        Object base = annotation.value().newInstance();
                        //noinspection unchecked
                        return (T) PresenterProxy.create(clazz, base);
                    } catch (IllegalAccessException | InstantiationException e) {
                        throw new IllegalArgumentException("Create presenter error!!");
                    }
                }
            }
        }
        throw new IllegalArgumentException("Presenter not find!");
    }

    /**
     * Checks whether an interface extends clazz at any depth, e.g. A extends B extends IPresenter
     * gives true for A; a class gives false even when it implements clazz.
     */
    private static boolean isChildInterface(Class<?> current, Class<?> clazz) {
        if (!current.isInterface()) {
            return false;
        }
        Class<?>[] interfaces = current.getInterfaces();
        for (Class<?> anInterface : interfaces) {
            if (anInterface == clazz || isChildInterface(anInterface, clazz)) {
                return true;
            }
        }
        return false;
    }

    public static <T extends IPresenter> T newPresenterImplInstance(Object object, int index) {
        try {
            Class<?> clazz = getGenericClass(object, index);
            Impl impl = clazz.getAnnotation(Impl.class);
            if(impl == null){
                throw new IllegalArgumentException("Presenter class must add Impl annotation");
            }
            // Needs an accessible no-argument constructor; reflection failures are printed and
            // turned into an IllegalArgumentException with no message.
            Object base = impl.value().newInstance();
            //noinspection unchecked
            return (T) PresenterProxy.create(clazz, base);
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        throw new IllegalArgumentException();
    }

    public static <T> T newModelImplInstance(Object object, int index) {
        try {
            Class<?> clazz = getGenericClass(object, index);
            Impl impl = clazz.getAnnotation(Impl.class);
            if(impl == null){
                throw new IllegalArgumentException("Model class must add Impl annotation");
            }
            Object base = impl.value().newInstance();
            //noinspection unchecked
            return (T) clazz.cast(base);
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        throw new IllegalArgumentException();
    }

    /**
     * Instantiates the type argument's own class directly, with no Impl lookup.
     */
    public static <T> T newGenericInstance(Object object, int index) {
        Log.d(TAG, "newGenericInstance: " + object);
        Class<?> clazz = getGenericClass(object, index);
        if (clazz != null) {
            try {
                //noinspection unchecked
                return (T) clazz.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
        throw new IllegalArgumentException();
    }

    public static <T> Class<T> getGenericClass(Object object, int index) {
        Class<?> clazz = object.getClass();
        return getGenericClass(clazz, index);
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> getGenericClass(Class<?> clazz, int index) {
        ParameterizedType type;
        try {
            type = (ParameterizedType) clazz.getGenericSuperclass();
            // An index past the declared arguments throws ArrayIndexOutOfBoundsException, which is
            // not caught.
            Type tmp = type.getActualTypeArguments()[index];
            // A generic or type-variable argument is not a Class and lands in the catch, returning
            // null; a superclass with no type arguments returns null the same way.
            return (Class<T>) tmp;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }
}
