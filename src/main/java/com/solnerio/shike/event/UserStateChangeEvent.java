/*
 * Carries one boolean, copied from the constructor into the public login field.
 */
package com.solnerio.shike.event;

/**
 * 用户登录状态
 */
public class UserStateChangeEvent {
    public boolean login;

    public UserStateChangeEvent(boolean loginState) {
        this.login = loginState;
    }
}
