/*
 * Shows film cards from dataSet, a working copy the filter replaces, while FullList keeps every
 * film given at construction and is what each search scans. A search lowercases and trims the
 * query and keeps films whose lowercased name contains it; publishResults swaps the matches into
 * dataSet and redraws. A click sends the MDMovies and the isGeneralTypeCall flag to
 * FilmDetailActivity.
 */
package com.cz.APlusPlayerTV.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cz.APlusPlayerTV.Activity.FilmDetailActivity;
import com.cz.APlusPlayerTV.Model.MDMovies;
import com.cz.APlusPlayerTV.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of film cards with name search, as AdapterSeries, on copies of the caller's list, so a
 * search leaves the shared lists whole. A card opens FilmDetailActivity.
 */
public class AdapterFilms extends RecyclerView.Adapter<AdapterFilms.ViewHolder> {
    ArrayList<MDMovies> dataSet;
    ArrayList<MDMovies> FullList;
    Context context;
    private String app_logo = "";
    private boolean isGeneralTypeCall = false;

    public AdapterFilms(Context context, ArrayList<MDMovies> arrayList, String app_logo, boolean isGeneralTypeCall) {
        this.context = context;
        // Two copies are needed: filtering clears and refills dataSet, which would otherwise empty
        // the caller's list, and FullList must stay whole for the next search.
        this.dataSet = new ArrayList<>(arrayList);
        FullList = new ArrayList<>(arrayList);
        this.app_logo = app_logo;
        this.isGeneralTypeCall = isGeneralTypeCall;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_series, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MDMovies movie = dataSet.get(position);
        // The concatenation shows a null name as the text "null".
        holder.txtName.setText("" + movie.name);
        // The poster, else the app logo, else the banner.
        Glide.with(holder.imgItemImage.getContext())
                .load(movie.stream_icon)
                .placeholder(R.drawable.loading)
                .error(Glide.with(context).load(app_logo).error(R.drawable.app_banner))
                .into(holder.imgItemImage);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, FilmDetailActivity.class);
            intent.putExtra("data", movie);
            intent.putExtra("playerListType", isGeneralTypeCall);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        ImageView imgItemImage;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            imgItemImage = itemView.findViewById(R.id.imgItemImage);
        }
    }

    public Filter getFilter() {
        return searchedFilter;
    }

    private final Filter searchedFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<MDMovies> filteredList = new ArrayList<>();
            // A null or blank query gives "", which every name contains, so clearing the search
            // restores the full list. E.g. the query " run " matches "Night Run" and "RUNNER".
            String filterPattern = constraint == null ? "" : constraint.toString().toLowerCase().trim();
            for (MDMovies item : FullList) {
                if (item.name.toLowerCase().contains(filterPattern)) {
                    filteredList.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // publishResults runs on the main thread, so dataSet changes only there, in step with
            // notifyDataSetChanged.
            dataSet.clear();
            dataSet.addAll((List<MDMovies>) results.values);
            notifyDataSetChanged();
        }
    };
}
