/*
 * Replacement for FastBle's BleScanRuleConfig (com.clj.fastble), which no registry serves here:
 * which advertised names a scan keeps and how long it runs.
 */
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    private String[] mDeviceNames = null;
    private boolean mFuzzy = false;
    private long mScanTimeOut = 10000;

    public String[] getDeviceNames() {
        return mDeviceNames;
    }

    public boolean isFuzzy() {
        return mFuzzy;
    }

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig mConfig = new BleScanRuleConfig();

        /**
         * Keeps only devices advertising one of these names; fuzzy matches a name contained in
         * the advertised one.
         */
        public Builder setDeviceName(boolean fuzzy, String... names) {
            mConfig.mFuzzy = fuzzy;
            mConfig.mDeviceNames = names;
            return this;
        }

        /**
         * A scan here never connects on its own: the setting is taken and not kept.
         */
        public Builder setAutoConnect(boolean autoConnect) {
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            mConfig.mScanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return mConfig;
        }
    }
}
