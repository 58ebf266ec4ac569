/*
 * Callback for reacting when the user's token has expired.
 */
package com.normevex.sleepbutler.app;

public interface IAppListener {
    void onTokenExpired();
}
