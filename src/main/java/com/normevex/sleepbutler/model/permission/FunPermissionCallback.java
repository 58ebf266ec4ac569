/*
 * Receives the outcome of one permission step, identified by its integer id.
 */
package com.normevex.sleepbutler.model.permission;

public interface FunPermissionCallback {

    void onGranted(int permission);

    void onDenied(int permission);
}
