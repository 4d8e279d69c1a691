// Stand-in for ExoPlayer 2's DefaultTrackSelector (not served here): it keeps the preferred audio
// and text languages it is given. Nothing is decoded, so the video size cap and the lowest-bitrate
// flag have nothing to act on and are not kept.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector {
    private Parameters parameters = new Parameters(null, null);

    /**
     * The context is unused, so the starting parameters carry no language, where ExoPlayer can
     * take a default text language from the system captioning settings.
     */
    public DefaultTrackSelector(Context context) {
    }

    public Parameters getParameters() {
        return parameters;
    }

    public ParametersBuilder buildUponParameters() {
        return new ParametersBuilder(parameters);
    }

    public void setParameters(ParametersBuilder builder) {
        // This only stores the parameters, with no track reselection as in ExoPlayer.
        parameters = builder.build();
    }

    public static class Parameters {
        public final String preferredAudioLanguage, preferredTextLanguage;

        Parameters(String preferredAudioLanguage, String preferredTextLanguage) {
            this.preferredAudioLanguage = preferredAudioLanguage;
            this.preferredTextLanguage = preferredTextLanguage;
        }
    }

    public static class ParametersBuilder {
        private String preferredAudioLanguage, preferredTextLanguage;

        ParametersBuilder(Parameters from) {
            preferredAudioLanguage = from.preferredAudioLanguage;
            preferredTextLanguage = from.preferredTextLanguage;
        }

        public ParametersBuilder setMaxVideoSize(int maxVideoWidth, int maxVideoHeight) {
            return this;
        }

        public ParametersBuilder setForceLowestBitrate(boolean forceLowestBitrate) {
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
            return new Parameters(preferredAudioLanguage, preferredTextLanguage);
        }
    }
}
