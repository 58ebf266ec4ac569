/*
 * Point with a fixed x whose y may be filled in later by another thread. y starts at the -2 marker
 * and -1 marks a null value. getY waits on the object's lock while y is still unset, until setY
 * stores a value and notifies.
 */
package com.normevex.sleepbutler.ui.breath;

public class SynchronizedPoint {
    private static final int UNINITIALIZED = -2;
    private static final int NULL_VALUE = -1;
    private final int x;
    private float y = UNINITIALIZED;

    public SynchronizedPoint(int x) {
        this.x = x;
    }

    public boolean isUninitialized() {
        return y == UNINITIALIZED;
    }

    public boolean isNull() {
        return y == NULL_VALUE;
    }

    public void setY(float y) {
        synchronized (this) {
            this.y = y;
            notify();
        }
    }

    public int getX() {
        return x;
    }

    public float getY() {
        synchronized (this) {
            if (isUninitialized()) {
                try {
                    // Waits at most 8 seconds; after a timeout or an interrupt the current y is
                    // returned, which may still be -2.
                    wait(8 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return y;
        }
    }
}
