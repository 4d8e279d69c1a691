/*
 * Serves as a JSON model, a Room entity and a Parcelable, so one series can be fetched, stored as
 * a favourite and passed between screens. For M3U it carries a whole season: its number, its
 * episode count and its episode URLs as a JSON array. The Parcel constructor must read the eleven
 * parcelled fields in exactly the order writeToParcel writes them. A field added here needs both
 * parcel methods and the Room schema updated together.
 */
package com.cz.APlusPlayerTV.Model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A series (XC get_series), or one season of an M3U show with its episode URLs as a JSON array;
 * a favourite row per playListId.
 */
@Entity(tableName = "series")
public class MDSeries implements Parcelable {

    /**
     * Zero until Room inserts the row, when the database assigns it.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;
    public int playListId;
    public String name;
    public String stream_type;
    /**
     * MainDao deletes favourites by this value.
     */
    public int series_id;
    public String cover;
    public String plot;
    public String rating;
    public String direct_source;
    /** M3U: the season, e.g. "1". */
    public String seriesName;
    /**
     * For M3U, the length of the seriesEpisodesList array.
     */
    public int seriesEpisodeCount;
    /** M3U: JSON array of the episode URLs, in playlist order. */
    public String seriesEpisodesList;

    public MDSeries() {
    }

    @Ignore
    public MDSeries(String name, String stream_type, String cover, String direct_source, int series_id, String seriesName, int seriesEpisodeCount, String seriesEpisodesList) {
        this.name = name;
        this.stream_type = stream_type;
        this.cover = cover;
        this.direct_source = direct_source;
        this.series_id = series_id;
        this.seriesName = seriesName;
        this.seriesEpisodeCount = seriesEpisodeCount;
        this.seriesEpisodesList = seriesEpisodesList;
    }

    @Ignore
    protected MDSeries(Parcel in) {
        playListId = in.readInt();
        name = in.readString();
        stream_type = in.readString();
        series_id = in.readInt();
        cover = in.readString();
        plot = in.readString();
        rating = in.readString();
        direct_source = in.readString();
        seriesName = in.readString();
        seriesEpisodeCount = in.readInt();
        seriesEpisodesList = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(playListId);
        dest.writeString(name);
        dest.writeString(stream_type);
        dest.writeInt(series_id);
        dest.writeString(cover);
        dest.writeString(plot);
        dest.writeString(rating);
        dest.writeString(direct_source);
        dest.writeString(seriesName);
        dest.writeInt(seriesEpisodeCount);
        dest.writeString(seriesEpisodesList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MDSeries> CREATOR = new Creator<MDSeries>() {
        @Override
        public MDSeries createFromParcel(Parcel in) {
            return new MDSeries(in);
        }

        @Override
        public MDSeries[] newArray(int size) {
            return new MDSeries[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getSeriesEpisodesList() {
        return seriesEpisodesList;
    }

    /**
     * Ties the row to one playlist, the key MainDao lists favourites by.
     */
    public void setPlayListId(int playListId) {
        this.playListId = playListId;
    }
}
