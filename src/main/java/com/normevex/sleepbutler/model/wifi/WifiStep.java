/*
 * Holds one Wi-Fi setup step as a fixed string resource for its name and a changeable state.
 */
package com.normevex.sleepbutler.model.wifi;

/**
 * 配网步骤：名称的字符串资源和状态（0 等待, 1 进行中, 2 完成）
 */
public class WifiStep {
    private final int name;
    /**
     * Defaults to 0, the waiting state, until setState changes it.
     */
    private int state;

    public WifiStep(int name) {
        this.name = name;
    }

    public int getName() {
        return name;
    }

    public void setState(int state) {
        this.state = state;
    }
}
