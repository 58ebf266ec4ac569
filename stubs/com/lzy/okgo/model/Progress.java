/*
 * Replacement for OkGo 3.x's Progress (com.lzy.okgo.model), which no registry serves.
 */
package com.lzy.okgo.model;

/**
 * A snapshot of a download: bytes so far, bytes in all (-1 when the server gave no length) and
 * their ratio from 0 to 1 (0 while the length is unknown).
 */
public class Progress {
    public long currentSize;
    public long totalSize;
    public float fraction;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
    }
}
