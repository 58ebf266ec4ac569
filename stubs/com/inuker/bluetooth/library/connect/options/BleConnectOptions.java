/*
 * Replacement for BluetoothKit's BleConnectOptions (com.inuker.bluetooth.library), which no
 * registry serves here: how often and how long a connection and its service discovery are tried.
 */
package com.inuker.bluetooth.library.connect.options;

public class BleConnectOptions {
    private int mConnectRetry = 0;
    private int mConnectTimeout = 30000;
    private int mServiceDiscoverRetry = 0;
    private int mServiceDiscoverTimeout = 30000;

    public int getConnectRetry() {
        return mConnectRetry;
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public int getServiceDiscoverRetry() {
        return mServiceDiscoverRetry;
    }

    public int getServiceDiscoverTimeout() {
        return mServiceDiscoverTimeout;
    }

    public static class Builder {
        private final BleConnectOptions mOptions = new BleConnectOptions();

        public Builder setConnectRetry(int retry) {
            mOptions.mConnectRetry = retry;
            return this;
        }

        public Builder setConnectTimeout(int timeout) {
            mOptions.mConnectTimeout = timeout;
            return this;
        }

        public Builder setServiceDiscoverRetry(int retry) {
            mOptions.mServiceDiscoverRetry = retry;
            return this;
        }

        public Builder setServiceDiscoverTimeout(int timeout) {
            mOptions.mServiceDiscoverTimeout = timeout;
            return this;
        }

        /**
         * Hands out the builder's own instance, so later setter calls still change it;
         * BluetoothKit's build copies the values into a new object.
         */
        public BleConnectOptions build() {
            return mOptions;
        }
    }
}
