package com.normevex.sleepbutler.model.login;

import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.user.UserInfo;

/**
 * Answer of the login call, not wrapped in another Result: code and msg at the top level, the
 * session token beside them and the signed-in user as data.
 */
public class LoginResult extends Result<UserInfo> {
    private String token;

    public String getToken() {
        return token;
    }
}
