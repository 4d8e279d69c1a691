/*
 * Reuses the series category adapter unchanged for film categories; the empty OnClickListener
 * subtype is accepted wherever the parent's listener type is expected.
 */
package com.cz.APlusPlayerTV.Adapter;

import android.content.Context;

import com.cz.APlusPlayerTV.Model.MDFilmCategory;

import java.util.ArrayList;

/**
 * Film category list: the series category list, which shows the same MDFilmCategory rows.
 */
public class AdapterFilmsCategory extends AdapterSeriesCategory {
    public AdapterFilmsCategory(Context context, ArrayList<MDFilmCategory> arrayList) {
        super(context, arrayList);
    }

    public interface OnClickListener extends AdapterSeriesCategory.OnClickListener {
    }
}
