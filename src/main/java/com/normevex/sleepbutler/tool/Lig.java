package com.normevex.sleepbutler.tool;

import android.util.Log;

/**
 * The app's debug log: Lig.d("what", value1, value2) writes "what: value1, value2" under the
 * tag "Lig".
 */
public class Lig {
    private static final String TAG = "Lig";

    private Lig() {
    }

    public static void d(String msg, Object... args) {
        if (args == null || args.length == 0) {
            Log.d(TAG, msg);
            return;
        }
        StringBuilder sb = new StringBuilder(msg).append(": ");
        for (int i = 0; i < args.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(args[i]);
        }
        Log.d(TAG, sb.toString());
    }
}
