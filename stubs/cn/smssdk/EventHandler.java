/*
 * Plain stand-in for MobTech SMSSDK's EventHandler (cn.smssdk), which no registry serves.
 */
package cn.smssdk;

/**
 * Receives SMSSDK results. event 2 is "verification code requested"; result -1 is complete, 0 is
 * failed; for event 2 the data is a Boolean, false when a text message was sent.
 */
public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
