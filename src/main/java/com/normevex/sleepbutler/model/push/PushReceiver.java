/*
 * Subclass of the JPush message receiver that overrides nothing.
 */
package com.normevex.sleepbutler.model.push;

import cn.jpush.android.service.JPushMessageReceiver;

public class PushReceiver extends JPushMessageReceiver {
    
}
