/*
 * Wraps the listings array so JSON can be read straight into it.
 */
package com.cz.APlusPlayerTV.Model;

import java.util.List;

/**
 * Answer to XC get_short_epg.
 */
public class MDEpgArr {

    public List<MDEpg> epg_listings;
}
