/*
 * Holds one live category as public fields with getters. The constructors fill only the name, or
 * the name and stream type, and leave every other field null.
 */
package com.cz.APlusPlayerTV.Model;

/**
 * A live category (XC get_live_categories); for an M3U playlist, a group-title with its stream type.
 */
public class MDLiveCategory {

    /**
     * No constructor or setter here fills this, so it stays null unless the field is assigned
     * directly.
     */
    public String category_id;
    public String category_name;
    public String stream_type;

    public MDLiveCategory() {
    }

    public MDLiveCategory(String category_name) {
        this.category_name = category_name;
    }

    public MDLiveCategory(String category_name, String stream_type) {
        this.category_name = category_name;
        this.stream_type = stream_type;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getStream_type() {
        return stream_type;
    }
}
