package com.cz.APlusPlayerTV.Model;

/**
 * Film details; FilmDetailActivity creates one but reads get_vod_info with org.json.
 */
public class MDMovieDetails {
}
