// Stand-in for ExoPlayer 2's Tracks (not served here): the track groups of the current media. As
// with HLS renditions, each group holds one track.
package com.google.android.exoplayer2;

import java.util.List;

public final class Tracks {
    private final List<Group> groups;

    Tracks(List<Group> groups) {
        this.groups = groups;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public static final class Group {
        public final int length = 1;
        private final int type;
        private final Format format;

        Group(int type, Format format) {
            this.type = type;
            this.format = format;
        }

        public int getType() {
            return type;
        }

        /**
         * Any trackIndex gives the one format, where ExoPlayer throws for an out-of-range index.
         */
        public Format getTrackFormat(int trackIndex) {
            return format;
        }
    }
}
