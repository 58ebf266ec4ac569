/*
 * JNI bindings to the native snore-lib library, loaded once when the class is initialized; process
 * writes its output into a caller-supplied Result.
 */
package org.quarovo;

public class SnoreLib {

    static {
        System.loadLibrary("snore-lib");
    }

    public static native void init(String path, String modelName, int numThreads);

    public static native void process(Result result, byte[] data);

    public static native void release();
}
