/*
 * Shows live channels as rows of name and icon, reports clicks on a row, and reports a D-pad right
 * press on any row through onDpadRightClick. dataSet is the list on screen and is the caller's own
 * list, while FullList is a copy taken at construction that the filter searches. Filtering
 * rebuilds dataSet from FullList and rebinds every row, so click positions refer to the current
 * filtered list.
 */
package com.cz.APlusPlayerTV.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cz.APlusPlayerTV.Model.MDLIveTv;
import com.cz.APlusPlayerTV.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AdapterLiveTv extends RecyclerView.Adapter<AdapterLiveTv.ViewHolder> implements View.OnKeyListener {
    Context context;
    ArrayList<MDLIveTv> dataSet;
    ArrayList<MDLIveTv> FullList;
    OnClickListener listener;
    private String app_logo = "";
    int selectedItem = -1;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(int pos, MDLIveTv channel);

        void onDpadRightClick();
    }

    public AdapterLiveTv(Context context, ArrayList<MDLIveTv> dataSet, String app_logo) {
        this.context = context;
        this.dataSet = dataSet;
        // Snapshot taken at construction: later changes to the caller's list are not seen by the
        // filter, and publishResults overwrites the caller's list from it.
        FullList = new ArrayList<>(this.dataSet);
        this.app_logo = app_logo;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View categoryView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_category, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(categoryView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MDLIveTv liveContentData = dataSet.get(position);
        holder.txtCategory.setText(liveContentData.name);

        // A channel without a stream_icon shows the app logo, with the app_banner drawable while
        // loading and on failure.
        if (TextUtils.isEmpty(liveContentData.stream_icon)) {
            Glide.with(holder.imgLive.getContext()).load(app_logo).placeholder(R.drawable.app_banner).error(R.drawable.app_banner).into(holder.imgLive);
        } else {
            // With an icon, the app logo loads as a thumbnail while the icon downloads; if the
            // icon fails, the logo is requested again and app_banner is the last fallback.
            // DiskCacheStrategy.ALL keeps both source and transformed images on disk.
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(context).load(app_logo).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(holder.imgLive.getContext()).load(liveContentData.stream_icon)
                    .thumbnail(thumbnailRequest)
                    .error(Glide.with(holder.imgLive.getContext()).load(app_logo).thumbnail(thumbnailRequest).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.app_banner)).into(holder.imgLive);
        }
        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a listener to be set; the channel is read from dataSet at click time.
                listener.onClick(position, dataSet.get(position));
                selectedItem = position;
            }
        });



    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public void requiredFOcus(int selectedPosition) {

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of D-pad right is consumed; its key-up and all other keys return false
        // and keep their default handling, such as moving focus.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            listener.onDpadRightClick();
            return true;
        }
        return false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCategory;
        ImageView imgLive;
        LinearLayout lyCategory;

        ViewHolder(View itemView) {
            super(itemView);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            imgLive = itemView.findViewById(R.id.imgLive);
            lyCategory = itemView.findViewById(R.id.lyCategory);

            imgLive.setVisibility(View.VISIBLE);
            // Every row's layout shares the adapter as key listener, so D-pad right behaves the
            // same on every row.
            lyCategory.setOnKeyListener(AdapterLiveTv.this);
        }
    }

    public Filter getFilter() {
        return Searched_Filter;
    }

    private Filter Searched_Filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<MDLIveTv> filteredData = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {

                filteredData.addAll(FullList);

            } else {


                String filterPattern = constraint.toString().toLowerCase().trim();
                for (MDLIveTv singleData : FullList) {
                    if (singleData.name.toLowerCase().contains(filterPattern)) {
                        filteredData.add(singleData);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredData;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; dataSet is cleared and refilled in place rather than
            // replaced, so the caller's list changes too.
            dataSet.clear();
            dataSet.addAll((Collection<? extends MDLIveTv>) results.values);
            notifyDataSetChanged();


        }
    };
}
