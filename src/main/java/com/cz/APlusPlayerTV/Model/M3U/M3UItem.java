/*
 * Holds one parsed playlist entry; its fields are package-private and are filled only by
 * M3UParser.
 */
package com.cz.APlusPlayerTV.Model.M3U;

/**
 * One entry of an M3U playlist; for a series, one season of a show with its episodes.
 */
public class M3UItem {

    /**
     * Never null from the parser; a missing or blank group-title becomes "Uncategorized".
     */
    String category;
    String streamType;
    String itemName;
    String itemIcon;
    /**
     * For a series season, the URL of its first episode.
     */
    String itemUrl;
    /**
     * Set only for series: the season number without leading zeros.
     */
    String seasonName;
    /**
     * Equals the length of seriesEpisodesList; 0 for live and film entries.
     */
    int seriesEpisodeCount;
    /** JSON array of the episode URLs. */
    String seriesEpisodesList;

    public String getCategory() {
        return category;
    }

    /** "live", "movie" or "series". */
    public String getStreamType() {
        return streamType;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public int getSeriesEpisodeCount() {
        return seriesEpisodeCount;
    }

    public String getSeriesEpisodesList() {
        return seriesEpisodesList;
    }
}
