package com.zalleria.state;

/**
 * Whether the user is logged in to the billing server's account.
 */
public final class UserSession {

    private static final UserSession instance = new UserSession();

    public boolean loggedIn;

    public static UserSession getInstance() {
        return instance;
    }
}
