/*
 * Plain stand-in for MobTech's MobSDK (com.mob), which no registry serves.
 */
package com.mob;

public class MobSDK {

    private MobSDK() {
    }

    /**
     * The user's answer to MobTech's privacy policy. The SMS stand-in sends nothing anywhere, so
     * there is nothing for it to allow or stop.
     */
    public static void submitPolicyGrantResult(boolean granted) {
    }
}
