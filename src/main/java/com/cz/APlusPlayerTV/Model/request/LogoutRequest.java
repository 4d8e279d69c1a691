/*
 * Carries the account and the platform for the logout call.
 */
package com.cz.APlusPlayerTV.Model.request;

/**
 * Body of api/logout.
 */
public class LogoutRequest {

    String user_id;
    String password;
    String platform;

    public LogoutRequest(String userId, String password, String platform) {
        this.user_id = userId;
        this.password = password;
        this.platform = platform;
    }
}
