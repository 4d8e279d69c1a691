/*
 * Parses a small in-memory M3U playlist and checks how its entries become items. Each item's
 * stream type comes from the URL path and its category from group-title, with a fallback display
 * name. Series episodes are merged into one item per show and season.
 */
package com.cz.APlusPlayerTV.Model.M3U;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class M3UParserTest {

    /**
     * Six entries: one live channel, three episodes of Show over two seasons written both as S01
     * E01 and as S02E01, one film, and a radio stream with no group and an empty title.
     */
    private static final String PLAYLIST = "#EXTM3U\n"
            + "#EXTINF:-1 tvg-id=\"\" tvg-name=\"News 1\" tvg-logo=\"http://h/n.png\" group-title=\"News\",News 1\n"
            + "http://h/live/u/p/101.ts\n"
            + "#EXTINF:-1 tvg-logo=\"http://h/s.png\" group-title=\"Shows\",Show S01 E01\n"
            + "http://h/series/u/p/3011.mp4\n"
            + "#EXTINF:-1 group-title=\"Shows\",Film 1\n"
            + "http://h/movie/u/p/201.mp4\n"
            + "#EXTINF:-1 group-title=\"Shows\",Show S02E01\n"
            + "http://h/series/u/p/3021.mp4\n"
            + "#EXTINF:-1 group-title=\"Shows\",Show S01E02\n"
            + "http://h/series/u/p/3012.mp4\n"
            + "#EXTINF:-1 tvg-name=\"Radio\",\n"
            + "http://h/radio.mp3\n";

    @Test
    public void parsesTypesCategoriesAndGroupsSeriesPerSeason() throws Exception {
        List<M3UItem> items = new M3UParser().parseFile(new ByteArrayInputStream(PLAYLIST.getBytes(StandardCharsets.UTF_8))).getPlaylistItems();
        // Six entries give five items because the two season 1 episodes share one item.
        assertEquals(5, items.size());
        StringBuilder seen = new StringBuilder();
        for (M3UItem item : items) {
            seen.append(item.getCategory()).append('|').append(item.getStreamType()).append('|').append(item.getItemName()).append(';');
        }
        // Items keep order of first appearance, so season 1 comes before the film and season 2
        // after it. radio.mp3, whose path has none of live, series or movie, is typed live; its
        // missing group becomes Uncategorized and its empty title falls back to tvg-name.
        assertEquals("News|live|News 1;Shows|series|Show;Shows|movie|Film 1;Shows|series|Show;Uncategorized|live|Radio;", seen.toString());
        assertEquals("http://h/n.png", items.get(0).getItemIcon());

        // Season 1 collects S01 E01 and S01E02 in playlist order, and stores their URLs as a JSON
        // string.
        M3UItem season1 = items.get(1);
        assertEquals("1", season1.getSeasonName());
        assertEquals(2, season1.getSeriesEpisodeCount());
        // read back as SeriesDetailsActivity does
        assertEquals(Arrays.asList("http://h/series/u/p/3011.mp4", "http://h/series/u/p/3012.mp4"),
                new Gson().fromJson(season1.getSeriesEpisodesList(), List.class));
        assertEquals("2", items.get(3).getSeasonName());
        assertEquals(1, items.get(3).getSeriesEpisodeCount());
    }
}
