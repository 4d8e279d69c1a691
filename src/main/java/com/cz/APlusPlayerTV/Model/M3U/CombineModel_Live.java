/*
 * Pairs one live category with its channels so both can be handed around as one value. The list is
 * kept as passed, not copied, so later changes by the caller show through.
 */
package com.cz.APlusPlayerTV.Model.M3U;

import com.cz.APlusPlayerTV.Model.MDLIveTv;
import com.cz.APlusPlayerTV.Model.MDLiveCategory;

import java.util.List;

/**
 * A live category of an M3U playlist with its channels.
 */
public class CombineModel_Live {

    private final MDLiveCategory mdLiveCategory;
    private final List<MDLIveTv> mdlIveTv;

    public CombineModel_Live(MDLiveCategory mdLiveCategory, List<MDLIveTv> mdlIveTv) {
        this.mdLiveCategory = mdLiveCategory;
        this.mdlIveTv = mdlIveTv;
    }

    public MDLiveCategory getMdLiveCategory() {
        return mdLiveCategory;
    }

    public List<MDLIveTv> getMdlIveTv() {
        return mdlIveTv;
    }
}
