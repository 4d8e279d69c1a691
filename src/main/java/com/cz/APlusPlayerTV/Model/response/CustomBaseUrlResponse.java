/*
 * Maps the config answer onto private fields with getters. Keys that differ from the field names
 * use @SerializedName. The rest, such as phone and user_password, must match their JSON keys
 * exactly. Two nested objects hold the account with its icon sets and the device identity. The
 * account appears twice: once at the top level as user_id and user_password, and once inside
 * Userdetails.
 */
package com.cz.APlusPlayerTV.Model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer to api/config: the server to use, the support contacts, the account and the icons.
 */
public class CustomBaseUrlResponse {

    @SerializedName("base_url")
    private String baseUrl;
    @SerializedName("website_url")
    private String websiteUrl;
    private String phone;
    @SerializedName("user_id")
    private String userId;
    /**
     * Has no annotation, so the JSON key must be user_password letter for letter.
     */
    private String user_password;
    private Userdetails userdetails;
    private Data data;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

    public String getUser_password() {
        return user_password;
    }

    public Userdetails getUserdetails() {
        return userdetails;
    }

    public Data getData() {
        return data;
    }

    /**
     * A second copy of the account, with the icon base URL and the icon lists of the home and
     * settings screens.
     */
    public static class Userdetails {
        /**
         * Has no annotation, so the keys must be userid and password exactly.
         */
        private String userid;
        private String password;
        /**
         * Base URL shared by the icon file names in the HomepageIcon and SettingsIcon lists.
         */
        @SerializedName("base_url_for_icons_and_imgs")
        private String baseUrlForIconsAndImgs;
        @SerializedName("homepage_icons")
        private List<HomepageIcon> homepageIcons;
        @SerializedName("settings_icons")
        private List<SettingsIcon> settingsIcons;

        public String getUserid() {
            return userid;
        }

        public String getPassword() {
            return password;
        }

        public String getBaseUrlForIconsAndImgs() {
            return baseUrlForIconsAndImgs;
        }

        public List<HomepageIcon> getHomepageIcons() {
            return homepageIcons;
        }

        public List<SettingsIcon> getSettingsIcons() {
            return settingsIcons;
        }
    }

    /** The device as the server knows it. */
    public static class Data {
        @SerializedName("mac_address")
        private String macAddress;
        @SerializedName("device_id")
        private String deviceId;

        public String getMacAddress() {
            return macAddress;
        }

        public String getDeviceId() {
            return deviceId;
        }
    }
}
