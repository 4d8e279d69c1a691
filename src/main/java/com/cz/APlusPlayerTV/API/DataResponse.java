/*
 * Gson maps one entry of the data array onto these fields by their @SerializedName keys; the
 * getters only return them.
 */
package com.cz.APlusPlayerTV.API;

import com.google.gson.annotations.SerializedName;

/**
 * One playlist as api/user_list lists it.
 */
public class DataResponse {

    /**
     * A boxed Integer, so an id absent from the JSON stays null rather than becoming 0.
     */
    @SerializedName("id")
    public Integer id;
    @SerializedName("playlist_name")
    public String playlistName;
    @SerializedName("playlist_url")
    public String playlistUrl;
    @SerializedName("mac_id")
    public String macId;
    /**
     * The timestamps are kept as the raw strings received; nothing here parses them.
     */
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("playlist_type")
    public String playlist_type;

    public Integer getId() {
        return id;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public String getPlaylistUrl() {
        return playlistUrl;
    }

    public String getMacId() {
        return macId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getPlaylist_type() {
        return playlist_type;
    }
}
