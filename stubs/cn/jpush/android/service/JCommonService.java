/*
 * Plain stand-in for JPush's JCommonService (cn.jpush.android), which no registry serves here.
 * The app's PushService only extends it; with no push service behind it, it binds nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
