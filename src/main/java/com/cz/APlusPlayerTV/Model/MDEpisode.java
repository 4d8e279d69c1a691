/*
 * Holds one episode as read from JSON or built by hand for an M3U show.
 */
package com.cz.APlusPlayerTV.Model;

/**
 * An episode of an XC get_series_info "episodes" array; for an M3U series its URL is direct_source.
 */
public class MDEpisode {

    public String id;
    public int episode_num;
    public String title;
    public int season;
    public String container_extension;
    public String direct_source;

    /**
     * Leaves container_extension null; only JSON reading fills it.
     */
    public MDEpisode(String id, int episode_num, String title, int season, String direct_source) {
        this.id = id;
        this.episode_num = episode_num;
        this.title = title;
        this.season = season;
        this.direct_source = direct_source;
    }
}
