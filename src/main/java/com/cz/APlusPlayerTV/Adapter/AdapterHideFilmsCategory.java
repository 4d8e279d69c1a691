/*
 * Reuses the series hide adapter unchanged for film categories, passing along the rows and the
 * names already hidden. The empty OnClickListener subtype fits wherever the parent's listener type
 * is expected.
 */
package com.cz.APlusPlayerTV.Adapter;

import android.content.Context;

import com.cz.APlusPlayerTV.Model.MDFilmCategory;

import java.util.ArrayList;

/**
 * Film categories to hide: the series list of hide rows, which shows the same MDFilmCategory rows.
 */
public class AdapterHideFilmsCategory extends AdapterHideSeriesCategory {
    public AdapterHideFilmsCategory(Context context, ArrayList<MDFilmCategory> arrayList, ArrayList<String> arrayListHide) {
        super(context, arrayList, arrayListHide);
    }

    public interface OnClickListener extends AdapterHideSeriesCategory.OnClickListener {
    }
}
