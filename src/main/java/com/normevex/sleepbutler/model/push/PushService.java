/*
 * Subclass of JPush's common service with an empty body.
 */
package com.normevex.sleepbutler.model.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
