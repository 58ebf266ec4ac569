/*
 * Replacement for Umeng share's UMShareAPI (com.umeng.socialize), which no registry serves here.
 * It reports the end of a share started by ShareAction to that share's listener.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    /**
     * The share whose system share sheet is open.
     */
    ShareAction pending;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * The share sheet tells nothing of what the chosen app did, so its return counts as a
     * finished share.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ShareAction action = pending;
        if (requestCode != ShareAction.REQUEST_SHARE || action == null) {
            return;
        }
        pending = null;
        if (action.listener != null) {
            action.listener.onResult(action.platform);
        }
    }
}
