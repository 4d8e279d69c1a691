/*
 * Shows series as cards with a cover image and a name, opens a details screen when a card is
 * clicked, and narrows the cards with a text filter. The filter's background step builds a list of
 * matches from FullList. Its publish step then replaces the contents of dataSet and redraws, so
 * the grid shrinks and grows while FullList stays whole. Cover images fall back in stages: first
 * the series cover, then the app logo URL if one is given, then the bundled banner.
 */
package com.cz.APlusPlayerTV.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cz.APlusPlayerTV.Activity.SeriesDetailsActivity;
import com.cz.APlusPlayerTV.Model.MDSeries;
import com.cz.APlusPlayerTV.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of series cards with text search. dataSet is the list on screen, a copy of the caller's
 * list, so filtering leaves the shared lists whole. FullList is the source every search is run against.
 */
public class AdapterSeries extends RecyclerView.Adapter<AdapterSeries.ViewHolder> {
    ArrayList <MDSeries>dataSet;
    Context context;
    /**
     * Passed unchanged to the details screen as the "playerListType" extra.
     */
    private boolean isGeneralTypeCall=false;
    private String app_logo="";
    ArrayList<MDSeries> FullList;

    /**
     * The two separate copies matter because publishResults clears dataSet. If dataSet and
     * FullList were one list, the next search would run against an emptied source.
     */
    public  AdapterSeries(ArrayList <MDSeries>arrayList,Context context,String app_logo,boolean isgeneralTypeCall){
        this.context=context;
        this.dataSet=new ArrayList<>(arrayList);
        FullList = new ArrayList<>(arrayList);
        this.isGeneralTypeCall=isgeneralTypeCall;
        this.app_logo = app_logo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_series, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MDSeries series = dataSet.get(position);
        // A null name throws here, and again when the name is set as text.
        Log.d("TAG1", "onBindViewHolder: " + series.name.toString());
        holder.txtName.setText(""+series.name.toString());
        // A cover counts only when it is non-null and non-empty; otherwise one of the two branches
        // below chooses the logo or the banner.
        if(series.cover!=null && !series.cover.equalsIgnoreCase(""))
        {
            Integer logo = R.drawable.app_banner;
            RequestBuilder<Drawable> requestBuilder = null;

            // Builds the request that runs only if the cover fails: the app logo, falling back to
            // the banner, or the banner alone when no logo URL was given.
            if(!TextUtils.isEmpty(app_logo))
            {
                requestBuilder = Glide.with(context)
                        .load(app_logo).error(R.drawable.app_banner);
            }else
            {
                requestBuilder = Glide.with(context)
                        .load(logo);
            }

            // The loading drawable shows while the cover downloads, and requestBuilder replaces it
            // if the download fails.
            Glide.with(holder.imgItemImage.getContext())
                    .load(series.cover)
                    .placeholder(R.drawable.loading)
                    .error(requestBuilder)
                    .into(holder.imgItemImage);
        }else if(!TextUtils.isEmpty(app_logo))
        {
            // No cover, but a logo URL exists: show the logo, and show the banner if the logo
            // fails to load.
            Glide.with(holder.imgItemImage.getContext()).load(app_logo).placeholder(R.drawable.loading).error(R.drawable.app_banner).into(holder.imgItemImage);
        }else
        {
            // Neither a cover nor a logo URL: show the bundled banner directly.
            Integer logo = R.drawable.app_banner;
            Glide.with(holder.imgItemImage.getContext())
                    .load(logo)
                    .into(holder.imgItemImage);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, SeriesDetailsActivity.class);
                // Sends the whole series object, so MDSeries must be Parcelable or Serializable
                // for this putExtra overload to compile.
                intent.putExtra("data",series);
                intent.putExtra("playerListType",isGeneralTypeCall);
                // Required because context may be a non-Activity context, which cannot start an
                // activity without a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyItem;
        TextView txtName;
        ImageView imgItemImage;
        ViewHolder(View itemView) {
            super(itemView);
            lyItem = itemView.findViewById(R.id.lyItem);
            txtName = itemView.findViewById(R.id.txtName);
            imgItemImage = itemView.findViewById(R.id.imgItemImage);
        }
    }
    public Filter getFilter() {
        return Searched_Filter;
    }

    private Filter Searched_Filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<MDSeries> filteredList = new ArrayList<>();

            // A null or empty query restores every item from FullList.
            if (constraint == null || constraint.length() == 0) {

                filteredList.addAll(FullList);

            } else {

                // The query is lowercased and trimmed after the empty check. "  Lost " becomes
                // "lost" and matches "Lost in Space". A query of only spaces becomes "", which
                // every name contains, so it also returns all items.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (MDSeries item : FullList) {
                    if (item.name.toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }

            }

            FilterResults filteredResults = new FilterResults();

            filteredResults.values = filteredList;

            return filteredResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Filter calls publishResults on the UI thread, so dataSet changes only there, in step
            // with notifyDataSetChanged.
            dataSet.clear();

            dataSet.addAll((ArrayList<MDSeries>) results.values);

            notifyDataSetChanged();

        }
    };

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
