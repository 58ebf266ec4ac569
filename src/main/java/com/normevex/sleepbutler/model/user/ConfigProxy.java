/*
 * Wraps a UserConfig in a dynamic IUserConfig proxy that writes the config back to the database
 * after setter calls. Every proxied call is forwarded to the wrapped object. Calls whose names
 * start with set, once the config has an id, also wake or start a ConfigUpdateThread. That thread
 * saves the config, keeps saving while further changes arrive within three-second windows, and
 * ends after a quiet window.
 */
package com.normevex.sleepbutler.model.user;

import com.normevex.sleepbutler.db.AppDao;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ConfigProxy implements InvocationHandler {
    private ConfigUpdateThread updateThread = null;

    private final UserConfig config;

    private ConfigProxy(UserConfig config) {
        this.config = config;
    }

    public static IUserConfig proxy(UserConfig config) {
        Class<IUserConfig> clazz = IUserConfig.class;
        return clazz.cast(Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new ConfigProxy(config)));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // apply runs before the setter itself, and the update thread sleeps 100 ms before its
        // first save.
        if (config.getId() != null && method.getName().startsWith("set")) {
            apply();
        }
        return method.invoke(config, args);
    }

    private void apply() {
        if (updateThread == null || updateThread.isDead()) {
            updateThread = new ConfigUpdateThread();
            updateThread.start();
        } else {
            updateThread.update();
        }
    }

    private class ConfigUpdateThread extends Thread {

        private boolean dataChanged = false;
        private boolean done = false;

        void update() {
            synchronized (this) {
                dataChanged = true;
                notify();
            }
        }

        boolean isDead() {
            return done;
        }

        @Override
        public void run() {
            try {
                Thread.sleep(100);
                do {
                    AppDao.config().update(config);
                } while (check());
            } catch (InterruptedException ignored) {

            }

            done = true;
        }

        /**
         * Waits up to 3000 ms unless a change is already flagged, then clears the flag and reports
         * it. A setter call one second after a save makes the loop save again, while three quiet
         * seconds end the thread.
         */
        private boolean check() throws InterruptedException {
            synchronized (this) {
                if (!dataChanged) {
                    wait(3000);
                }
                boolean changed = dataChanged;
                dataChanged = false;
                return changed;
            }
        }
    }
}
