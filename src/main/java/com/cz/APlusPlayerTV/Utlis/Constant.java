/*
 * Holds app-wide static state and constant strings. The key strings go to the preference helpers,
 * and the query fragments are appended to a stored base URL to build requests. The lists and flags
 * carry the loaded catalogue from the screen that fetches it to the screens that show it. Every
 * field lives as long as the process, so one playlist's state stays until clearConstantData runs.
 */
package com.cz.APlusPlayerTV.Utlis;

import com.cz.APlusPlayerTV.Model.M3U.CombineModel_Live;
import com.cz.APlusPlayerTV.Model.M3U.CombineModel_Movies;
import com.cz.APlusPlayerTV.Model.M3U.CombineModel_Series;
import com.cz.APlusPlayerTV.Model.MDFilmCategory;
import com.cz.APlusPlayerTV.Model.MDLIveTv;
import com.cz.APlusPlayerTV.Model.MDLiveCategory;
import com.cz.APlusPlayerTV.Model.MDMovies;
import com.cz.APlusPlayerTV.Model.MDPlaylistInfo;
import com.cz.APlusPlayerTV.Model.MDSeries;
import com.cz.APlusPlayerTV.Model.ThemeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Pref keys, the XC query fragments appended to the "url" pref, and the data shared between
 * screens for the running process.
 */
public class Constant {

    // SharedPrefs keys of the config stored at start.
    public static final String STR_DynamicBaseUrl = "STR_DynamicBaseUrl";
    /**
     * Each key's text equals its field name; changing the text leaves values saved under the old
     * text unreadable through the new key.
     */
    public static final String STR_DynamicBaseUrl_RESPONSE = "STR_DynamicBaseUrl_RESPONSE";
    public static final String STR_DynamicBaseUrl_USER_ID = "STR_DynamicBaseUrl_USER_ID";
    public static final String STR_DynamicBaseUrl_PASSOWRD = "STR_DynamicBaseUrl_PASSOWRD";
    public static final String STR_DynamicBaseUrl_Phone = "STR_DynamicBaseUrl_Phone";
    public static final String STR_DynamicBaseUrl_Website = "STR_DynamicBaseUrl_Website";
    public static final String STR_DynamicBaseUrl_SELLER_ID = "STR_DynamicBaseUrl_SELLER_ID";
    public static final String STR_DynamicBaseUrl_SELLER_ID_EXPIRE = "STR_DynamicBaseUrl_SELLER_ID_EXPIRE";
    public static final String STR_DynamicBaseUrl_SELLER_ID_STATUS = "STR_DynamicBaseUrl_SELLER_ID_STATUS";
    public static final String STR_DynamicBaseUrl_SELLER_ID_LOGIN = "STR_DynamicBaseUrl_SELLER_ID_LOGIN";

    // XC query fragments.
    public static final String liveStreamsCategories = "&action=get_live_categories";
    /**
     * Each fragment begins with '&', so it only works after a URL that already has a '?' query.
     * For example, a base ending in '?username=u&password=p', plus liveStreams,
     * liveStreamsCategoryId and "7", asks for the live streams of category 7.
     */
    public static final String liveStreams = "&action=get_live_streams";
    public static final String liveStreamsCategoryId = "&category_id=";
    /**
     * get_short_epg is followed by stream_id and the channel's id. The other id fragments pair the
     * same way: filmInfo with filmId, and seriesInfo with seriesId.
     */
    public static final String get_short_epg = "&action=get_short_epg";
    public static final String stream_id = "&stream_id=";
    public static final String filmCategories = "&action=get_vod_categories";
    public static final String filmStreams = "&action=get_vod_streams";
    public static final String filmInfo = "&action=get_vod_info";
    public static final String filmId = "&vod_id=";
    public static final String seriesCategories = "&action=get_series_categories";
    public static final String seriesStream = "&action=get_series";
    public static final String seriesInfo = "&action=get_series_info";
    public static final String seriesId = "&series_id=";

    // XC catalogue of the current playlist.
    public static ArrayList<MDLiveCategory> liveCategoryArrayList = new ArrayList<>();
    /**
     * These lists are public and mutable: any screen may fill or replace them, and they keep their
     * contents until clearConstantData assigns new lists or the process ends.
     */
    public static ArrayList<MDLIveTv> liveArrayList = new ArrayList<>();
    public static ArrayList<MDFilmCategory> filmCategoryArrayList = new ArrayList<>();
    /**
     * Series categories use the same element type as film categories.
     */
    public static ArrayList<MDFilmCategory> seriesCategoryArrayList = new ArrayList<>();
    public static ArrayList<MDMovies> moviesArrayList = new ArrayList<>();
    public static ArrayList<MDSeries> seriesArrayList = new ArrayList<>();

    // Catalogue of a general (M3U) playlist, per category.
    public static List<CombineModel_Live> live_listCatChannel = new ArrayList<>();
    public static List<CombineModel_Movies> movies_listCatChannel = new ArrayList<>();
    public static List<CombineModel_Series> series_listCatChannel = new ArrayList<>();

    /**
     * clearConstantData leaves listTheme and isAccountExpired untouched, so they outlive a
     * playlist change.
     */
    public static List<ThemeResponse.Theme> listTheme = new ArrayList<>();
    /**
     * This is null before the playlist info is loaded and again after clearConstantData, so
     * readers must check it.
     */
    public static MDPlaylistInfo mdPlaylistInfo;

    /** The playlist is expired (auth 0 or status "Expired"). */
    public static boolean isExpired = false;
    /** The device registration was refused. */
    public static boolean isAccountExpired = false;
    /** The playlist info has been loaded in this process. */
    public static boolean isDateShowing = false;

    /** Drops the cached catalogue, the playlist info and the playlist flags, so the next screen loads the playlist anew. */
    public static void clearConstantData() {
        // New lists are assigned instead of clearing the old ones. An adapter still holding an old
        // list keeps showing its items; only code that reads the static field again sees the empty
        // list.
        liveCategoryArrayList = new ArrayList<>();
        liveArrayList = new ArrayList<>();
        filmCategoryArrayList = new ArrayList<>();
        seriesCategoryArrayList = new ArrayList<>();
        moviesArrayList = new ArrayList<>();
        seriesArrayList = new ArrayList<>();
        live_listCatChannel = new ArrayList<>();
        movies_listCatChannel = new ArrayList<>();
        series_listCatChannel = new ArrayList<>();
        mdPlaylistInfo = null;
        isExpired = false;
        isDateShowing = false;
    }
}
