package com.normevex.sleepbutler.model.upgrade;

import java.io.Serializable;

/**
 * The latest app release as the server reports it. Serializable so that it can travel to
 * UpgradeService as the "upgrade" extra.
 */
public class UpgradeInfo implements Serializable {
    private String version;
    /**
     * An installed version older than this one must upgrade.
     */
    private String minVersion;
    private int versionCode;
    private String updateExplain;
    /**
     * 1 labels the dialog's dismiss button as cancel.
     */
    private int strategy;
    /**
     * Where the APK is downloaded from.
     */
    private String link;

    public String getVersion() {
        return version;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getUpdateExplain() {
        return updateExplain;
    }

    public int getStrategy() {
        return strategy;
    }

    public String getLink() {
        return link;
    }
}
