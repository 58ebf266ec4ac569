/*
 * Detects a debuggable build, an attached debugger or a tracing process, and ends the process when
 * it finds one. checkDebuggableInNotDebugModel exits at once for a debuggable build. Otherwise it
 * starts a background thread that repeats the debugger and tracer checks every 300 ms, and also
 * runs the tracer check once on the calling thread. isUnderTraced reads the process's /proc status
 * file.
 */
package com.normevex.sleepbutler.tool;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.os.Process;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

public class DebuggerUtils {

    private static final String TAG = "llcqh";

    public static boolean isDebuggable(Context context) {
        try {
            // Any exception while reading the flags is reported as not debuggable.
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static void checkDebuggableInNotDebugModel(Context context) {
        Log.d(TAG, "checkDebuggableInNotDebugModel: false , " + isDebuggable(context));
        if (isDebuggable(context)) {
            exit(0);
            return;
        }
        // The thread loops until the process exits; an interrupt is only printed, and checking
        // resumes.
        new Thread(() -> {
            while (true) {
                try {
                    //300ms检测一次
                    Thread.sleep(300);
                    if (Debug.isDebuggerConnected()) {
                        exit(0);
                    }
                    if (isUnderTraced()) {
                        exit(1);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, "SafeGuardThread").start();
        if (isUnderTraced()) {
            exit(1);
        }
    }

    private static void exit(int code) {
        Log.d(TAG, "exit: " + code);
        // The process always ends with status 0, so callers' codes 0 and 1 differ only in the log
        // line.
        System.exit(0);
    }

    private static boolean isUnderTraced() {
        final String file = String.format(Locale.US, "/proc/%d/status", Process.myPid());
        File status = new File(file);
        try {
            BufferedReader br = new BufferedReader(new FileReader(status));
            String line;
            while ((line = br.readLine()) != null) {
                // The TracerPid field is 0 when no process is tracing this one. A value such as
                // "TracerPid:\t0" splits into two parts and trims to 0, so no trace is reported; a
                // parse failure falls to the catch and also returns false.
                if (line.contains("TracerPid")) {
                    final String[] split = line.split(":");
                    if (split.length == 2 && Integer.parseInt(split[1].trim()) != 0) {
                        return true;
                    }
                }
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
