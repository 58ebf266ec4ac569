/*
 * Replacement for FastBle's BleScanState (com.clj.fastble), which no registry serves here.
 */
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
