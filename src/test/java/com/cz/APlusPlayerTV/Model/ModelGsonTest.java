/*
 * Feeds Gson one VOD stream array and one short EPG reply and reads the mapped fields back,
 * covering both a generic list type and a plain object.
 */
package com.cz.APlusPlayerTV.Model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.ArrayList;

/** XC answers parsed as the screens parse them. */
public class ModelGsonTest {

    @Test
    public void parsesVodStreamsAndShortEpg() {
        String vod = "[{\"num\":1,\"name\":\"Film A\",\"stream_type\":\"movie\",\"stream_id\":201,\"stream_icon\":\"http://h/a.png\","
                + "\"rating\":\"7.5\",\"category_id\":\"2\",\"container_extension\":\"mp4\",\"direct_source\":\"\"}]";
        // The anonymous TypeToken subclass keeps the ArrayList<MDMovies> element type, which a
        // plain class literal would lose to erasure.
        ArrayList<MDMovies> movies = new Gson().fromJson(vod, new TypeToken<ArrayList<MDMovies>>() {
        }.getType());
        assertEquals(1, movies.size());
        assertEquals("Film A", movies.get(0).getName());
        assertEquals(201, movies.get(0).stream_id);
        assertEquals("http://h/a.png", movies.get(0).stream_icon);
        // An empty direct_source stays an empty string rather than null.
        assertEquals("", movies.get(0).direct_source);

        String epg = "{\"epg_listings\":[{\"title\":\"TmV3cw==\",\"start\":\"2026-01-01 10:00:00\",\"end\":\"2026-01-01 11:00:00\",\"description\":\"\"}]}";
        MDEpgArr arr = new Gson().fromJson(epg, MDEpgArr.class);
        assertEquals(1, arr.epg_listings.size());
        // The title is kept exactly as sent, and start and end stay strings; no decoding or date
        // parsing happens here.
        assertEquals("TmV3cw==", arr.epg_listings.get(0).title);
        assertEquals("2026-01-01 10:00:00", arr.epg_listings.get(0).start);
        assertEquals("2026-01-01 11:00:00", arr.epg_listings.get(0).end);
    }
}
