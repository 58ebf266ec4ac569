/*
 * Replacement for XXPermissions' OnPermissionPageCallback (com.hjq.permissions), which no
 * registry serves here; only what this app calls.
 */
package com.hjq.permissions;

public interface OnPermissionPageCallback {

    void onGranted();

    default void onDenied() {
    }
}
