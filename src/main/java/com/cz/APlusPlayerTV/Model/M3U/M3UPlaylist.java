/*
 * Holds the parsed entries in the order M3UParser adds them; the getter returns the live list.
 */
package com.cz.APlusPlayerTV.Model.M3U;

import java.util.ArrayList;
import java.util.List;

public class M3UPlaylist {

    List<M3UItem> playlistItems = new ArrayList<>();

    public List<M3UItem> getPlaylistItems() {
        return playlistItems;
    }
}
