/*
 * Builds a playlist row from known values rather than from JSON.
 */
package com.cz.APlusPlayerTV.Model;

import com.cz.APlusPlayerTV.API.DataResponse;

/**
 * A playlist row of the playlist screen; same fields and JSON keys as DataResponse.
 */
public class MDUserData extends DataResponse {

    /**
     * Assigns the inherited DataResponse fields directly, one parameter per field, without any
     * checks.
     */
    public MDUserData(Integer id, String playlistName, String playlistUrl, String macId, String createdAt, String updatedAt, String playlist_type) {
        this.id = id;
        this.playlistName = playlistName;
        this.playlistUrl = playlistUrl;
        this.macId = macId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.playlist_type = playlist_type;
    }
}
