/*
 * Reads only the seasons list; each season keeps just its name.
 */
package com.cz.APlusPlayerTV.Model;

import java.util.List;

/**
 * Answer to XC get_series_info (the seasons; the episodes are read with org.json).
 */
public class MDSeriesInfo {

    public List<Season> seasons;

    public static class Season {
        public String name;
    }
}
