/*
 * Pairs one series category with its series items so both can be handed around as one value. The
 * list is kept as passed, not copied, so later changes by the caller show through.
 */
package com.cz.APlusPlayerTV.Model.M3U;

import com.cz.APlusPlayerTV.Model.MDFilmCategory;
import com.cz.APlusPlayerTV.Model.MDSeries;

import java.util.List;

/**
 * A series category of an M3U playlist with its series (one item per show and season).
 */
public class CombineModel_Series {

    private final MDFilmCategory mdFilmCategory;
    private final List<MDSeries> seriesList;

    public CombineModel_Series(MDFilmCategory mdFilmCategory, List<MDSeries> seriesList) {
        this.mdFilmCategory = mdFilmCategory;
        this.seriesList = seriesList;
    }

    public MDFilmCategory getMdFilmCategory() {
        return mdFilmCategory;
    }

    public List<MDSeries> getSeriesList() {
        return seriesList;
    }
}
