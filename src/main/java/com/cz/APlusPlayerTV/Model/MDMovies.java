/*
 * Serves as a JSON model, a Room entity and a Parcelable, so one film can be fetched, stored as a
 * favourite and passed between screens. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them. Adding a field means updating both parcel methods and the Room
 * schema.
 */
package com.cz.APlusPlayerTV.Model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A film (XC get_vod_streams, or an M3U entry whose URL is direct_source); a favourite row per
 * playListId.
 */
@Entity(tableName = "movies")
public class MDMovies implements Parcelable {

    /**
     * Zero until Room inserts the row, when the database assigns it.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;
    public int playListId;
    public String name;
    public String stream_type;
    public int stream_id;
    public String stream_icon;
    public String direct_source;

    public MDMovies() {
    }

    @Ignore
    public MDMovies(String name, String stream_type, String stream_icon, String direct_source, int stream_id) {
        this.name = name;
        this.stream_type = stream_type;
        this.stream_icon = stream_icon;
        this.direct_source = direct_source;
        this.stream_id = stream_id;
    }

    @Ignore
    protected MDMovies(Parcel in) {
        playListId = in.readInt();
        name = in.readString();
        stream_type = in.readString();
        stream_id = in.readInt();
        stream_icon = in.readString();
        direct_source = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(playListId);
        dest.writeString(name);
        dest.writeString(stream_type);
        dest.writeInt(stream_id);
        dest.writeString(stream_icon);
        dest.writeString(direct_source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MDMovies> CREATOR = new Creator<MDMovies>() {
        @Override
        public MDMovies createFromParcel(Parcel in) {
            return new MDMovies(in);
        }

        @Override
        public MDMovies[] newArray(int size) {
            return new MDMovies[size];
        }
    };

    public String getName() {
        return name;
    }

    /**
     * Ties the row to one playlist, the key MainDao lists favourites by.
     */
    public void setPlayListId(int playListId) {
        this.playListId = playListId;
    }
}
