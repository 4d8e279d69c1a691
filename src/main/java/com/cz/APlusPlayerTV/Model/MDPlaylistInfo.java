/*
 * Maps the account check answer onto plain public fields for JSON reading.
 */
package com.cz.APlusPlayerTV.Model;

/**
 * Answer to XC player_api.php without an action: the account and the server.
 */
public class MDPlaylistInfo {

    public UserInfo user_info;
    public ServerInfo server_info;

    public static class UserInfo {
        /**
         * Kept numeric, unlike status and exp_date, which arrive as strings.
         */
        public int auth;
        public String status;
        /** Epoch seconds. */
        public String exp_date;
    }

    /** Only whether the panel sent it is read. */
    public static class ServerInfo {
    }
}
