/*
 * Reads the theme list; each theme's background URL is what ThemeDialogsFragment stores.
 */
package com.cz.APlusPlayerTV.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer to api/themes.
 */
public class ThemeResponse {

    private List<Theme> themes;

    public List<Theme> getThemes() {
        return themes;
    }

    public static class Theme {
        private String name;
        /**
         * Maps the snake_case key; name needs no mapping because the field already matches its
         * key.
         */
        @SerializedName("bg_img")
        private String bgImg;

        public String getName() {
            return name;
        }

        /** URL of the theme's background image. */
        public String getBgImg() {
            return bgImg;
        }
    }
}
