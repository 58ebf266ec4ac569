/*
 * Callback that receives the devices in use through onLastUse.
 */
package com.normevex.sleepbutler.model.home;

import com.normevex.sleepbutler.app.UsedDevices;

public interface OnCardDataChangeListener {

    void onLastUse(UsedDevices u);
}
