package com.normevex.sleepbutler;

import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.app.App;
import com.normevex.sleepbutler.model.login.LoginResult;
import com.normevex.sleepbutler.model.user.UserInfo;
import com.normevex.sleepbutler.tool.AppUtils;

import java.io.IOException;
import java.net.URI;

import server.Server;

/**
 * The server replacement, started once in this test JVM on the loopback port that the build
 * reserved and handed to the app as the system property "sleepbutler.server".
 */
public final class TestServer {
    private static Server sServer;

    private TestServer() {
    }

    /**
     * The server, or null when a test of another Robolectric sandbox (another set of loaded
     * classes) already started it on that port: the app still reaches it there.
     */
    public static synchronized Server get() throws IOException {
        if (sServer == null) {
            try {
                sServer = Server.start(URI.create(System.getProperty("sleepbutler.server")).getPort());
            } catch (java.net.BindException e) {
                return null;
            }
        }
        return sServer;
    }

    /**
     * Logs a phone number in through the app's own call and stores the login as the app does.
     */
    public static UserInfo login(App app, String phone) throws IOException {
        get();
        LoginResult result = Api.getInstance().login("86", phone, "1234").blockingFirst();
        UserInfo user = AppUtils.getUser(result);
        app.save(result, user);
        return user;
    }
}
