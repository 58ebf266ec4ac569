package com.normevex.sleepbutler.model.snore;

/**
 * 用户自动录音时间。Only named by an endpoint that nothing calls, so no field is read.
 */
public class StrSleepTime {


}
