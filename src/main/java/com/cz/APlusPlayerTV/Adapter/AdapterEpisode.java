/*
 * Binds a list of MDEpisode to rows showing each title. A click starts VideoPlayActivity with the
 * extras it reads: direct_source, the episode id as stream_id, the extension with a leading dot,
 * and videoType "series". The list is held by reference, so the caller's changes show after a
 * notify call.
 */
package com.cz.APlusPlayerTV.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.APlusPlayerTV.Activity.VideoPlayActivity;
import com.cz.APlusPlayerTV.Model.MDEpisode;
import com.cz.APlusPlayerTV.R;

import java.util.ArrayList;

/**
 * One row per episode (its title); a click plays the episode in VideoPlayActivity.
 */
public class AdapterEpisode extends RecyclerView.Adapter<AdapterEpisode.ViewHolder> {
    ArrayList<MDEpisode> arrayList;
    Context context;

    public AdapterEpisode(Context context, ArrayList<MDEpisode> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MDEpisode episode = arrayList.get(position);
        holder.txtName.setText(episode.title);
        // The listener captures the episode bound now, so a recycled row opens the episode it
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            // M3U episodes carry their URL as direct_source; XC ones are found by id and extension.
            Intent intent = new Intent(context, VideoPlayActivity.class);
            intent.putExtra("direct_source", episode.direct_source);
            intent.putExtra("stream_id", episode.id);
            // A container_extension of "mkv" becomes ".mkv"; a null one becomes "", so the player
            // appends nothing.
            intent.putExtra("extension", episode.container_extension == null ? "" : "." + episode.container_extension);
            intent.putExtra("videoType", "series");
            // The context is the application's.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
        }
    }
}
