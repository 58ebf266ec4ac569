/*
 * Nordic DFU service whose progress notification opens UpgradeActivity; library debug output is
 * off, and onBind returns null, so it can only be started, never bound.
 */
package com.normevex.sleepbutler.ui.device;

import android.app.Activity;
import android.content.Intent;
import android.os.IBinder;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return UpgradeActivity.class;
    }

    @Override
    protected boolean isDebug() {
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
