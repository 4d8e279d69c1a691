/*
 * Reads whether logout succeeded and its message.
 */
package com.cz.APlusPlayerTV.Model.response;

/**
 * Answer to api/logout.
 */
public class LogoutResponse {

    private boolean status;
    private String msg;

    public boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
