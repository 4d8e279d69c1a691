// Stand-in for ExoPlayer 2's DefaultTrackSelector (not served here): it keeps the parameters it is
// given; nothing is decoded, so nothing else reads them.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector {
    private Parameters parameters = new Parameters(Integer.MAX_VALUE, Integer.MAX_VALUE, false);

    public DefaultTrackSelector(Context context) {
    }

    public Parameters getParameters() {
        return parameters;
    }

    public ParametersBuilder buildUponParameters() {
        return new ParametersBuilder(parameters);
    }

    public void setParameters(ParametersBuilder builder) {
        parameters = builder.build();
    }

    public static class Parameters {
        public final int maxVideoWidth, maxVideoHeight;
        public final boolean forceLowestBitrate;

        Parameters(int maxVideoWidth, int maxVideoHeight, boolean forceLowestBitrate) {
            this.maxVideoWidth = maxVideoWidth;
            this.maxVideoHeight = maxVideoHeight;
            this.forceLowestBitrate = forceLowestBitrate;
        }
    }

    public static class ParametersBuilder {
        private int maxVideoWidth, maxVideoHeight;
        private boolean forceLowestBitrate;

        ParametersBuilder(Parameters from) {
            maxVideoWidth = from.maxVideoWidth;
            maxVideoHeight = from.maxVideoHeight;
            forceLowestBitrate = from.forceLowestBitrate;
        }

        public ParametersBuilder setMaxVideoSize(int maxVideoWidth, int maxVideoHeight) {
            this.maxVideoWidth = maxVideoWidth;
            this.maxVideoHeight = maxVideoHeight;
            return this;
        }

        public ParametersBuilder setForceLowestBitrate(boolean forceLowestBitrate) {
            this.forceLowestBitrate = forceLowestBitrate;
            return this;
        }

        public Parameters build() {
            return new Parameters(maxVideoWidth, maxVideoHeight, forceLowestBitrate);
        }
    }
}
