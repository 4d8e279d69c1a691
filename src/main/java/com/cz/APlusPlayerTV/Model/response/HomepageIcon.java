/*
 * Maps one set of home screen images and its text colour from JSON. The logo and the four tile
 * icons carry no annotation, so their keys must equal the field names exactly. The background, the
 * settings icon and the text colour use snake_case keys.
 */
package com.cz.APlusPlayerTV.Model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Image file names and text colour of the home screen.
 */
public class HomepageIcon {

    private String logo;
    @SerializedName("bg_img")
    private String bgImg;
    private String livetvicon;
    private String moviesicon;
    private String seriesicon;
    private String playlisticon;
    @SerializedName("settings_icon")
    private String settingsIcon;
    /**
     * Kept as the server's string; nothing here parses it into a colour.
     */
    @SerializedName("text_color")
    private String textColor;

    public String getLogo() {
        return logo;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getLivetvicon() {
        return livetvicon;
    }

    public String getMoviesicon() {
        return moviesicon;
    }

    public String getSeriesicon() {
        return seriesicon;
    }

    public String getPlaylisticon() {
        return playlisticon;
    }

    public String getSettingsIcon() {
        return settingsIcon;
    }

    public String getTextColor() {
        return textColor;
    }
}
