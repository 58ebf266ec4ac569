/*
 * Callback entry activity for the WeChat SDK; all handling comes from WXCallbackActivity.
 */
package com.normevex.sleepbutler.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
}
