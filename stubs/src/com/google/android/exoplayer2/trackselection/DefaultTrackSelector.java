// Stand-in for ExoPlayer 2's DefaultTrackSelector (not served here): it keeps the parameters it is
// given (video size cap, lowest bitrate, preferred audio and text languages); nothing is decoded,
// so nothing else reads them.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector {
    private Parameters parameters = new Parameters(Integer.MAX_VALUE, Integer.MAX_VALUE, false, null, null);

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
        public final String preferredAudioLanguage, preferredTextLanguage;

        Parameters(int maxVideoWidth, int maxVideoHeight, boolean forceLowestBitrate,
                   String preferredAudioLanguage, String preferredTextLanguage) {
            this.maxVideoWidth = maxVideoWidth;
            this.maxVideoHeight = maxVideoHeight;
            this.forceLowestBitrate = forceLowestBitrate;
            this.preferredAudioLanguage = preferredAudioLanguage;
            this.preferredTextLanguage = preferredTextLanguage;
        }
    }

    public static class ParametersBuilder {
        private int maxVideoWidth, maxVideoHeight;
        private boolean forceLowestBitrate;
        private String preferredAudioLanguage, preferredTextLanguage;

        ParametersBuilder(Parameters from) {
            maxVideoWidth = from.maxVideoWidth;
            maxVideoHeight = from.maxVideoHeight;
            forceLowestBitrate = from.forceLowestBitrate;
            preferredAudioLanguage = from.preferredAudioLanguage;
            preferredTextLanguage = from.preferredTextLanguage;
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

        public ParametersBuilder setPreferredAudioLanguage(String preferredAudioLanguage) {
            this.preferredAudioLanguage = preferredAudioLanguage;
            return this;
        }

        public ParametersBuilder setPreferredTextLanguage(String preferredTextLanguage) {
            this.preferredTextLanguage = preferredTextLanguage;
            return this;
        }

        public Parameters build() {
            return new Parameters(maxVideoWidth, maxVideoHeight, forceLowestBitrate,
                    preferredAudioLanguage, preferredTextLanguage);
        }
    }
}
