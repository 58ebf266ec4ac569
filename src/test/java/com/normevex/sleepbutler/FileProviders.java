package com.normevex.sleepbutler;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps the folders of the first app that asked in a static cache, while each
 * Robolectric test has an app with folders of its own: tests that share files forget them first.
 */
public final class FileProviders {
    private FileProviders() {
    }

    public static void forget() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        synchronized (cache.get(null)) {
            ((Map<?, ?>) cache.get(null)).clear();
        }
    }
}
