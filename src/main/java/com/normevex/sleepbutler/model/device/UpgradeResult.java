package com.normevex.sleepbutler.model.device;

import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;

/**
 * 固件升级检查结果：code 和 msg 在顶层，旁边是最新版本和下载地址
 */
public class UpgradeResult extends Result<None> {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A successful answer that names a download carries a newer version.
     */
    public boolean hasNewVersion() {
        return success() && url != null;
    }
}
