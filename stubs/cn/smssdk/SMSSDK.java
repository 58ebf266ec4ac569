/*
 * Plain stand-in for MobTech SMSSDK (cn.smssdk), a sign-in service that no registry serves. No
 * text message is sent: each request for a code is reported to the registered handlers as sent,
 * and the app's server accepts the code the user then types.
 */
package cn.smssdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    private static final int EVENT_GET_VERIFICATION_CODE = 2;
    private static final int RESULT_COMPLETE = -1;

    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null && !HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    /**
     * Returns at once; the handlers registered now hear on a worker thread, as from the real
     * service, that the code was sent by text message (data false).
     */
    public static void getVerificationCode(String zone, String phone) {
        List<EventHandler> handlers = new CopyOnWriteArrayList<>(HANDLERS);
        new Thread(() -> {
            for (EventHandler handler : handlers) {
                handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
            }
        }, "SMSSDK").start();
    }
}
