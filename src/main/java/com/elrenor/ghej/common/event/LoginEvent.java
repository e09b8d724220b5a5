/*
 * Carries one boolean telling whether the user is now logged in.
 */
package com.elrenor.ghej.common.event;

public class LoginEvent {
    public boolean isLogin = false;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
