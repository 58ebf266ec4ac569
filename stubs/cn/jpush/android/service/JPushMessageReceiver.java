/*
 * Plain stand-in for JPush's JPushMessageReceiver (cn.jpush.android), which no registry serves
 * here. The app's PushReceiver only extends it; with no push service, its broadcasts are ignored.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
