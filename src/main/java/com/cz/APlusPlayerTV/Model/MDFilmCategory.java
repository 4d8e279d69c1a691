/*
 * Holds a category name, plus the stream type for M3U groups.
 */
package com.cz.APlusPlayerTV.Model;

/**
 * A film or series category (XC get_vod_categories / get_series_categories, or an M3U group-title).
 */
public class MDFilmCategory {

    /**
     * Neither constructor sets it, so it stays null unless it is read from JSON.
     */
    public String category_id;
    public String category_name;
    public String stream_type;

    public MDFilmCategory(String category_name) {
        this.category_name = category_name;
    }

    public MDFilmCategory(String category_name, String stream_type) {
        this.category_name = category_name;
        this.stream_type = stream_type;
    }

    public String getCategory_name() {
        return category_name;
    }
}
