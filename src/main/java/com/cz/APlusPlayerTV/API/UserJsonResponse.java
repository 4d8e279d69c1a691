/*
 * Gson fills five lists from the api/user_list answer, each under its JSON key, and the getters
 * hand back those same list objects. A list whose key is missing from the answer stays null, so
 * callers must check it before iterating.
 */
package com.cz.APlusPlayerTV.API;

import com.cz.APlusPlayerTV.Model.MDUserData;
import com.cz.APlusPlayerTV.Model.response.AllowPlaylistDetail;
import com.cz.APlusPlayerTV.Model.response.ReSellerPlaylistDetail;
import com.cz.APlusPlayerTV.Model.response.UserAddedPlay;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer to api/user_list: the playlists of the device and of the account.
 */
public class UserJsonResponse {

    @SerializedName("data")
    private List<DataResponse> data;
    @SerializedName("admin_allow_url")
    private List<MDUserData> adminAllowUrl;
    @SerializedName("allow_playlist_details")
    private List<AllowPlaylistDetail> allowPlaylistDetails;
    @SerializedName("user_added_playlist")
    private List<UserAddedPlay> userAddedPlaylist;
    /**
     * The key must match the answer's spelling exactly, resaller_added_playlist, or Gson leaves
     * this list null.
     */
    @SerializedName("resaller_added_playlist")
    private List<ReSellerPlaylistDetail> resallerAddedPlaylist;

    public List<DataResponse> getData() {
        return data;
    }

    public List<MDUserData> getAdminAllowUrl() {
        return adminAllowUrl;
    }

    public List<AllowPlaylistDetail> getAllowPlaylistDetails() {
        return allowPlaylistDetails;
    }

    public List<UserAddedPlay> getUserAddedPlaylist() {
        return userAddedPlaylist;
    }

    public List<ReSellerPlaylistDetail> getResaller_added_playlist() {
        return resallerAddedPlaylist;
    }
}
