/*
 * Pairs one film category with its films so both can be handed around as one value. The list is
 * kept as passed, not copied, so later changes by the caller show through.
 */
package com.cz.APlusPlayerTV.Model.M3U;

import com.cz.APlusPlayerTV.Model.MDFilmCategory;
import com.cz.APlusPlayerTV.Model.MDMovies;

import java.util.List;

/**
 * A film category of an M3U playlist with its films.
 */
public class CombineModel_Movies {

    private final MDFilmCategory mdFilmCategory;
    private final List<MDMovies> moviesList;

    public CombineModel_Movies(MDFilmCategory mdFilmCategory, List<MDMovies> moviesList) {
        this.mdFilmCategory = mdFilmCategory;
        this.moviesList = moviesList;
    }

    public MDFilmCategory getMdFilmCategory() {
        return mdFilmCategory;
    }

    public List<MDMovies> getMoviesList() {
        return moviesList;
    }
}
