/*
 * Carries the app credentials, the account and the device in one body.
 */
package com.cz.APlusPlayerTV.Model.request;

/**
 * Body of api/config and api/themes.
 */
public class CustomBaseUrlRequest {

    String app_key;
    String app_secret;
    String app_id;
    RequestData data;
    String user_id;
    String password;
    String seller_id;

    /**
     * Maps camelCase parameters one-to-one onto the snake_case fields; data nests the device part.
     */
    public CustomBaseUrlRequest(String appKey, String appSecret, String appId, RequestData data, String userId, String password, String sellerId) {
        this.app_key = appKey;
        this.app_secret = appSecret;
        this.app_id = appId;
        this.data = data;
        this.user_id = userId;
        this.password = password;
        this.seller_id = sellerId;
    }
}
