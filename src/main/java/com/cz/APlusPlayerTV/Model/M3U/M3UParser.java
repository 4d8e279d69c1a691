/*
 * Turns an M3U stream into a flat M3UPlaylist in one pass, pairing each #EXTINF line with the next
 * URL line. Live and film entries become one item each. Series entries are folded by category,
 * show and season into the first item with that key, while their URLs are collected in order. Once
 * input ends, each season item gets its episode count and a JSON array of its URLs.
 */
package com.cz.APlusPlayerTV.Model.M3U;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an extended M3U: "#EXTINF:-1 tvg-id=.. tvg-name=.. tvg-logo=.. group-title=..,Title"
 * followed by the URL line. The URL path gives the type: "/movie/" a film, "/series/" a series
 * episode, else live. Episodes are grouped into one item per show and season, in playlist order.
 */
public class M3UParser {

    private static final String UNCATEGORIZED = "Uncategorized";
    /**
     * Captures key="value" pairs; values cannot contain a quote, and a repeated key keeps its last
     * value.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");
    /** Show name, then a season/episode marker such as "S01 E02" or "S01E02". */
    private static final Pattern EPISODE = Pattern.compile("^(.*?)[\\s._-]*[Ss](\\d+)\\s*[Ee](\\d+)");

    public M3UPlaylist parseFile(InputStream inputStream) throws IOException {
        M3UPlaylist playlist = new M3UPlaylist();
        Map<String, List<String>> episodes = new LinkedHashMap<>();
        Map<String, M3UItem> seasons = new HashMap<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        // Non-null only between an #EXTINF line and its URL line; a URL line without a pending
        // #EXTINF is ignored.
        Map<String, String> attributes = null;
        String title = null;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("#EXTINF")) {
                attributes = new HashMap<>();
                Matcher matcher = ATTRIBUTE.matcher(line);
                // End of the last attribute match, so a comma inside a quoted value such as
                // group-title="A, B" is not taken for the title separator.
                int end = 0;
                while (matcher.find()) {
                    attributes.put(matcher.group(1), matcher.group(2));
                    end = matcher.end();
                }
                // The title follows the first comma after the attributes.
                int comma = line.indexOf(',', end);
                title = comma < 0 ? "" : line.substring(comma + 1).trim();
                // If both the comma text and tvg-name are absent, the title stays empty.
                if (title.isEmpty() && attributes.containsKey("tvg-name")) {
                    title = attributes.get("tvg-name");
                }
            } else if (!line.isEmpty() && !line.startsWith("#") && attributes != null) {
                M3UItem item = new M3UItem();
                String group = attributes.get("group-title");
                // A non-blank group-title is kept as is, untrimmed.
                item.category = group == null || group.trim().isEmpty() ? UNCATEGORIZED : group;
                item.itemIcon = attributes.get("tvg-logo");
                item.itemUrl = line;
                item.itemName = title;
                // "/movie/" is checked first, so a URL containing both paths counts as a film.
                item.streamType = line.contains("/movie/") ? "movie" : line.contains("/series/") ? "series" : "live";
                // Consumes the #EXTINF, so a second URL line after it is skipped.
                attributes = null;
                if (!item.streamType.equals("series")) {
                    playlist.playlistItems.add(item);
                    continue;
                }
                Matcher matcher = EPISODE.matcher(title);
                if (matcher.find()) {
                    item.itemName = matcher.group(1).trim();
                    // Parsing drops leading zeros, so "S01" and "S1" share season "1"; a digit run
                    // beyond int range throws NumberFormatException out of parseFile.
                    item.seasonName = String.valueOf(Integer.parseInt(matcher.group(2)));
                } else {
                    item.seasonName = "1";
                }
                // Example: category "TV", show "Show", season "1" gives "TV\nShow\n1"; the same
                // show under two group-titles becomes two items.
                String key = item.category + "\n" + item.itemName + "\n" + item.seasonName;
                if (!seasons.containsKey(key)) {
                    seasons.put(key, item);
                    episodes.put(key, new ArrayList<>());
                    playlist.playlistItems.add(item);
                }
                // Example: Show S01E01, Show S01E02, Show S02E01 yield two items, season 1 with 2
                // URLs and season 2 with 1.
                episodes.get(key).add(line);
            }
        }
        reader.close();
        // Fills items already in the playlist, since seasons holds the same objects.
        for (Map.Entry<String, List<String>> entry : episodes.entrySet()) {
            M3UItem season = seasons.get(entry.getKey());
            season.seriesEpisodeCount = entry.getValue().size();
            season.seriesEpisodesList = new Gson().toJson(entry.getValue());
        }
        return playlist;
    }
}
