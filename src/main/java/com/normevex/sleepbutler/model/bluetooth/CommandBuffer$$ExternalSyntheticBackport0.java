/*
 * Declares an empty final class with no fields or methods.
 */
package com.normevex.sleepbutler.model.bluetooth;

public final class CommandBuffer$$ExternalSyntheticBackport0 {
}
