/*
 * Maps one set of settings screen images and its text colour from JSON. Every field uses
 * @SerializedName, so the Java names can change freely as long as each annotation still matches
 * its key.
 */
package com.cz.APlusPlayerTV.Model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Image file names and text colour of the settings screen.
 */
public class SettingsIcon {

    @SerializedName("hide_live")
    private String hideLive;
    @SerializedName("hide_vod")
    private String hideVod;
    @SerializedName("hide_series")
    private String hideSeries;
    @SerializedName("user_account")
    private String userAccount;
    /**
     * The annotation must match the server key letter for letter, so its spelling cannot be
     * changed here alone.
     */
    @SerializedName("chnage_language")
    private String chnageLanguage;
    @SerializedName("change_theme")
    private String changeTheme;
    @SerializedName("text_color")
    private String textColor;

    public String getHideLive() {
        return hideLive;
    }

    public String getHideVod() {
        return hideVod;
    }

    public String getHideSeries() {
        return hideSeries;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getChnageLanguage() {
        return chnageLanguage;
    }

    public String getChangeTheme() {
        return changeTheme;
    }

    public String getTextColor() {
        return textColor;
    }
}
